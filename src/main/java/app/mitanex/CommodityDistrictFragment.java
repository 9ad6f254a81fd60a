/*
 * Lets the user pick a commodity from an editable dropdown and shows district-wise price rows for
 * it in a list. The commodity list comes from the local store when it has rows; otherwise it comes
 * from the network, which also refills the store. Picking an item fetches fresh rows when online,
 * replaces the cached rows for that code, and then renders from the local store. Offline use and
 * failed requests therefore show whatever was cached. setupViews must run after the binding is
 * inflated, because every handler it wires reads that binding.
 */
package app.mitanex;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;

import app.databinding.ArrivalDirectCommodityBinding2;
import app.model.CommodityLabel;
import app.model.PriceRow;
import app.ui.MitaNexInfoAdapter;
import app.ui.StringDropdownAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;
import java.util.Collections;

import response.CommodityLabelListResponse;
import response.TotaledDataResponse;

public class CommodityDistrictFragment extends Fragment {
    ArrivalDirectCommodityBinding2 binding;
    private MitaNexInfoAdapter commodityAdapter;
    /**
     * Dropdown source. setupViews replaces it with the cached list, loadAllCommodities with the
     * sorted network list, and onSearchClick reads it again to rebuild the adapter.
     */
    ArrayList<CommodityLabel> commodities = new ArrayList<>();
    private StringDropdownAdapter districtAdapter;
    private View emptyView;
    /**
     * Position of the last pick in the dropdown's current list; it is only read right after
     * onItemSelected sets it.
     */
    private int selectedPosition = 0;
    /**
     * Host activity captured in onCreateView; only the background device-info task uses it.
     */
    private DashboardClickActivity activity;


