/*
 * Dashboard for APMC arrival and price data. On creation it builds a single-column list driven by
 * ApmcDashboardAdapter and starts four Retrofit calls. Each call refreshes one DAO held on the
 * JALRELIAApp application object. Every successful response first deletes all rows in its table
 * and then inserts the new result, so a response without a body leaves that table empty. A failure
 * shows a network error and leaves the table as it was. A background task also reports device info
 * for this screen when the network is available.
 */
package com.jalrelia.activity.arrivalpriceinfo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import app.mitanex.ApmcDashboardAdapter;
import app.databinding.ApmcDashboardBinding;

import api.ApiClient;

import response.ApmcListResponse;
import response.CommodityLabelListResponse;
import response.DistrictListResponse;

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
        // A span count of 1 lays the items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        binding.dashboardList.setHasFixedSize(true);
        binding.dashboardList.setLayoutManager(layoutManager);
        ApmcDashboardAdapter adapter = new ApmcDashboardAdapter(activity);
        binding.dashboardList.setAdapter(adapter);
        // The four calls are enqueued together and can complete in any order. Only the
        // district-price call shows the progress dialog, so that dialog can close while the other
        // three calls are still pending.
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

    /**
     * Sends a device-info report tagged SCREEN_APMC, but only when the network is available.
     */
    private class ApmcPreloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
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
        // Fetches the APMC list into apmcMitaNexDao.
        Call<ApmcListResponse> apmcListResponseCall = ApiClient.getApi().getApmcForMitaNexInfo();
        apmcListResponseCall.enqueue(new Callback<ApmcListResponse>() {
            // Rows are cleared before the body is checked; new rows are inserted only when both
            // the body and its result list are non-null.
            @Override
            public void onResponse(Call<ApmcListResponse> call, Response<ApmcListResponse> response) {
                ((JALRELIAApp) activity.getApplicationContext()).apmcMitaNexDao.deleteAll();
                if (response.body() != null && response.body().result != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).apmcMitaNexDao.insertAll(response.body().result);
                }
            }

            @Override
            public void onFailure(Call<ApmcListResponse> call, Throwable t) {
                // Because deletion happens only in onResponse, a failed call keeps the previously
                // stored rows.
                AppUtils.showNetworkError(activity);
            }
        });
    }

    private void loadDashboard() {
        // Fetches the commodity list into commodityMitaNexDao. Here only the body is checked, not
        // its result field.
        Call<CommodityLabelListResponse> apmcListResponseCall = ApiClient.getApi().getCommoditiesForMitaNexInfo();
        apmcListResponseCall.enqueue(new Callback<CommodityLabelListResponse>() {
            @Override
            public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
                ((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.deleteAll();
                if (response.body() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.insertAll(response.body().result);
                }
            }

            @Override
            public void onFailure(Call<CommodityLabelListResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
            }
        });
    }

    private void loadApmcList() {
        // The dialog opened here is closed in both onResponse and onFailure.
        AppUtils.initProgress(activity);
        // Despite its name, this method fetches district commodity-wise prices into
        // apmcDistrictPriceDao.
        Call<DistrictListResponse> apmcListResponseCall = ApiClient.getApi().getDistrictCommodityWisePriceInfo();
        apmcListResponseCall.enqueue(new Callback<DistrictListResponse>() {
            @Override
            public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                // Closes the dialog before the table is rewritten.
                AppUtils.dismissProgress();
                ((JALRELIAApp) activity.getApplicationContext()).apmcDistrictPriceDao.deleteAll();
                if (response.body() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).apmcDistrictPriceDao.insertAll(response.body().result);
                }
            }

            @Override
            public void onFailure(Call<DistrictListResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
                AppUtils.dismissProgress();
            }
        });
    }

    private void loadPriceList() {
        // Fetches commodity district-wise prices into districtCommodityDao.
        Call<CommodityLabelListResponse> apmcListResponseCall = ApiClient.getApi().getCommoditiesDistrictWisePriceInfo();
        apmcListResponseCall.enqueue(new Callback<CommodityLabelListResponse>() {
            @Override
            public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
                ((JALRELIAApp) activity.getApplicationContext()).districtCommodityDao.deleteAll();
                if (response.body() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).districtCommodityDao.insertAll(response.body().result);
                }
            }

            @Override
            public void onFailure(Call<CommodityLabelListResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleWrapper.wrap before the activity uses it, so resources
        // resolved here come from the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before initView, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apmc_dashboard);
        initView();
    }
}
