/*
 * Shows farmers' markets by district, with a district picker fed from a locally stored list and a
 * list of markets for the chosen district. Data flows from the network to the DAO to the list.
 * fetchDropdownData and fetchMarketData replace the stored rows only when the server returns a
 * non-empty result, and loadMarkets then rereads the DAO to fill the picker or the market list. So
 * the screen shows stored data when a request brings nothing new. Picking a district writes its
 * counts into three text views and starts the market request for its id, and updateVisibility
 * switches between the list and the empty layout.
 */
package com.jalrelia.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.databinding.ArrivalSummaryBinding;
import app.model.Bazaar;
import app.model.District;
import app.ui.FarmerMarketAdapter;
import app.ui.LanguageItemAdapter;
import app.util.AppConstants2;
import app.util.AppUtils;

import response.DistrictListResponse;
import response.BazaarListResponse;

public class FarmerMarketInfoFragment extends Fragment {

    ArrivalSummaryBinding binding;
    DashboardClickActivity dashboardActivity;
    ArrayList<Bazaar> marketItems;
    ArrayList<District> dropdownItems;
    /**
     * Districts read from the DAO by the last loadMarkets("0") call, copied into a fresh
     * dropdownItems list rather than used directly.
     */
    ArrayList<District> savedDropdownItems;
    LanguageItemAdapter dropdownAdapter;
    FarmerMarketAdapter marketAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_farmer_market_info, container, false);
        dashboardActivity = (DashboardClickActivity) getActivity();
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        getActivity().setTitle(getResources().getString(R.string.dashboard_farmermarket));
        marketItems = new ArrayList<>();

        dropdownItems = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(dashboardActivity));
        marketAdapter = new FarmerMarketAdapter(dashboardActivity, marketItems);
        binding.recyclerView.setAdapter(marketAdapter);

        // Each tap rebuilds the picker from stored districts before opening it, so rows saved by a
        // finished request appear without reopening the screen.
        binding.autoComplete.setOnClickListener(v -> {
            loadMarkets("0");
            binding.autoComplete.showDropDown();
        });

        // The district request and the screen-visit task both start here; neither callback waits
        // for the other.
        fetchDropdownData();

        new MarketRefreshTask().execute();
    }

    /**
     * "0" means no district chosen, and only then are the picker adapter and its click handler
     * rebuilt. Every call, "0" included, then reloads the market list with the rows stored under
     * that id and updates visibility.
     */
    private void loadMarkets(String marketId) {
        if (marketId.equalsIgnoreCase("0")) {
            dropdownItems = new ArrayList<>();

            savedDropdownItems = ((JALRELIAApp) dashboardActivity.getApplicationContext()).farmerConsumerDistrictDao.queryAll();

            if (savedDropdownItems != null && savedDropdownItems.size() > 0) {
                dropdownItems.clear();
                dropdownItems.addAll(savedDropdownItems);
            }

            dropdownAdapter = new LanguageItemAdapter(getActivity(), R.layout.row_dropdown, dropdownItems);
            binding.autoComplete.setAdapter(dropdownAdapter);
            // Suggestions start filtering from the first typed character.
            binding.autoComplete.setThreshold(1);
            binding.autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The listener reads the dropdownAdapter field, so it always uses the adapter
                    // built by the latest call.
                    District dropdownItem = dropdownAdapter.getItemAt(position);
                    // Show the selected item's name in the AutoCompleteTextView
                    binding.autoComplete.setText(dropdownAdapter.getItem(position));
                    // Keep the selected item's id in the hint
                    binding.autoComplete.setHint(dropdownItem.districtId);
                    binding.toText.setText(dropdownItem.noOfGroups);
                    binding.fromText.setText(dropdownItem.noOfFarmers);
                    binding.totalText.setText(dropdownItem.noOfMarkets);
                    // The market request for this district starts after the counts are shown; its
                    // callback refreshes the list.
                    fetchMarketData(dropdownItem.districtId);
                }
            });
        }

        ArrayList<Bazaar> savedMarketItems = ((JALRELIAApp) dashboardActivity.getApplicationContext()).bazaarDao.findByDistrictId(marketId);

        // A null result leaves the current list untouched, while an empty one clears it.
        if (savedMarketItems != null) {
            marketItems.clear();
            marketItems.addAll(savedMarketItems);
            marketAdapter.notifyDataSetChanged();
        }

        updateVisibility(marketId);
    }

    private void updateVisibility(String marketId) {
        // && binds before ||, so the list stays visible when the adapter has rows, or for id "0"
        // even with none. For district "12" with no stored rows, the empty layout shows instead.
        if (marketAdapter != null && marketAdapter.getItemCount() > 0 || marketId.equalsIgnoreCase("0")) {
            binding.emptyLayout.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    private void fetchDropdownData() {

        AppUtils.initProgress(dashboardActivity);
        ApiClient.getApi().getDistrictWiseDetails().enqueue(new Callback<DistrictListResponse>() {
            @Override
            public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {

                // Stored districts are replaced only when the body has at least one result, so an
                // empty or missing body keeps the old rows.
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    ((JALRELIAApp) dashboardActivity.getApplicationContext()).farmerConsumerDistrictDao.deleteAll();
                    ((JALRELIAApp) dashboardActivity.getApplicationContext()).farmerConsumerDistrictDao.saveAll(response.body().result);
                }
                AppUtils.dismissProgress();
                // Runs after saving, so the picker is built from the new rows.
                loadMarkets("0");
            }

            @Override
            public void onFailure(Call<DistrictListResponse> call, Throwable t) {
                // On failure the picker is not rebuilt here; a tap on the field builds it from
                // whatever the DAO holds.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(dashboardActivity);
            }
        });
    }

    private void fetchMarketData(final String marketId) {

        AppUtils.initProgress(dashboardActivity);
        ApiClient.getApi().getDistrictWiseBazaarList(marketId).enqueue(new Callback<BazaarListResponse>() {
            @Override
            public void onResponse(Call<BazaarListResponse> call, Response<BazaarListResponse> response) {

                // Deletes and saves only the rows for this district id, leaving other districts'
                // stored markets as they are.
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    ((JALRELIAApp) dashboardActivity.getApplicationContext()).bazaarDao.deleteByDistrictId(marketId);
                    ((JALRELIAApp) dashboardActivity.getApplicationContext()).bazaarDao.saveAll(response.body().result, marketId);
                }

                AppUtils.dismissProgress();
                loadMarkets(marketId);
            }

            @Override
            public void onFailure(Call<BazaarListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // On failure, loadMarkets shows the markets already stored for this district.
                loadMarkets(marketId);
            }
        });
    }

    /**
     * Reports the screen visit off the main thread and is skipped without network. It uses the
     * activity kept in onCreateView, so it still runs if the fragment has detached.
     */
    private class MarketRefreshTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... Void) {

            if (!AppUtils.isNetworkAvailable(dashboardActivity))
                return null;

            AppUtils.sendDeviceInfo(dashboardActivity, AppConstants2.SCREEN_FARMER_MARKET);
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
