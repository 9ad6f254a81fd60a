/*
 * Lets the user pick a commodity from a searchable dropdown and then lists arrival records for it
 * from privateCommodityArrivalDao. setupViews reads the commodities from the local store and wires
 * the dropdown and list only when there is at least one. Choosing an entry passes its code to
 * fetchCommodityList. With a network, fetchCommodityList asks the API and stores a non-empty reply
 * for that code. Whether the reply was stored or the device is offline or the call failed, the
 * list comes from the local store through showCachedList.
 */
package app.mitanex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import api.ApiClient;

import app.databinding.ArrivalDirectCommodityBinding3;

import app.model.CommodityName;
import app.model.TradeRecordAlt;

import app.util.AppUtils;

import response.DatedDataListResponse;

import java.util.ArrayList;

public class PrivateCommodityFragment extends Fragment {
    private PrivateCommodityListAdapter commodityAdapter;
    /**
     * Filled from privateCommodityMitaNexDao in setupViews; both places that build a dropdown
     * adapter use this list.
     */
    ArrayList<CommodityName> commodities = new ArrayList<>();
    private DashboardClickActivity activity;
    ArrivalDirectCommodityBinding3 binding;
    private VarietyDropdownAdapter dropdownAdapter;
    private View emptyView;
    private int page;
    /**
     * A position in the dropdown's filtered list, not in commodities.
     */
    private int selectedIndex = 0;

