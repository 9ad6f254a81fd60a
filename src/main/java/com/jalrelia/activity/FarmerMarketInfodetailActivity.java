/*
 * Lists the farmers of one bazaar. When the intent carries a "bazaarId" extra, the app fetches
 * that bazaar's farmer list from the API. It replaces the rows cached for that id in the app-wide
 * farmerDao, then reloads the shared list and the adapter from farmerDao. A failed request still
 * reloads whatever is cached. A separate background task only reports device info when a network
 * is available.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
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

import app.ui.ProfileRowAdapter;

import app.databinding.ListWithEmptyBinding;

import app.model.Farmer;

import response.AgricultureOfficerResponse;

import api.ApiClient;

import app.util.AppUtils;
import util.DeviceInfoConstants;

import locale.LocaleWrapper;

public class FarmerMarketInfodetailActivity extends AppCompatActivity
{
	Activity activity;
	ListWithEmptyBinding binding;
	/**
	 * This same list instance is handed to the adapter, and refreshList mutates it in place.
	 * Reassigning it after setupViews would detach it from what the adapter shows.
	 */
	private ArrayList<Farmer> marketInfoList;
	ProfileRowAdapter adapter;

	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = (ListWithEmptyBinding)DataBindingUtil.setContentView(this, R.layout.activity_farmer_market_info_detail);
		activity = this;

		setupViews();
	}

	private void setupViews()
	{
		setupToolbar();

		marketInfoList = new ArrayList<>();

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ProfileRowAdapter(this, marketInfoList);
		binding.recyclerView.setAdapter(adapter);

		// Without the extra, nothing is fetched or read from the cache and updateEmptyState is
		// never called, so the layout stays in its inflated state.
		if (getIntent().hasExtra("bazaarId"))
		{
			String bazaarId = getIntent().getStringExtra("bazaarId");
			fetchBazaarInfo(bazaarId);
		}
		AppUtils.setThemeBackground(binding.containerLayout, activity);
		// Runs the network check and sendDeviceInfo off the main thread; it does not touch the
		// list.
		new FarmerMarketInfodetailActivity.LoadMarketTask().execute();
	}

	private class LoadMarketTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids)
		{
			if (AppUtils.isNetworkAvailable(activity))
			{
				AppUtils.sendDeviceInfo(activity, DeviceInfoConstants.DEVICE_INFO_MARKET);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid)
		{
			super.onPostExecute(aVoid);
		}
	}

	private void updateEmptyState()
	{
		// A null adapter or zero items shows the empty layout and hides the list; otherwise the
		// reverse.
		if (adapter == null || adapter.getItemCount() <= 0)
		{
			binding.emptyLayout.root.setVisibility(View.VISIBLE);
			binding.recyclerView.setVisibility(View.GONE);
		}
		else
		{
			binding.emptyLayout.root.setVisibility(View.GONE);
			binding.recyclerView.setVisibility(View.VISIBLE);
		}
	}

	public void setupToolbar()
	{
		AppBarLayout appBarLayoutLMD = findViewById(R.id.commonToolBar);
		Toolbar toolbar = appBarLayoutLMD.findViewById(R.id.toolbar_common);
		toolbar.setTitle(getResources().getString(R.string.dashboard_farmermarket));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// Starts the slide-out finish, but the superclass handler is still called afterwards.
			AppUtils.finishWithSlideOut(FarmerMarketInfodetailActivity.this);
		}
		return super.onOptionsItemSelected(item);
	}

	private void refreshList(String bazaarId)
	{
		// Cleared before reading, so a null or empty cache result leaves the list empty and the
		// empty layout visible.
		marketInfoList.clear();
		ArrayList<Farmer> commodityList = ((JALRELIAApp) getApplicationContext()).farmerDao.getByBazaarId(bazaarId);
		if (commodityList != null && commodityList.size() > 0)
		{
			marketInfoList.addAll(commodityList);
		}
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	private void fetchBazaarInfo(final String bazaarId)
	{
		AppUtils.initProgress(activity);
		ApiClient.getApi().getBazaarWiseFarmerList(bazaarId).enqueue(new Callback<AgricultureOfficerResponse>()
		{
			@Override
			public void onResponse(Call<AgricultureOfficerResponse> call, Response<AgricultureOfficerResponse> response)
			{
				AppUtils.dismissProgress();

				AgricultureOfficerResponse resp = AppUtils.handleResponse(response, AgricultureOfficerResponse.class);
				// When the auth check handles the response, the cache is left untouched and the
				// list is not refreshed.
				if (AppUtils.handleAuthResponse(activity, resp.message, resp.statusCode, true))
				{
					return;
				}
				((JALRELIAApp) getApplicationContext()).farmerDao.deleteByBazaarId(bazaarId);
				// The delete above runs first, so an empty or null result still wipes the old rows
				// for this bazaar and the screen shows its empty state.
				if (resp.result != null && resp.result.size() > 0)
				{
					((JALRELIAApp) getApplicationContext()).farmerDao.insertAll(resp.result, bazaarId);
				}
				refreshList(bazaarId);
			}

			@Override
			public void onFailure(Call<AgricultureOfficerResponse> call, Throwable t)
			{
				AppUtils.dismissProgress();
				// On failure, whatever farmerDao already holds for this bazaar is shown, or the
				// empty layout if nothing is cached.
				refreshList(bazaarId);
			}
		});
	}
}
