/*
 * Shows commodity prices stored in the app-level commodityPriceDao in a recycler list. When
 * countRecords finds no stored prices it fetches them from the server first; otherwise it shows
 * the stored rows at once. Both the response and the failure callbacks end in loadCachedPrices, so
 * the list always reflects the table's current contents. Leaving by the toolbar or the home item
 * returns RESULT_OK with "isFromDailyArrival" set to true.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import app.ui.RecordAdapter;

import app.databinding.CommodityPriceBaseBinding;

import app.model.CommodityDetail;

import response.CommodityDetailListResponse;

import app.util.AppConstants2;
import app.util.AppUtils;

import locale.LocaleWrapper;

import api.ApiClient;

public class CommodityPriceListActivity extends AppCompatActivity {

    CommodityPriceBaseBinding binding;
    Activity activity;
    /**
     * The adapter holds this same list instance, so loadCachedPrices changes it in place and
     * notifies the adapter instead of replacing it.
     */
    ArrayList<CommodityDetail> priceItems;
    RecordAdapter priceAdapter;

    private void setupViews() {
        AppUtils.setThemeBackground(binding.containerLayout, activity);
        AppUtils.setRoundedTopBackground(binding.linearLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        setupToolbar();
        priceItems = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        priceAdapter = new RecordAdapter(activity, priceItems);
        binding.recyclerView.setAdapter(priceAdapter);

        // A count of 0 or less triggers the network fetch; any stored rows are shown without
        // contacting the server.
        if (AppUtils.countRecords(activity, "M_CommodityPriceForAPMCUser") <= 0) {
            fetchPrices();
        } else {
            loadCachedPrices();
        }
        PriceListSyncTask syncTask = new PriceListSyncTask();
        syncTask.execute();
    }

    /**
     * Sets the result before onBackPressed so the caller receives the flag when this activity
     * finishes.
     */
    private void onNavigateBack(View view) {
        Intent intent = new Intent();
        intent.putExtra("isFromDailyArrival", true);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Clears the list, then copies in every row from the DAO. A null or empty DAO result leaves
     * the list empty, and the adapter is notified either way.
     */
    private void loadCachedPrices() {
        priceItems.clear();
        ArrayList<CommodityDetail> priceItems1 = ((JALRELIAApp) activity.getApplicationContext()).commodityPriceDao.getAll();
        if (priceItems1 != null && priceItems1.size() > 0) {
            priceItems.addAll(priceItems1);
        }
        if (priceAdapter != null && priceItems != null) {
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When handleAuthResponse returns false, the table is cleared even if the result is empty, so
     * an empty server list leaves no cached prices. When it returns true, the list is not
     * reloaded. A failed request only shows what is already stored.
     */
    private void fetchPrices() {
        AppUtils.showProgress(activity);
        Call<CommodityDetailListResponse> call = ApiClient.getApi().getCommodityPriceList(AppUtils.getUserToken(activity));
        call.enqueue(new Callback<CommodityDetailListResponse>() {
            @Override
            public void onResponse(Call<CommodityDetailListResponse> call, Response<CommodityDetailListResponse> response) {
                AppUtils.dismissProgress();
                CommodityDetailListResponse priceResponse = AppUtils.handleResponse(response, CommodityDetailListResponse.class);
                if (!AppUtils.handleAuthResponse(activity, priceResponse.message, priceResponse.statusCode, true)) {
                    //Delete existing records
                    ((JALRELIAApp) activity.getApplicationContext()).commodityPriceDao.deleteAll();
                    ArrayList<CommodityDetail> priceItems1 = priceResponse.result;
                    if (priceItems1 != null && priceItems1.size() > 0) {
                        ((JALRELIAApp) activity.getApplicationContext()).commodityPriceDao.insertAll(priceResponse.result);
                    }
                    loadCachedPrices();
                }
            }

            @Override
            public void onFailure(Call<CommodityDetailListResponse> call, Throwable throwable) {
                AppUtils.dismissProgress();
                loadCachedPrices();
            }
        });
    }

    public void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.msp_rate));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> onNavigateBack(v));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_price_list);
        activity = this;
        setupViews();
    }

    /**
     * The home item, like the toolbar navigation click, returns RESULT_OK with "isFromDailyArrival"
     * set to true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("isFromDailyArrival", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // After finish() the call still passes to super, which handles every other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends device info with MSP_RATE on a background thread, skipping it when no network is
     * available.
     */
    private class PriceListSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.MSP_RATE);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