    private void setupViews(final View view) {
        AppUtils.setRoundedTopBackground(this.binding.linearLayout, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        this.emptyView = view.findViewById(R.id.arraivalDirectCommodityEmpty);
        this.binding.commoditySpinner.setEditableMode(true);
        // The focus listener is assigned as a field of the spinner view, and onFocusChanged
        // toggles the floating hint.
        this.binding.commoditySpinner.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view2, boolean z) {
                PrivateCommodityFragment.this.onFocusChanged(view2, z);
            }
        };
        this.commodities = ((JALRELIAApp) requireActivity().getApplicationContext()).privateCommodityMitaNexDao.findAll();
        ArrayList<CommodityName> arrayList = this.commodities;
        // With no stored commodities, the adapter, layout manager and listeners are never set, so
        // nothing on this screen can start a fetch.
        if (arrayList != null && arrayList.size() > 0) {
            this.dropdownAdapter = new VarietyDropdownAdapter(getActivity(), R.layout.row_dropdown, this.commodities);
            this.binding.commoditySpinner.setAdapter(this.dropdownAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.binding.commodityRecycler.setLayoutManager(linearLayoutManager);
            // A threshold of 1 opens suggestions after the first typed character.
            this.binding.commoditySpinner.setThreshold(1);
            this.binding.commoditySpinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    PrivateCommodityFragment.this.onDropdownClick(view2);
                }
            });
            this.binding.commoditySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView adapterView, View view2, int i, long j) {
                    PrivateCommodityFragment.this.onItemSelected(adapterView, view2, i, j);
                }
            });
        }
    }

    private void onFocusChanged(View view, boolean z) {
        if (view == this.binding.commoditySpinner) {
            // The hint is enabled only when the field has lost focus and is empty. Gaining focus
            // gives false, and leaving with "ri" typed also gives false.
            this.binding.arrivalHintLayout.setHintEnabled(!z ? TextUtils.isEmpty(this.binding.commoditySpinner.getText()) : false);
        }
    }

    private void onDropdownClick(View view) {
        // A fresh adapter over the full list is set on every click, so a filter left from earlier
        // typing no longer narrows the suggestions.
        this.dropdownAdapter = new VarietyDropdownAdapter(getActivity(), R.layout.row_dropdown, this.commodities);
        this.binding.commoditySpinner.setAdapter(this.dropdownAdapter);
        // Both hints are set to a single space while the list is open, which replaces the hint
        // text.
        this.binding.arrivalHintLayout.setHint(" ");
        this.binding.commoditySpinner.setHint(" ");
        this.binding.commoditySpinner.showDropDown();
    }

    private void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // i indexes the current adapter's filtered list, and getValueAt reads the code from that
        // same list.
        this.selectedIndex = i;
        // 0 is View.VISIBLE and 8 is View.GONE, so the list and rsLayout are shown and the empty
        // view is hidden before loading starts.
        this.binding.commodityRecycler.setVisibility(0);
        this.binding.rsLayout.setVisibility(0);
        this.emptyView.setVisibility(8);
        fetchCommodityList(this.dropdownAdapter.getValueAt(this.selectedIndex));
    }

    /**
     * The page number travels as the ARG_PAGE argument, which the framework keeps when it
     * re-creates the fragment, and onCreate reads it back.
     */
    public static PrivateCommodityFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_PAGE", i);
        PrivateCommodityFragment privateCommodityFragment = new PrivateCommodityFragment();
        privateCommodityFragment.setArguments(bundle);
        return privateCommodityFragment;
    }

    /**
     * Reads every stored record for the code. It shows them in a new adapter, or, when there are
     * none, hides the list and shows the empty view; linearLayout ends up visible in both cases.
     */
    private void showCachedList(String str) {
        this.binding.commodityRecycler.setVisibility(0);
        this.emptyView.setVisibility(8);
        // Cleared first, so it holds null when the empty branch returns.
        this.commodityAdapter = null;
        ArrayList<TradeRecordAlt> list = ((JALRELIAApp) requireActivity().getApplicationContext()).privateCommodityArrivalDao.findBy("CommodityCode", str);
        if (list == null || list.size() <= 0) {
            this.binding.commodityRecycler.setVisibility(8);
            this.binding.linearLayout.setVisibility(0);
            this.emptyView.setVisibility(0);
            return;
        }
        this.binding.linearLayout.setVisibility(0);
        this.commodityAdapter = new PrivateCommodityListAdapter(getActivity(), list, false);
        this.binding.commodityRecycler.setAdapter(this.commodityAdapter);
    }

    private void fetchCommodityList(final String str) {
        // this.activity is set in onCreateView, so this method only works after the view has been
        // created.
        if (!AppUtils.isNetworkAvailable(this.activity)) {
            showCachedList(str);
            return;
        }
        AppUtils.initProgress(this.activity);
        ApiClient.getApi().getMitaNexInfoByPrivateCommodityWise(str).enqueue(new Callback<DatedDataListResponse>() {
            @Override
            public void onResponse(Call<DatedDataListResponse> apiCall, Response<DatedDataListResponse> apiResponse) {
                // The reply can arrive after the fragment has been detached. In that case only the
                // progress is dismissed, because requireActivity would throw.
                if (!PrivateCommodityFragment.this.isAdded()) {
                    AppUtils.dismissProgress();
                    return;
                }
                DatedDataListResponse body = apiResponse.body();
                // The stored rows for the code are replaced through deleteByCodes and insertAll
                // only when the reply has at least one record. An empty or missing result keeps
                // the old rows.
                if (body != null && body.result != null && body.result.size() > 0) {
                    ((JALRELIAApp) PrivateCommodityFragment.this.requireActivity().getApplicationContext()).privateCommodityArrivalDao.deleteByCodes("", str);
                    ((JALRELIAApp) PrivateCommodityFragment.this.requireActivity().getApplicationContext()).privateCommodityArrivalDao.insertAll(body.result, "CommodityCode", str);
                    PrivateCommodityFragment.this.binding.linearLayout.setVisibility(0);
                }
                AppUtils.dismissProgress();
                // Called after any reply, so the screen shows what the store holds rather than the
                // reply itself.
                PrivateCommodityFragment.this.showCachedList(str);
            }

            @Override
            public void onFailure(Call<DatedDataListResponse> apiCall, Throwable th) {
                AppUtils.dismissProgress();
                // The error is shown before the isAdded check, so it appears even after the
                // fragment has been detached.
                AppUtils.showNetworkError(PrivateCommodityFragment.this.activity);
                if (!PrivateCommodityFragment.this.isAdded()) {
                    return;
                }
                PrivateCommodityFragment.this.showCachedList(str);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ArrivalDirectCommodityBinding3) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_frag_arrival_price_private_commodity, viewGroup, false);
        // The host must be a DashboardClickActivity, or this cast throws.
        this.activity = (DashboardClickActivity) getActivity();
        // Runs on every view creation, so the dropdown is rebuilt from the store each time.
        setupViews(this.binding.getRoot());
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.page = getArguments().getInt("ARG_PAGE");
        }
    }
}
