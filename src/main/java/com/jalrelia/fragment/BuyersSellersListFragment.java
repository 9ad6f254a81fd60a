/*
 * Fetches one fixed commodity's trade offers from the server when the view is created and shows
 * them in a vertical list. onCreateView stores the activity before calling fetchBuyersSellers,
 * because the request, the progress dialog and the later RecyclerView lookup all use that field.
 * The list is built only inside the response callback, and only once a non-empty result arrives.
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

import com.jalrelia.R;

import java.util.ArrayList;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.databinding.CommodityFilterBinding;
import app.model.TradeOffer;
import app.ui.TradeOfferAdapter;
import app.util.AppUtils;
import response.TradeOfferListResponse;

public class BuyersSellersListFragment extends Fragment {
    CommodityFilterBinding binding;
    private RecyclerView recyclerView;
    private TradeOfferAdapter adapter;
    private LinearLayoutManager layoutManager;
    Activity activity;
    ArrayList<TradeOffer> buyersSellers = new ArrayList<>();

    /**
     * Finds the RecyclerView through the activity rather than the binding, and attaches a new
     * adapter on each call, which replaces whatever list was shown before.
     */
    private void setupRecyclerView(ArrayList<TradeOffer> res) {
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycleview_commodity);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeOfferAdapter(requireContext(), res);
        recyclerView.setAdapter(adapter);
    }

    private void fetchBuyersSellers() {
        AppUtils.initProgress(activity);
        // The request arguments are fixed literals, so every open of this screen asks for the same
        // list. The progress shown here is dismissed on every callback path.
        ApiClient.getApi().getCommoditywiseBuyersSellersList(AppUtils.getUserToken(activity),"07001", "S", "0", "0").enqueue(new Callback<TradeOfferListResponse>() {
            @Override
            public void onResponse(Call<TradeOfferListResponse> call, Response<TradeOfferListResponse> response) {
                // If the fragment is no longer attached, requireContext in setupRecyclerView would
                // throw IllegalStateException, so only the progress is closed.
                if (!isAdded()) {
                    AppUtils.dismissProgress();
                    return;
                }
                if (response.body() != null && response.body().result != null){
                    // An empty or missing result leaves the RecyclerView without an adapter, so
                    // nothing is listed.
                    if (response.body().result.size() > 0){
                        setupRecyclerView(response.body().result);
                    }
                }
                AppUtils.dismissProgress();
            }

            @Override
            public void onFailure(Call<TradeOfferListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_wise_buyers_sellers_list, container, false);
        activity = getActivity();
        getActivity().setTitle("Commodity Wise Buyers And Sellers List");
        fetchBuyersSellers();
        return binding.getRoot();
    }

}
