/*
 * Lets the user pick an entry from a searchable dropdown of districts and lists price rows with
 * totals for it. The district list is read from a local DAO; when that is empty it is first
 * fetched from the API and stored, and the dropdown is built in the callback. Picking an item
 * requests fresh rows for its name, replaces the stored rows for that code on a non-empty result,
 * and then always reads the rows back from local storage to display them. Offline, on failure or
 * on an empty result, whatever rows are already stored are shown. A background task also sends
 * device info when the network is up.
 */
package app.mitanex;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.databinding.ArrivalDirectCommodityBinding;
import app.model.District;
import app.model.PriceRow;
import app.ui.MitaNexInfoAdapter;
import app.ui.SearchableDropdownAdapter;
import app.util.AppConstants2;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;

import response.DistrictListResponse;
import response.TotaledDataResponse;

public class DistrictCommodityFragment extends Fragment {

    /**
     * Set in onCreateView and used by PrepareDataTask off the main thread.
     */
    private DashboardClickActivity activity;

    private View emptyView;
    private SearchableDropdownAdapter dropdownAdapter;
    private MitaNexInfoAdapter resultsAdapter;
    /**
     * Index of the last picked dropdown item; it is used only to look up the item's name through
     * dropdownAdapter.getNameAt.
     */
    private int selectedPosition = 0;
    ArrivalDirectCommodityBinding binding;

    public DistrictCommodityFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_district_commoditywise, container, false);
        // The cast throws ClassCastException if the host activity is not a DashboardClickActivity.
        activity = (DashboardClickActivity) getActivity();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    private void setupViews(View parent) {

        getActivity().setTitle(getResources().getString(R.string.apmcDashboardDistrictCommodityWise));
        AppUtils.setRoundedTopBackground(binding.spinnerLayout, getActivity(), 0, 0, getActivity().getColor(R.color.reyclerview_cell_bg));
        emptyView = parent.findViewById(R.id.arraivalDirectCommodityEmpty);
        binding.commoditySpinner.setEditableMode(true);
        binding.commoditySpinner.focusChangeListener = this::onFocusChanged;

        ArrayList<District> districts = ((JALRELIAApp) getActivity().getApplicationContext()).apmcDistrictPriceDao.getAll();

        // With stored districts the adapter is built now; otherwise fetchCommodities builds it
        // once the network list has been saved.
        if (districts != null && districts.size() > 0) {
            showDropdownAdapter();
        } else {
            fetchCommodities();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Filtering starts after a single typed character.
        binding.commoditySpinner.setThreshold(1);
        binding.commoditySpinner.setOnClickListener(this::onDropdownClick);
        binding.commoditySpinner.setOnItemClickListener(this::onDropdownItemSelected);
        // The task only posts device info and does not wait on or change the views.
        new PrepareDataTask().execute();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (v == binding.commoditySpinner) {
            // The hint is hidden while focused, and shown after focus leaves only if nothing has
            // been typed.
            binding.inputLayout.setHintEnabled(hasFocus ? false : TextUtils.isEmpty(binding.commoditySpinner.getText()));
        }
    }

    private void onDropdownClick(View v) {
        // The adapter is rebuilt on each click, so it picks up districts stored since the last
        // build, including after a failed first fetch left the spinner with no adapter.
        showDropdownAdapter();
        binding.commoditySpinner.showDropDown();
    }

    private void onDropdownItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.rsLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The item's name, not its position or id, is passed on as the code used for the request
        // and the local lookup.
        loadApmcData(dropdownAdapter.getNameAt(selectedPosition));
    }

    private void showDropdownAdapter() {
        ArrayList<District> districts = ((JALRELIAApp) getActivity().getApplicationContext()).apmcDistrictPriceDao.getAll();
        dropdownAdapter = new SearchableDropdownAdapter(getActivity(), R.layout.row_dropdown, districts);
        binding.commoditySpinner.setAdapter(dropdownAdapter);
    }

    private class PrepareDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... unused) {
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.DEVICE_INFO_SOURCE);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }


    /**
     * Offline, the request is skipped and only stored rows are shown; online, a progress dialog is
     * shown, the request is sent with an empty first argument, and each callback path dismisses
     * the dialog.
     */
    private void loadApmcData(String commodityId) {

        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showResults(commodityId);
        } else {
            AppUtils.initProgress(getActivity());
            ApiClient.getApi().getMitaNexInfoByDistrictWise("", commodityId).enqueue(new Callback<TotaledDataResponse>() {
                @Override
                public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
                    // If the fragment is detached by the time the response arrives, only the
                    // progress dialog is dismissed, so no view or DAO is reached through a null
                    // activity.
                    if (getActivity() == null) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    if (response.body() != null) {
                        // Stored rows are replaced only when the result has at least one entry; a
                        // null body or an empty result keeps the old rows, which showResults then
                        // displays.
                        if (response.body().result != null && response.body().result.size() > 0) {
                            // delete old data for this commodity
                            ((JALRELIAApp) getActivity().getApplicationContext()).mitaNexDao2.deleteByCodes(commodityId, "0");
                            ((JALRELIAApp) getActivity().getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "APMCCode", commodityId);
                            binding.spinnerLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    AppUtils.dismissProgress();
                    showResults(commodityId);
                }

                @Override
                public void onFailure(Call<TotaledDataResponse> call, Throwable t) {
                    if (getActivity() == null) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    AppUtils.dismissProgress();
                    // After the error is shown, any cached rows for the code are still displayed.
                    AppUtils.showNetworkError(getActivity());
                    showResults(commodityId);
                }
            });
        }
    }

    /**
     * Reads the rows for apmcCode back from the DAO; a non-empty list gets a fresh adapter, and a
     * null or empty list hides the list and shows the empty view instead.
     */
    private void showResults(String apmcCode) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Dropped first so an empty lookup leaves no adapter from an earlier item.
        resultsAdapter = null;

        ArrayList<PriceRow> list = ((JALRELIAApp) getActivity().getApplicationContext()).mitaNexDao2.findWithTotals("APMCCode", apmcCode);
        if (list != null && list.size() > 0) {
            binding.spinnerLayout.setVisibility(View.VISIBLE);
            resultsAdapter = new MitaNexInfoAdapter(getActivity(), list, true, true);
            binding.recyclerView.setAdapter(resultsAdapter);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            // The spinner area stays visible in both branches so another item can still be picked.
            binding.spinnerLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces the stored district list with the API result and then rebuilds the dropdown from
     * storage.
     */
    private void fetchCommodities() {
        ApiClient.getApi().getDistrictCommodityWisePriceInfo().enqueue(new Callback<DistrictListResponse>() {
            @Override
            public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                if (getActivity() == null) {
                    return;
                }
                ((JALRELIAApp) getActivity().getApplicationContext()).apmcDistrictPriceDao.deleteAll();
                // The stored list is cleared before this check, so a response with a null body
                // leaves it empty and the dropdown is rebuilt with no entries.
                if (response.body() != null) {
                    ((JALRELIAApp) getActivity().getApplicationContext()).apmcDistrictPriceDao.insertAll(response.body().result);
                }
                showDropdownAdapter();
            }

            @Override
            public void onFailure(Call<DistrictListResponse> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // The dropdown gets no adapter here; onDropdownClick builds one later from
                // whatever is stored.
                AppUtils.showNetworkError(getActivity());
            }
        });
    }
}