    private void setupViews(View view) {

        requireActivity().setTitle(getResources().getString(R.string.apmcDashboardCommodityDistrictWise));
        AppUtils.setRoundedTopBackground(binding.commodityContainer,requireActivity(),0,0,
                requireActivity().getColor(R.color.reyclerview_cell_bg));
        //init empty view
        emptyView = view.findViewById(com.jalrelia.R.id.arraivalDirectCommodityEmpty);
        binding.commoditySpinner.setEditableMode(true);
        binding.commoditySpinner.focusChangeListener = ((focusedView, hasFocus) -> onFocusChanged(focusedView, hasFocus));


        // Cached commodities come first. A null or empty result triggers the network load, which
        // fills the dropdown later from its own callback.
        ArrayList<CommodityLabel> res = ((JALRELIAApp) requireActivity().getApplicationContext()).districtCommodityDao.findAllOrdered();
        commodities = res;
        if (commodities != null && commodities.size() > 0) {
            showCommodities(commodities);
        } else {
            loadAllCommodities();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.commodityRecycler.setLayoutManager(layoutManager);
        // With a threshold of 1, suggestions start after the first typed character.
        binding.commoditySpinner.setThreshold(1);


        binding.commoditySpinner.setOnClickListener(v -> {
            onSearchClick(v);
        });


        binding.commoditySpinner.setOnItemClickListener((parent, view1, position, rowId) -> {
            onItemSelected(parent, view1,position,rowId);
        });

        // Runs the device-info report off the main thread on every view creation; the task sends
        // nothing when there is no connection.
        new CommodityLoadTask().execute();

    }

    /**
     * Enables the floating hint only when the field is unfocused and empty. For example, losing
     * focus with the text "Onion" still in the field keeps the hint off.
     */
    private void onFocusChanged(View view1, boolean hasFocus) {
        if (view1 == binding.commoditySpinner) {
            binding.commodityHintLayout.setHintEnabled(!hasFocus && TextUtils.isEmpty(binding.commoditySpinner.getText()));
        }
    }

    private void onSearchClick(View v) {
        // Rebuild the adapter with the full list before showing the dropdown.
        showCommodities(commodities);
        binding.commoditySpinner.showDropDown();
    }

    /**
     * Reveals the list and its header and hides the empty view before the data arrives;
     * loadCommodityMarkets may hide the list again when no rows are cached.
     */
    private void onItemSelected(AdapterView<?> parent, View view1, int position, long rowId) {
        selectedPosition = position;
        binding.commodityRecycler.setVisibility(View.VISIBLE);
        binding.rsLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        fetchCommodityData(districtAdapter.getItemName(selectedPosition));
    }

    /**
     * A new adapter is built on each call, so the dropdown always reflects the list passed in. The
     * same adapter is kept in districtAdapter, so onItemSelected resolves positions against the
     * list the user actually saw.
     */
    private void showCommodities(ArrayList<CommodityLabel> commodities) {
        StringDropdownAdapter adapter1 = new StringDropdownAdapter(getActivity(), R.layout.row_dropdown, commodities);
        districtAdapter = adapter1;
        binding.commoditySpinner.setAdapter(districtAdapter);
    }

    /**
     * Offline, rows are rendered straight from the cache and no request is made.
     */
    private void fetchCommodityData(final String commCode) {

        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            loadCommodityMarkets(commCode);
        } else {
            // The progress indicator opened here is closed on every callback path, including when
            // the fragment has already been detached.
            AppUtils.initProgress(requireActivity());
            ApiClient.getApi().getMitaNexInfoByDistrictWise(commCode, "").enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
                    // A detached fragment has no activity or views to update, so the callback only
                    // closes the progress indicator.
                    if (!isAdded()) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    // The cache is only touched for a non-empty result; a missing body or an empty
                    // list keeps the old rows, which are then shown.
                    if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                        // Replace the cached rows for this commodity with the fresh result
                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.deleteByCodes("0", commCode);
                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "CommodityCode", commCode);
                        binding.commodityContainer.setVisibility(View.VISIBLE);
                    }
                    AppUtils.dismissProgress();
                    // Rendering always reads back from the store, so the screen shows exactly what
                    // was just saved, or the older cache when nothing was saved.
                    loadCommodityMarkets(commCode);
                }

                @Override
                public void onFailure(Call<TotaledDataResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    if (!isAdded()) {
                        return;
                    }
                    AppUtils.showNetworkError(requireActivity());
                    loadCommodityMarkets(commCode);
                }
            });
        }

    }

    /**
     * Queries the cached rows with totals by commodity code, then either shows them through a new
     * adapter or swaps the list for the empty view. The container is made visible in both
     * branches.
     */
    private void loadCommodityMarkets(String commCode) {
        binding.commodityRecycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The previous adapter reference is dropped first, so a lookup with no rows leaves no
        // stale adapter in the field.
        commodityAdapter = null;
        ArrayList<PriceRow> res = ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.findWithTotals("CommodityCode", commCode);
        if (res != null && res.size() > 0) {
            binding.commodityContainer.setVisibility(View.VISIBLE);
            commodityAdapter = new MitaNexInfoAdapter(getActivity(), res,null);
            binding.commodityRecycler.setAdapter(commodityAdapter);
        } else {
            binding.commodityRecycler.setVisibility(View.GONE);
            binding.commodityContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the full commodity list, replaces the cached table with it, sorts it by
     * display-language name and rebuilds the dropdown. No progress indicator is opened by this
     * request.
     */
    private void loadAllCommodities() {
        ApiClient.getApi().getCommoditiesDistrictWisePriceInfo().enqueue(new Callback<>() {

            @Override
            public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
                if (!isAdded()) {
                    return;
                }
                ((JALRELIAApp) requireActivity().getApplicationContext()).districtCommodityDao.deleteAll();
                if (response.body() != null) {
                    ((JALRELIAApp) requireActivity().getApplicationContext()).districtCommodityDao.insertAll(response.body().result);
                }
                // A null body still clears the cached table above but leaves the dropdown as it
                // was.
                if (response.body() == null) {
                    return;
                }
                commodities = response.body().result;
                // Only this network path sorts here; the cached path relies on the order
                // findAllOrdered returns.
                Collections.sort(commodities, (com1, com2) -> compareCommodities(com1, com2));
                showCommodities(commodities);
            }

            @Override
            public void onFailure(Call<CommodityLabelListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (!isAdded()) {
                    return;
                }
                AppUtils.showNetworkError(requireActivity());
            }
        });
    }

    /**
     * Orders by getCommodityNameE when the stored language preference is English, otherwise by
     * getCommodityNameM. The preference is read again on each comparison.
     */
    private int compareCommodities(CommodityLabel com1, CommodityLabel com2) {
        int loc=((Integer) AppUtils.getPref(requireActivity(), AppConstants.PREF_LANGUAGE, AppConstants.LANG_ENGLISH)).intValue();
        String s1= loc==AppConstants.LANG_ENGLISH?com1.getCommodityNameE():com1.getCommodityNameM();
        String s2= loc==AppConstants.LANG_ENGLISH?com2.getCommodityNameE():com2.getCommodityNameM();

        // String.compareTo compares UTF-16 code units, so it is case-sensitive. For example,
        // "Onion" sorts before "apple" because 'O' (79) is less than 'a' (97).
        return s1.compareTo(s2);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_district, container, false);
        // The host must be a DashboardClickActivity; any other host makes this cast throw.
        activity=(DashboardClickActivity) getActivity();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reports device info for the district-commodity page on a background thread; the pre and post
     * hooks do nothing beyond the defaults.
     */
    private class CommodityLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Without a connection the report is skipped rather than attempted.
            if (!AppUtils.isNetworkAvailable(activity))
                return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.PAGE_COMMODITY_DISTRICT);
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
