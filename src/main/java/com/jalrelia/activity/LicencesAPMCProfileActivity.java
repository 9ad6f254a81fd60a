/*
 * Shows the licences stored on the device for one profile id as a scrolling list under a toolbar.
 * onCreate binds the layout and calls initialize. initialize reads the profile id from the
 * launching intent, looks up matching License rows through the application's licenseDao and hands
 * them to a LicenseAdapter. The list is read once from local storage. The only network work is a
 * background task that reports device info for this screen when a connection is available.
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
import app.model.License;
import locale.LocaleWrapper;
import app.ui.LicenseAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

public class LicencesAPMCProfileActivity extends AppCompatActivity {

    ApmcProfileBinding binding;
    LicencesAPMCProfileActivity activity;
    private String profileId;
    RecyclerView recyclerView;
    LicenseAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleWrapper so strings and resources follow the app's
        // chosen language.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The back key and the toolbar Up arrow both end the screen through
        // AppUtils.finishWithSlideOut; here it runs after the default back handling.
        AppUtils.finishWithSlideOut(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apmcprofile_detail);
        activity = this;
        initialize();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is still passed on to the default handler after the finish call.
            AppUtils.finishWithSlideOut(this);
        }
        return super.onOptionsItemSelected(item);
    }


    private void initialize() {

        profileId = getIntent().getStringExtra(AppConstants.EXTRA_PROFILE_ID);
        setupToolbar();

        recyclerView = (RecyclerView) findViewById(R.id.apmcprofile_detail_recyclerview);
        AppUtils.setRoundedTopBackground(recyclerView, this, 0, 0, getColor(R.color.reyclerview_cell_bg));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The intent's profile id is passed as the code to getByApmcCode; if the extra is missing,
        // null is passed.
        ArrayList<License> list = ((JALRELIAApp) getApplicationContext()).licenseDao.getByApmcCode(profileId);
        adapter = new LicenseAdapter(this, list);
        recyclerView.setAdapter(adapter);
        AppUtils.setThemeBackground(binding.rootCoordinator, this);
        // Device-info reporting runs on a background thread and does not change the list.
        new LoadLicencesTask().execute();

    }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) ((AppBarLayout) findViewById(R.id.commonToolBar)).findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.apmcprofile_licences));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    private class LoadLicencesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Without a network nothing is sent and no retry is scheduled.
            if (!AppUtils.isNetworkAvailable(activity)) return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_LICENCES);
            return null;
        }

        @Override
        protected void onPostExecute(Void ignore) {

            super.onPostExecute(ignore);
        }
    }

}
