/*
 * Shows arrival and price rows for one APMC picked from a dropdown on a tab page inside
 * MitaNexInfoFragment. initViews fills the dropdown from the APMC list that the parent fragment
 * stored in the app DAO, and picking an item passes that item's name to fetchApmcs. fetchApmcs
 * refreshes the shared price-row cache from the server when the device is online. Every path,
 * whether offline, answered or failed, ends in showCachedApmcs, which reads the rows for that name
 * back from the cache and shows either the list or the empty view. The list is therefore always
 * drawn from the local DAO, never straight from a server response.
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
import app.ui.CategoryDropdownAdapter;
import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.ApmcSummary;
import app.model.PriceRow;
import response.TotaledDataResponse;
import app.util.AppUtils;

/**
 * Implements TabSelectionListener so the parent can forward tab changes to this page, but
 * onPositionSelected does nothing with them.
 */
public class ApmcArrivalFragment extends Fragment implements MitaNexInfoFragment.TabSelectionListener {
    private static final String ARG_PAGE = "ARG_PAGE";
    private int page;
    private InstantAutoComplete apmcInput;
    private MitaNexInfoAdapter adapter;
    private CategoryDropdownAdapter dropdownAdapter;
    RecyclerView recyclerView;
    View emptyView;
    private DashboardClickActivity activity;
    RelativeLayout resultLayout;
    TextInputLayout hintLayout;

    /**
     * Replaced in initViews by whatever the DAO returns, so after that it may be null.
     */
    ArrayList<ApmcSummary> apmcs = new ArrayList<>();

    private void initViews(View view) {
        hintLayout = view.findViewById(R.id.arraival_info_hint);
        emptyView = view.findViewById(R.id.subfragment_arrivalpriceinfo_inc_empty);
        resultLayout = (RelativeLayout) view.findViewById(R.id.arraival_info_rl);
        apmcInput = (InstantAutoComplete) view.findViewById(R.id.subfragment_arrivalpriceinfo_spinner);
        // This list comes from the repository filled by MitaNexInfoFragment. When it is null
        // or empty, no listeners are attached and recyclerView stays null.
        apmcs = ((JALRELIAApp) (getActivity().getApplicationContext())).apmcMitaNexDao.getAll();
        if (apmcs != null && apmcs.size() > 0) {
            dropdownAdapter = new CategoryDropdownAdapter(getActivity(), R.layout.row_dropdown, apmcs);
            apmcInput.setAdapter(dropdownAdapter);
            recyclerView = (RecyclerView) view.findViewById(R.id.subfragment_arrivalpriceinfo_recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // With a threshold of 1 the dropdown filters after one typed character, and the click
            // listener below opens the full list without any typing.
            apmcInput.setThreshold(1);
            apmcInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apmcInput.setEditableMode(true);
                    apmcInput.showDropDown();
                }
            });
            apmcInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is looked up in dropdownAdapter at this position. The hint is
                    // turned off and the list is made visible before the fetch so the result area
                    // is ready when rows arrive.
                    selectedIndex = position;
                    recyclerView.setVisibility(View.VISIBLE);
                    hintLayout.setHintEnabled(false);
                    emptyView.setVisibility(View.GONE);
                    fetchApmcs(dropdownAdapter.getItemName(selectedIndex));
                }
            });
        }
    }

    /**
     * Stores the page number in the arguments bundle. onCreate reads it back and expects that
     * bundle, so this page should be created through this factory.
     */
    public static ApmcArrivalFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        ApmcArrivalFragment fragment = new ApmcArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Position of the last item picked in the dropdown, written by the item click listener.
     */
    private int selectedIndex = 0;

    private void showCachedApmcs(final String apmc) {
        // Network callbacks can arrive after the fragment has left its activity, and the DAO
        // lookup below needs getActivity().
        if (getActivity() == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter = null;
        // Rows are looked up under the "APMCCode" column using the name passed in, the same key
        // that fetchApmcs uses when it stores fresh rows.
        ArrayList<PriceRow> cbrcs = ((JALRELIAApp)
                (getActivity().getApplicationContext()))
                .mitaNexDao2.findByColumn("APMCCode", apmc);
        // Example: zero rows hides the RecyclerView and shows the empty view. Three rows get a new
        // adapter with true as its flag, where the commodity page passes false.
        if (cbrcs != null && cbrcs.size() > 0) {
            resultLayout.setVisibility(View.VISIBLE);
            adapter = new MitaNexInfoAdapter(getActivity(), cbrcs, true);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void fetchApmcs(final String apmc) {
        // When offline, no progress dialog is shown and only rows cached earlier are displayed.
        if (!AppUtils.isNetworkAvailable(activity)) {
            showCachedApmcs(apmc);
            return;
        }
        // Both callbacks dismiss this progress dialog before they call showCachedApmcs.
        AppUtils.initProgress(activity);
        // The APMC name goes in the second argument and the first is left empty. The commodity
        // page does the reverse.
        final Call<TotaledDataResponse> v = ApiClient.getApi().getMitaNexInfo("", apmc);
        v.enqueue(new Callback<TotaledDataResponse>() {
            @Override
            public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
                // The cache is cleared and refilled only when at least one row comes back. A null
                // body or an empty result leaves the existing rows for showCachedApmcs to show.
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    ((JALRELIAApp) (activity.getApplicationContext())).mitaNexDao2.deleteByCodes(apmc, "0");
                    ((JALRELIAApp) (activity.getApplicationContext())).mitaNexDao2.insertAll(response.body().result, "APMCCode", apmc);
                    resultLayout.setVisibility(View.VISIBLE);
                }
                AppUtils.dismissProgress();
                showCachedApmcs(apmc);
            }

            @Override
            public void onFailure(Call<TotaledDataResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // After the error message, rows cached earlier are still shown.
                AppUtils.showNetworkError(activity);
                showCachedApmcs(apmc);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subfragment_arrivalpriceinfo, container, false);
        // fetchApmcs and its callbacks use this field for the network check, the progress dialog
        // and the DAO. The cast throws ClassCastException if the host is another activity.
        activity = (DashboardClickActivity) getActivity();
        // initViews runs first. The next step registers this page as the tab listener of the
        // MitaNexInfoFragment that holds it.
        initViews(v);
        ((MitaNexInfoFragment) getParentFragment()).setListener(this);
        return v;
    }

    @Override
    public void onPositionSelected(int id) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment was built without arguments.
        page = getArguments().getInt(ARG_PAGE);
    }
}
