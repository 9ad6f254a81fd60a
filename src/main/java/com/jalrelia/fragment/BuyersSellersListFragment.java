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
import call.ApiCall;
import call.ApiCallback;
import call.ApiResponse;
import app.databinding.CommodityFilterBinding;
import app.model.TradeOffer;
import ui.BuyersSellersAdapter;
import app.util.AppUtils;
import response.TradeOfferListResponse;

/**
 * Lists trade offers fetched each time the view is created; nothing is stored locally.
 */
public class BuyersSellersListFragment extends Fragment {
    CommodityFilterBinding binding;
    private RecyclerView recyclerView;
    private BuyersSellersAdapter adapter;
    private LinearLayoutManager layoutManager;
    Activity activity;
    ArrayList<TradeOffer> buyersSellers = new ArrayList<>();

    private void setupRecyclerView(ArrayList<TradeOffer> res) {
        // The RecyclerView is found through the host activity's view tree rather than through
        // binding.
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycleview_commodity);
        layoutManager = new LinearLayoutManager(s());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BuyersSellersAdapter(x1(), res);
        recyclerView.setAdapter(adapter);
    }

    private void fetchBuyersSellers() {
        AppUtils.initProgress(activity);
        // The query arguments are fixed, so this screen always requests the same list.
        ApiClient.getApi().getBuyersSellers(AppUtils.getUserToken(activity),"07001", "S", "0", "0").enqueue(new ApiCallback<TradeOfferListResponse>() {
            @Override
            public void onResponse(ApiCall<TradeOfferListResponse> call, ApiResponse<TradeOfferListResponse> response) {
                // A null or empty result creates no adapter, so the list stays blank with no empty
                // view.
                if (response.body().result != null){
                    if (response.body().result.size() > 0){
                        setupRecyclerView(response.body().result);
                    }
                }
                // Progress is dismissed only after the list has been set up.
                AppUtils.dismissProgress();
            }

            @Override
            public void onFailure(ApiCall<TradeOfferListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // Every failure, connection-related or not, shows the same network error.
                AppUtils.showNetworkError(activity);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_wise_buyers_sellers_list, container, false);
        activity = s();
        // The title comes from a string literal, not a resource, so it is not translated.
        s().setTitle("Commodity Wise Buyers And Sellers List");
        fetchBuyersSellers();
        return binding.o();
    }

}
