/*
 * Menu screen for arrival and price information. onCreate inflates the binding and calls initView.
 * initView applies the themed and rounded backgrounds, sets the toolbar title and up navigation,
 * and fills a single-column list from DashboardMenuAdapter. It then starts a background task that
 * reports device info tagged SCREEN_ARRIVAL_PRICE when the network is available. The locale comes
 * from LocaleWrapper through attachBaseContext.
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

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;

import app.mitanex.DashboardMenuAdapter;

import app.databinding.MitaNexInfoBinding;

import app.util.AppConstants2;
import app.util.AppUtils;

import locale.LocaleWrapper;

public class MitaNexInfoDashBoardActivity extends AppCompatActivity {
    MitaNexInfoDashBoardActivity activity;
    MitaNexInfoBinding binding;

    private void initView() {
        // The activity field is first assigned here, not in onCreate, so it stays null until
        // initView runs. The adapter and the task below both rely on it.
        activity = this;
        AppUtils.setThemeBackground(binding.coordinatorLayout, this);
        AppUtils.setRoundedTopBackground(binding.linearMitaNexInfoDashboard, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        setupToolbar();
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        binding.mitaNexInfoRecyclerView.setHasFixedSize(true);
        binding.mitaNexInfoRecyclerView.setLayoutManager(layoutManager);
        DashboardMenuAdapter adapter = new DashboardMenuAdapter(activity);
        binding.mitaNexInfoRecyclerView.setAdapter(adapter);
        new MitaNexLoadTask().execute();
    }

    private void onToolbarNavigate(View v) {
        onBackPressed();
    }

    private void setupToolbar() {
        AppBarLayout commonToolBar = findViewById(R.id.commonToolBar);
        Toolbar toolbar = (Toolbar) commonToolBar.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.menu_arrivalpriceinformation));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this screen are resolved through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView, which reads the coordinator, container and list
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_price_info_dash_board);
        initView();
    }

    private class MitaNexLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and returns without reporting when there is no network.
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_ARRIVAL_PRICE);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
