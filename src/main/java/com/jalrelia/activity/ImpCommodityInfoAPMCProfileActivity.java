/*
 * Shows rows from the app-wide impCommodityApmcDetailDao for the id passed as EXTRA_COMMODITY_ID.
 * The rows are read once, on the main thread, in setupViews, and the activity makes no fetch or
 * later refresh. A background task only reports device info when a network is available. Up and
 * back both finish the activity with a slide-out.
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
import app.model.ImportCommodity;
import app.ui.TextRowAdapter;

import app.util.AppConstants;
import util.DeviceInfoConstants;
import app.util.AppUtils;

import locale.LocaleWrapper;

public class ImpCommodityInfoAPMCProfileActivity extends AppCompatActivity
{
	RecyclerView recyclerView;
	private String commodityId;

	/**
	 * The Adapter.
	 */
	TextRowAdapter adapter;

	ApmcProfileBinding binding;
	ImpCommodityInfoAPMCProfileActivity activity;

	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_apmcprofile_detail);
		activity = this;
		setupViews();
	}

	/**
	 * In this method we set views to the layout's ui component.<br/>
	 */
	private void setupViews()
	{
		// Read before the query below, which passes this id to queryByApmcCode.
		commodityId = getIntent().getStringExtra(AppConstants.EXTRA_COMMODITY_ID);
		setupToolbar();
		recyclerView = findViewById(R.id.apmcprofile_detail_recyclerview);
		AppUtils.setRoundedTopBackground(recyclerView, this, 0, 0, getColor(R.color.reyclerview_cell_bg));
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);

		// The query result goes straight into the adapter; nothing in this activity reloads or
		// notifies it later.
		ArrayList<ImportCommodity> commodityList = ((JALRELIAApp) getApplicationContext()).impCommodityApmcDetailDao.queryByApmcCode(commodityId);
		adapter = new TextRowAdapter(this, commodityList);
		recyclerView.setAdapter(adapter);

		AppUtils.setThemeBackground(binding.rootCoordinator, this);
		new LoadCommodityTask().execute();
	}

	public void setupToolbar()
	{
		AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
		Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
		toolbar.setTitle(getResources().getString(R.string.apmcprofile_impcommodity));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			AppUtils.finishWithSlideOut(this);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The default back handling runs first, followed by the slide-out finish.
		AppUtils.finishWithSlideOut(this);
	}

	private class LoadCommodityTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids)
		{
			// Device info is sent only when a network is available; the task never touches the
			// list or the adapter.
			if (AppUtils.isNetworkAvailable(activity))
			{
				AppUtils.sendDeviceInfo(activity, DeviceInfoConstants.DEVICE_INFO_COMMODITY);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid)
		{
			super.onPostExecute(aVoid);
		}
	}
}
