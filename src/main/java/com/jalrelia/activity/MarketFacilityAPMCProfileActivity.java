/*
 * Shows the market facilities stored for the APMC code passed as EXTRA_MARKET_TYPE in a
 * RecyclerView, then reports device info for this screen in the background. The list is read from
 * the application's facilityDao on the main thread during onCreate, before the task starts.
 */
package com.jalrelia.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProfileDetailAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import app.databinding.ApmcProfileBinding;

import java.util.ArrayList;

import locale.LocaleWrapper;

import app.model.Facility;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

public class MarketFacilityAPMCProfileActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; the back handling, the home button and the background task use it.
     */
    MarketFacilityAPMCProfileActivity activity;
    private String marketType;
    ApmcProfileBinding binding;

    RecyclerView recyclerView;
    ProfileDetailAdapter adapter;

    private void initView() {
        // Passed straight to getByApmcCode; it is null when the intent lacks the extra.
        marketType = getIntent().getStringExtra(AppConstants.EXTRA_MARKET_TYPE);
        setupToolbar();
        recyclerView = (RecyclerView) findViewById(R.id.apmcprofile_detail_recyclerview);
        AppUtils.setRoundedTopBackground(recyclerView, this, 0, 0, getColor(R.color.reyclerview_cell_bg));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Read once, synchronously, so the screen shows local data only and never refreshes it.
        ArrayList<Facility> listFacility = ((JALRELIAApp) getApplicationContext()).facilityDao.getByApmcCode(marketType);
        adapter = new ProfileDetailAdapter(this, listFacility);
        recyclerView.setAdapter(adapter);
        AppUtils.setThemeBackground(binding.rootCoordinator, this);
        // Started after the list is shown; it only reports device info and does not touch the
        // adapter.
        new LoadProfileTask().execute();
    }

    public void setupToolbar() {
        AppBarLayout bar = (AppBarLayout) findViewById(R.id.commonToolBar);
        Toolbar toolbar = (Toolbar) bar.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.apmcprofile_marketfacility));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then finishWithSlideOut is applied to the same
        // activity.
        super.onBackPressed();
        AppUtils.finishWithSlideOut(activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads binding.rootCoordinator.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apmcprofile_detail);
        activity = this;
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishWithSlideOut(activity);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All the work is in doInBackground; the pre and post hooks only call through to the
     * superclass.
     */
    private class LoadProfileTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            // Offline, nothing is sent and the task ends quietly.
            if (!AppUtils.isNetworkAvailable(activity))
                return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_MARKET_FACILITY);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
