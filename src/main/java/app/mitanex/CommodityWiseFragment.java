/*
 * Lets the user pick a commodity from a searchable dropdown and lists the price rows held for it
 * in mitaNexDao2, the store ApmcFragment also writes, here keyed by CommodityCode. Dropdown
 * entries come from commodityMitaNexDao. If that cache is empty, the entries are fetched from the
 * server, stored and sorted by the name in the current language. A selection goes to
 * fetchCommodityArrivals, which, when online, swaps the stored rows for this code with the
 * server's and then renders from the store. When offline or after a failure, it renders from the
 * store directly. Each view creation also starts a task that calls sendDeviceInfo with
 * COMMODITY_SCREEN when a network is available.
 */
package app.mitanex;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;

import app.databinding.ArrivalMarketListBinding;
import app.model.CommodityLabel;
import app.model.PriceRow;
import app.ui.MitaNexInfoAdapter;
import app.ui.StringDropdownAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;
import java.util.Collections;

import response.CommodityLabelListResponse;
import response.TotaledDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommodityWiseFragment extends Fragment {
    private StringDropdownAdapter dropdownAdapter;
    private MitaNexInfoAdapter directAdapter;
    private View emptyView;
    private DashboardClickActivity activity;
    ArrivalMarketListBinding binding;
    /**
     * Current dropdown source, set from the cache during setup or from the server list in
     * fetchCommodities; the click listener wraps it in a fresh adapter on every tap.
     */
    ArrayList<CommodityLabel> items = new ArrayList<>();
    /**
     * Position reported by the last item click, valid only against the adapter in dropdownAdapter
     * at that moment.
     */
    private int selectedPosition = 0;

    public CommodityWiseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commoditywise, container, false);
        // Throws ClassCastException unless a DashboardClickActivity hosts the fragment; the
        // background task uses this reference.
        this.activity = (DashboardClickActivity) getContext();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    private void setupViews(View view) {
        requireActivity().setTitle(getResources().getString(R.string.apmcDashboardCommodityWise));
        AppUtils.setRoundedTopBackground(binding.container, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        this.emptyView = view.findViewById(R.id.arraivalDirectCommodityEmpty);


        binding.autoCompleteView.setEditableMode(true);
        // The layout hint shows only while the field is unfocused and empty
        binding.autoCompleteView.focusListener = (v, hasFocus) -> {

            if (v == binding.autoCompleteView) {
                binding.searchInputLayout.setHintEnabled(hasFocus ? false : TextUtils.isEmpty(binding.autoCompleteView.getText()));
            }
        };
        // Any non-empty cached list skips the server entirely, so fetchCommodities runs only on an
        // empty or null cache.
        items = ((JALRELIAApp) requireActivity().getApplicationContext()).commodityMitaNexDao.findAll();
        if (items != null && items.size() > 0) {
            setDropdownAdapter(items);
        } else {
            fetchCommodities();
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.recycler.setLayoutManager(llm);

        // Suggestions open after one typed character.
        binding.autoCompleteView.setThreshold(1);
        // Rebuilding here lets a list fetched after setup reach the dropdown, and showDropDown
        // opens it with no text typed.
        binding.autoCompleteView.setOnClickListener(v -> {
            setDropdownAdapter(items);
            binding.autoCompleteView.showDropDown();
        });
        binding.autoCompleteView.setOnItemClickListener((parent, view1, position, id) -> {

            selectedPosition = position;
            binding.recycler.setVisibility(View.VISIBLE);
            // The list area is revealed before any data arrives; loadCachedCommodities decides
            // later whether rows or the empty view remain.
            binding.layout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // getItemName supplies the code used both for the request and for the CommodityCode
            // lookup in the store.
            fetchCommodityArrivals(dropdownAdapter.getItemName(selectedPosition));

        });
        // A new background task starts on each view creation; execute runs doInBackground off the
        // main thread.
        new CommodityPrefetchTask().execute();
    }


    private void setDropdownAdapter(ArrayList<CommodityLabel> dropdownItems) {
        // Keeping the newest adapter in the field keeps item-click positions consistent with what
        // the dropdown is showing.
        dropdownAdapter = new StringDropdownAdapter(getContext(), R.layout.row_dropdown, dropdownItems);
        binding.autoCompleteView.setAdapter(dropdownAdapter);
    }

    // Shows the cached rows for the commodity, or the empty view when there are none
    private void loadCachedCommodities(String commodityCode) {

        // The recycler is made visible and the empty view hidden first, so a previous empty state
        // does not stay when rows exist.
        binding.recycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        directAdapter = null;
        // Rows are matched on CommodityCode through findSortedBy. ApmcFragment matches APMCCode
        // through findByColumn on the same store.
        ArrayList<PriceRow> rowData = ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.findSortedBy("CommodityCode", commodityCode);
        if (rowData != null && rowData.size() > 0) {
            binding.container.setVisibility(View.VISIBLE);
            // The adapter gets two false flags here, where ApmcFragment passes a single true;
            // their effect is decided inside MitaNexInfoAdapter.
            directAdapter = new MitaNexInfoAdapter(requireActivity(), rowData, false, false);
            binding.recycler.setAdapter(directAdapter);

        } else {
            // When nothing is stored, the recycler is hidden while the container stays visible so
            // the empty view can appear.
            binding.recycler.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);

        }

    }

    // Loads the arrivals of a commodity, falling back to the cache when offline
    private void fetchCommodityArrivals(String commoditycode) {
        // When offline, the stored rows are shown at once, without a progress dialog.
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            loadCachedCommodities(commoditycode);
        } else {
            // Each callback path dismisses this dialog, including the detached ones.
            AppUtils.initProgress(requireActivity());
            // The commodity goes first and the second argument is empty, the reverse of
            // ApmcFragment's call to the same endpoint.
            ApiClient.getApi().getMitaNexInfoByCommodityWise(commoditycode, "").enqueue(new Callback<TotaledDataResponse>() {
                @Override
                public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
                    // Past this point requireActivity would throw IllegalStateException on a
                    // detached fragment, so the callback returns after closing the dialog.
                    if (!isAdded()) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    // Only a non-empty result replaces stored rows; deleteByCodes gets the code
                    // second here and first in ApmcFragment, with "0" in the other slot both
                    // times.
                    if (response.body() != null && (response.body().result != null && response.body().result.size() > 0)) {

                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.deleteByCodes("0", commoditycode);
                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "CommodityCode", commoditycode);
                        binding.container.setVisibility(View.VISIBLE);
                    }
                    AppUtils.dismissProgress();
                    // The list is always drawn from the store, so a fresh write and the cached
                    // path produce the same view.
                    loadCachedCommodities(commoditycode);

                }

                @Override
                public void onFailure(Call<TotaledDataResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    if (!isAdded()) {
                        return;
                    }
                    AppUtils.showNetworkError(requireActivity());
                    // After the error message, rows kept from earlier requests for this commodity
                    // are still shown.
                    loadCachedCommodities(commoditycode);
                }
            });
        }

    }

    private void fetchCommodities() {

        ApiClient.getApi().getCommoditiesForMitaNexInfo().enqueue(new Callback<CommodityLabelListResponse>() {


            @Override
            public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
                // Returning early also skips the deleteAll below, so a detached fragment leaves
                // the cache as it was.
                if (!isAdded()) {
                    return;
                }
                ((JALRELIAApp) requireActivity().getApplicationContext()).commodityMitaNexDao.deleteAll();
                // The cache was cleared just before this check, so a null body or result leaves it
                // empty and items unchanged.
                if (response.body() != null && response.body().result != null) {
                    ((JALRELIAApp) requireActivity().getApplicationContext()).commodityMitaNexDao.insertAll(response.body().result);

                    // Sorting happens after insertAll, so only the in-memory list is ordered; a
                    // later cached load keeps findAll's order.
                    items = response.body().result;
                    // Sort by the name in the selected app language
                    Collections.sort(items, (o1, o2) -> {
                        // The preference is re-read for every comparison; values other than
                        // LANGUAGE_ENGLISH pick getCommodityNameM.
                        int pref = (Integer) AppUtils.getPref(requireActivity(), AppConstants.LANGUAGE_PREF_KEY, AppConstants.LANGUAGE_ENGLISH);
                        String o1Name = pref == AppConstants.LANGUAGE_ENGLISH ? o1.getCommodityNameE() : o1.getCommodityNameM();
                        String o2Name = pref == AppConstants.LANGUAGE_ENGLISH ? o2.getCommodityNameE() : o2.getCommodityNameM();
                        // Case-sensitive code-unit order puts "Wheat" before "bajra", since 'W'
                        // (87) is below 'b' (98); a null name throws NullPointerException
                        // mid-sort.
                        return o1Name.compareTo(o2Name);
                    });
                    setDropdownAdapter(items);
                }


            }

            @Override
            public void onFailure(Call<CommodityLabelListResponse> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // Nothing is stored and the dropdown stays as it was; a later tap rebuilds it from
                // items.
                AppUtils.showNetworkError(requireActivity());

            }
        });
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
    }

    private class CommodityPrefetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Checked on the background thread; the task returns null and its post-execute hook
            // only calls super.
            if (AppUtils.isNetworkAvailable(activity))
                AppUtils.sendDeviceInfo(activity, AppConstants2.COMMODITY_SCREEN);

            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void execeptn) {
            super.onPostExecute(execeptn);
        }
    }
}
