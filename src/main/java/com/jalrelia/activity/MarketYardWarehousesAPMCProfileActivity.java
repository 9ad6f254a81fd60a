/*
 * Shows the warehouses of one market yard in a vertical list, read from the application's
 * warehouse DAO using the yard name passed in the launching intent. onCreate binds the layout and
 * stores the activity reference, then runs initContent, which sets up the toolbar, the rounded
 * list background, the list itself and the theme background. Last, initContent starts a background
 * task that reports this screen through the device-info helper, but only when the network is
 * available. Both the back key and the toolbar home arrow end with the slide-out finish helper.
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

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.ApmcProfileBinding;
import locale.LocaleWrapper;
import app.model.WarehouseCategory;
import app.ui.MarketYardWarehouseAdapter;
import app.util.AppConstants;
import util.ScreenConstants;
import app.util.AppUtils;

public class MarketYardWarehousesAPMCProfileActivity extends AppCompatActivity {
    ApmcProfileBinding binding;
    /**
     * Assigned in onCreate before initContent runs, because initContent, the background helpers
     * and the task all read it.
     */
    MarketYardWarehousesAPMCProfileActivity activity;
    RecyclerView recycler;
    MarketYardWarehouseAdapter adapter;
    private String yardName;

    private void initContent() {
        // The extra is used directly as the APMC code for the lookup below; if it is absent,
        // yardName is null and is passed on as it is.
        yardName = getIntent().getStringExtra(AppConstants.EXTRA_YARD_NAME);
        setupToolbar();

        recycler = findViewById(R.id.apmcprofile_detail_recyclerview);
        AppUtils.setRoundedTopBackground(recycler, activity, 0, 0, getColor(R.color.reyclerview_cell_bg));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // The query runs on the main thread through the application object's DAO, and its list
        // goes straight to the adapter with no empty-state handling.
        ArrayList<WarehouseCategory> list = ((JALRELIAApp) getApplicationContext()).wareHouseDao.getByApmcCode(yardName);
        adapter = new MarketYardWarehouseAdapter(MarketYardWarehousesAPMCProfileActivity.this, list);
        recycler.setAdapter(adapter);

        AppUtils.setThemeBackground(binding.rootCoordinator, this);

        new LoadProfileWarehousesTask().execute();
    }

    public void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);

        toolbar.setTitle(getResources().getString(R.string.apmcprofile_marketyard_warehouses));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishWithSlideOut(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initContent, since setThemeBackground reads
        // binding.rootCoordinator.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apmcprofile_detail);
        activity = this;
        initContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setupToolbar finishes with the slide-out helper; every item,
        // home included, still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishWithSlideOut(activity);
        }
        return super.onOptionsItemSelected(item);
    }


    private class LoadProfileWarehousesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The screen report is skipped offline; the task returns null on both paths because it
            // yields no result.
            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, ScreenConstants.SCREEN_PROFILE_WAREHOUSES);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
