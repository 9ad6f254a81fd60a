package com.jalrelia.activity.arrivalpriceinfo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import c9.b_2;
import c9.d_2;
import c9.u_2;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import app.mitanex.ApmcDashboardAdapter;
import app.databinding.ApmcDashboardBinding;

import api.ApiClient;

import response.ApmcListResponse;
import response.PriceListResponse;
import response.ItemsResponse;

import app.util.AppConstants2;
import app.util.AppUtils;

import locale.LocaleWrapper;

public class ApmcDashboard extends AppCompatActivity {
    ApmcDashboard activity;
    ApmcDashboardBinding binding;

    private void initView() {
        activity = this;
        AppUtils.setThemeBackground(binding.coordinator, this);
        AppUtils.setRoundedTopBackground(binding.linearDashboard, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        setupToolbar();
        // A span of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        // Fixed size is set so that adapter changes do not remeasure the list.
        binding.dashboardList.setHasFixedSize(true);
        binding.dashboardList.setLayoutManager(layoutManager);
        ApmcDashboardAdapter adapter = new ApmcDashboardAdapter(activity);
        binding.dashboardList.setAdapter(adapter);
        // These four calls run independently and may finish in any order; each replaces only its
        // own stored table.
        loadApmcList();
        loadSummary();
        loadPriceList();
        loadDashboard();
        new ApmcPreloadTask().execute();
    }

    private void onToolbarNavigate(View v) {
        onBackPressed();
    }

    private void setupToolbar() {
        AppBarLayout commonToolBar = findViewById(R.id.appbar);
        Toolbar toolbar = (Toolbar) commonToolBar.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.dashboard_arrival_price_apmc));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
    }

    private class ApmcPreloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Offline, the screen visit is not reported.
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_APMC);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private void loadSummary() {
        b_2<ApmcListResponse> apmcListResponseCall = ApiClient.getApi().getSummary();
        apmcListResponseCall.s(new d_2<ApmcListResponse>() {
            @Override
            public void a(b_2<ApmcListResponse> call, u_2<ApmcListResponse> response) {
                ((JALRELIAApp) activity.getApplicationContext()).summaryDao.deleteAll();
                if (response.a() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).summaryDao.insertAll(response.a().result);
                }
            }

            @Override
            public void b(b_2<ApmcListResponse> call, Throwable t) {
                // On failure the stored rows are not touched and only the error is shown.
                AppUtils.showNetworkError(activity);
            }
        });
    }

    private void loadDashboard() {
        b_2<ItemsResponse> apmcListResponseCall = ApiClient.getApi().getDashboard();
        apmcListResponseCall.s(new d_2<ItemsResponse>() {
            @Override
            public void a(b_2<ItemsResponse> call, u_2<ItemsResponse> response) {
                ((JALRELIAApp) activity.getApplicationContext()).dashboardDao.deleteAll();
                // A null body leaves the dashboard table empty after the delete.
                if (response.a() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).dashboardDao.insertAll(response.a().result);
                }
            }

            @Override
            public void b(b_2<ItemsResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
            }
        });
    }

    private void loadApmcList() {
        // Only the APMC list call shows the progress dialog; the other three load without it.
        AppUtils.initProgress(activity);
        b_2<ItemsResponse> apmcListResponseCall = ApiClient.getApi().getApmcList();
        apmcListResponseCall.s(new d_2<ItemsResponse>() {
            @Override
            public void a(b_2<ItemsResponse> call, u_2<ItemsResponse> response) {
                // The dialog is closed before the stored rows are replaced.
                AppUtils.dismissProgress();
                ((JALRELIAApp) activity.getApplicationContext()).apmcListDao.deleteAll();
                // A null body leaves the APMC list table empty after the delete.
                if (response.a() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).apmcListDao.insertAll(response.a().result);
                }
            }

            @Override
            public void b(b_2<ItemsResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
                AppUtils.dismissProgress();
            }
        });
    }

    private void loadPriceList() {
        b_2<PriceListResponse> apmcListResponseCall = ApiClient.getApi().getPriceList();
        apmcListResponseCall.s(new d_2<PriceListResponse>() {
            @Override
            public void a(b_2<PriceListResponse> call, u_2<PriceListResponse> response) {
                ((JALRELIAApp) activity.getApplicationContext()).priceListDao.deleteAll();
                // A null body leaves the price list table empty after the delete.
                if (response.a() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).priceListDao.insertAll(response.a().result);
                }
            }

            @Override
            public void b(b_2<PriceListResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so this screen follows the locale from LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, which sets it again; both run before any network callback reads it.
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apmc_dashboard);
        initView();
    }
}
