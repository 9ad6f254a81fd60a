/*
 * Shows arrival and price rows for one commodity picked from a dropdown on a tab page inside
 * MitaNexInfoFragment. initViews fills the dropdown from the commodity list that the parent stored
 * in the app DAO, and picking an item passes that item's name to fetchCommodities. When online,
 * fetchCommodities refreshes the shared price-row cache. Every path ends in showCachedCommodities,
 * which reads rows keyed by that commodity from the cache and shows either the list or the empty
 * view.
 */
package com.jalrelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.utils.InstantAutoComplete;

import java.util.ArrayList;

import app.ui.MitaNexInfoAdapter;
import app.ui.StringDropdownAdapter;
import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.CommodityLabel;
import app.model.PriceRow;
import response.TotaledDataResponse;
import app.util.AppUtils;

/**
 * Unlike the APMC page, this page does not register itself as the parent's TabSelectionListener.
 */
public class CommodityArrivalFragment extends Fragment {
    private static final String ARG_PAGE = "ARG_PAGE";
    private int page;
    private InstantAutoComplete commodityInput;
    private MitaNexInfoAdapter adapter;
    private StringDropdownAdapter dropdownAdapter;
    private DashboardClickActivity activity;
    RecyclerView recyclerView;
    private View emptyView;
    RelativeLayout resultLayout;
    TextInputLayout hintLayout;
    /**
     * Replaced in initViews by the DAO result, so it may become null.
     */
    ArrayList<CommodityLabel> commodities = new ArrayList<>();

    private void initViews(View view) {
        hintLayout = view.findViewById(R.id.arraival_info_hint);
        resultLayout = (RelativeLayout) view.findViewById(R.id.arraival_info_rl);
        emptyView = view.findViewById(R.id.subfragment_arrivalpriceinfo_inc_empty);
        commodityInput = (InstantAutoComplete) view.findViewById(R.id.subfragment_arrivalpriceinfo_spinner);
        // Filled by MitaNexInfoFragment before the tabs exist. When it is null or empty, no
        // listeners are attached and recyclerView stays null.
        commodities = ((JALRELIAApp) (getActivity().getApplicationContext())).commodityMitaNexDao.findAll();
        if (commodities != null && commodities.size() > 0) {
            dropdownAdapter = new StringDropdownAdapter(getActivity(), R.layout.row_dropdown, commodities);
            commodityInput.setAdapter(dropdownAdapter);
            recyclerView = (RecyclerView) view.findViewById(R.id.subfragment_arrivalpriceinfo_recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // Filtering starts after one typed character, and a click opens the whole list without
            // typing.
            commodityInput.setThreshold(1);
            commodityInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commodityInput.setEditableMode(true);
                    commodityInput.showDropDown();
                }
            });
            commodityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The commodity name is read from dropdownAdapter at the picked position. The
                    // empty view and hint are cleared before the fetch.
                    selectedIndex = position;
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    hintLayout.setHintEnabled(false);
                    fetchCommodities(dropdownAdapter.getItemName(selectedIndex));
                }
            });
        }
    }

    /**
     * Puts the page number in the arguments that onCreate reads, so create the page through this
     * method.
     */
    public static CommodityArrivalFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        CommodityArrivalFragment fragment = new CommodityArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Position of the last picked dropdown item.
     */
    private int selectedIndex = 0;

    private void showCachedCommodities(final String commodity) {
        // Returns early if a late network callback arrives after the fragment has been detached.
        if (getActivity() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter = null;
        // Reads the "CommodityCode" column, the same key that fetchCommodities uses in insertAll.
        ArrayList<PriceRow> cbrcs = ((JALRELIAApp)
                (getActivity().getApplicationContext()))
                .mitaNexDao2.findByColumn("CommodityCode", commodity);
        if (cbrcs != null && cbrcs.size() > 0) {
            resultLayout.setVisibility(View.VISIBLE);
            // The adapter flag is false here and true on the APMC page. With no rows, the empty
            // view is shown in place of the list.
            adapter = new MitaNexInfoAdapter(getActivity(), cbrcs, false);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void fetchCommodities(final String commodity) {
        // When offline, only rows cached earlier are shown and no progress dialog appears.
        if (!AppUtils.isNetworkAvailable(activity)) {
            showCachedCommodities(commodity);
            return;
        }
        AppUtils.initProgress(activity);
        // The commodity goes in the first argument and the second is empty, the reverse of the
        // APMC page.
        final Call<TotaledDataResponse> v = ApiClient.getApi().getMitaNexInfo(commodity,"");
        v.enqueue(new Callback<TotaledDataResponse>() {
            @Override
            public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
                // The cache is replaced only when at least one row arrives. Otherwise the existing
                // cached rows are what gets shown.
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    ((JALRELIAApp) (activity.getApplicationContext())).mitaNexDao2.deleteByCodes("0", commodity);
                    ((JALRELIAApp) (activity.getApplicationContext())).mitaNexDao2.insertAll(response.body().result, "CommodityCode", commodity);
                    resultLayout.setVisibility(View.VISIBLE);
                }
                AppUtils.dismissProgress();
                showCachedCommodities(commodity);
            }

            @Override
            public void onFailure(Call<TotaledDataResponse> call, Throwable t) {
                // On failure the progress dialog is closed, the error is shown, and the cached
                // rows are still displayed.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
                showCachedCommodities(commodity);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subfragment_arrivalpriceinfo, container, false);
        // The callbacks in fetchCommodities rely on this field, and the cast fails if the host is
        // not DashboardClickActivity.
        activity = (DashboardClickActivity) getActivity();
        initViews(v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance, or getArguments() is null.
        page = getArguments().getInt(ARG_PAGE);
    }
}
