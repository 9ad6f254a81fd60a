/*
 * Requests the buyers and sellers list with the user's token when the view is created and, if the
 * reply holds any records, shows them in a vertical RecyclerView. A failed request shows a network
 * error and builds no list.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LocationAdapter;

import api.ApiClient;

import app.databinding.BaseCommodityVarietyBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.FarmerRecord;

import response.FarmerRecordListResponse;

import app.util.AppUtils;

/**
 * Lists buyers and sellers by location.
 */
public class LocationBuyersSellersFragment extends Fragment {
    /**
     * Binding for the inflated layout; its root is the view that onCreateView returns.
     */
    BaseCommodityVarietyBinding binding;
    Activity activity;
    private RecyclerView recyclerView;
    private LocationAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Builds a new layout manager and adapter on each call. The RecyclerView is looked up through
     * the activity rather than through the binding, so it must already be part of the activity's
     * view hierarchy.
     */
    private void setupList(ArrayList<FarmerRecord> items) {
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycleview_commodity_location);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LocationAdapter(requireContext(), items);
        recyclerView.setAdapter(adapter);
    }

    private void fetchLocations() {

        AppUtils.initProgress(activity);

        ApiClient.getApi().getBuyersSellersListByStateId(AppUtils.getUserToken(activity),
                "1", "0", "0").enqueue(new Callback<FarmerRecordListResponse>() {
            @Override
            public void onResponse(Call<FarmerRecordListResponse> call, Response<FarmerRecordListResponse> response) {
                // Only a non-empty result replaces the list, and only while the screen is still
                // shown. An empty one leaves the screen as it was. The progress indicator is closed
                // on both paths.
                if (isAdded() && response.body() != null && response.body().result != null) {
                    if (response.body().result.size() > 0) {
                        setupList(response.body().result);
                    }
                }
                AppUtils.dismissProgress();
            }

            @Override
            public void onFailure(Call<FarmerRecordListResponse> call, Throwable t) {
                // On failure the progress indicator is closed first, then the error is shown, and
                // no list is built.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (BaseCommodityVarietyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_frag_location_wise_buyers_sellers_list, container, false);
        activity = (Activity) getActivity();
        getActivity().setTitle("Location Wise Buyers And Sellers List");

        // The request starts before the root view is returned; the list is built only later,
        // inside the callback.
        fetchLocations();

        return binding.getRoot();
    }
}
