/*
 * Lists the records stored for the profile key given in the launching intent, read synchronously
 * from the application object's incomeExpenditureDao and bound through MitaNexAdapter to a
 * vertical RecyclerView. The records come only from local storage; no request is made for them
 * here. A background task logs a screen view when the network is available.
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

import app.ui.MitaNexAdapter;

import app.databinding.ApmcProfileBinding;

import app.model.IncomeExpenditure;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.AppConstants2;

import locale.LocaleWrapper;

public class MitaNexInfoAPMCProfileActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    MitaNexAdapter adapter;
    MitaNexInfoAPMCProfileActivity activity;
    ApmcProfileBinding binding;
    /**
     * Read from the intent in initViews; when the extra is missing it is null and is passed
     * unchanged to getByApmcCode.
     */
    private String profileKey;

    /**
     * Uses binding.rootCoordinator, so binding must already be set by onCreate.
     */
    private void initViews() {
        AppUtils.styleRootView(binding.rootCoordinator, this);
        setupToolbar();

        profileKey = getIntent().getStringExtra(AppConstants.EXTRA_PROFILE_KEY);

        recyclerView = (RecyclerView) findViewById(R.id.apmcprofile_detail_recyclerview);

        AppUtils.applyBackground(recyclerView, this, 0, 0, this.getColor(R.color.reyclerview_cell_bg));

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);
        // Padding set this way is measured in pixels.
        recyclerView.setPadding(10, 10, 10, 10);

        // Read synchronously on the main thread while the activity is being created.
        ArrayList<IncomeExpenditure> list = ((JALRELIAApp) getApplicationContext()).incomeExpenditureDao.getByApmcCode(profileKey);

        adapter = new MitaNexAdapter(this, list);
        recyclerView.setAdapter(adapter);

        new LoadProfileTask().execute();
    }

    public void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);

        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);

        toolbar.setTitle(getResources().getString(R.string.apmcprofile_annualincomeexpnese));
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
        AppUtils.closeActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ApmcProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_apmcprofile_detail);

        activity = this;
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            AppUtils.closeActivity(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Checks the network on a worker thread and logs the screen only when it is available; the
     * pre- and post-execute hooks do nothing beyond the superclass.
     */
    private class LoadProfileTask extends AsyncTask < Void, Void, Void > {

        @Override
        protected Void doInBackground(Void...arg0) {

            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.trackScreen(activity, AppConstants2.SCREEN_ARRIVAL_PRICE);

            return null;
        }

        @Override
        protected void onPostExecute(Void Type) {

            super.onPostExecute(Type);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
