/*
 * Lets the user pick an APMC from a searchable dropdown and then lists the price rows stored for
 * it. The dropdown is filled from the app-level apmcMitaNexDao cache. When that cache is empty,
 * the list is fetched from the server, which also refills the cache and sorts by the name in the
 * current language. Picking an entry calls fetchArrivals, which, when online, replaces the rows
 * kept for that code in mitaNexDao2 and then renders from that store through loadCachedArrivals.
 * Online, offline and failed requests therefore all display stored data while the fragment is
 * attached. Each view creation also starts a background task that calls sendDeviceInfo with
 * APMC_SCREEN when a network is available.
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

import app.databinding.ListScreenBinding;
import app.model.ApmcSummary;
import app.model.PriceRow;
import app.ui.MitaNexInfoAdapter;
import app.ui.CategoryDropdownAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;
import java.util.Collections;

import response.ApmcListResponse;
import response.TotaledDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApmcFragment extends Fragment {

    private CategoryDropdownAdapter dropdownAdapter;
    private MitaNexInfoAdapter directAdapter;
    private View emptyView;
    private DashboardClickActivity activity;
    ListScreenBinding binding;
    /**
     * Source list for the dropdown. It is replaced by the cached list in setupViews or by the
     * fetched list in fetchApmcList, and the click listener builds a new adapter from whatever it
     * holds at tap time.
     */
    ArrayList<ApmcSummary> items = new ArrayList<>();
    /**
     * Position of the last tapped suggestion, read against the adapter currently held in
     * dropdownAdapter.
     */
    private int selectedPosition = 0;

    public ApmcFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apmc, container, false);
        // The cast throws ClassCastException if any other activity hosts this fragment; the field
        // is what the background task reads.
        this.activity = (DashboardClickActivity) getContext();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    private void setupViews(View view) {
        requireActivity().setTitle(getResources().getString(R.string.apmcDashboardApmcs));
        AppUtils.setRoundedTopBackground(binding.containerLayout, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        this.emptyView = view.findViewById(R.id.arraivalDirectCommodityEmpty);


        binding.autoCompleteInput.setEditableMode(true);
        // The layout hint shows only while the field is unfocused and empty
        binding.autoCompleteInput.focusListener = (v, hasFocus) -> {

            if (v == binding.autoCompleteInput) {
                binding.searchLayout.setHintEnabled(hasFocus ? false : TextUtils.isEmpty(binding.autoCompleteInput.getText()));
            }
        };
        // A non-empty cached list is used as is, with no server call and no re-sort, so this
        // screen only reloads the list from the server when the cache is empty.
        items = ((JALRELIAApp) requireActivity().getApplicationContext()).apmcMitaNexDao.getAll();
        if (items != null && items.size() > 0) {
            setDropdownAdapter(items);
        } else {
            fetchApmcList();
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.listRecycler.setLayoutManager(llm);

        // With a threshold of 1, suggestions appear after the first typed character.
        binding.autoCompleteInput.setThreshold(1);
        // A tap rebuilds the adapter from items, which picks up a list that arrived from the
        // server after setup, and opens the dropdown without any typing.
        binding.autoCompleteInput.setOnClickListener(v -> {
            setDropdownAdapter(items);
            binding.autoCompleteInput.showDropDown();
        });
        binding.autoCompleteInput.setOnItemClickListener((parent, view1, position, id) -> {

            selectedPosition = position;
            // The list area is shown before the request starts; loadCachedArrivals later decides
            // between rows and the empty view.
            binding.listRecycler.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The value from getItemName is what both the server query and the APMCCode lookup
            // receive.
            fetchArrivals(dropdownAdapter.getItemName(selectedPosition));

        });
        // execute runs doInBackground off the main thread; a new task starts each time the view is
        // created.
        new ApmcPrefetchTask().execute();
    }


    private void setDropdownAdapter(ArrayList<ApmcSummary> dropdownItems) {
        // Replacing the field matters because item clicks resolve positions against whichever
        // adapter was set last.
        dropdownAdapter = new CategoryDropdownAdapter(getContext(), R.layout.row_dropdown, dropdownItems);
        binding.autoCompleteInput.setAdapter(dropdownAdapter);
    }

    // Shows the cached rows for the APMC, or the empty view when there are none
    private void loadCachedArrivals(String apmcCode) {

        binding.listRecycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        directAdapter = null;
        // Reads whatever mitaNexDao2 holds under APMCCode for this code, whether written just now
        // by fetchArrivals or in an earlier session.
        ArrayList<PriceRow> rowData = ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.findByColumn("APMCCode", apmcCode);
        if (rowData != null && rowData.size() > 0) {
            binding.containerLayout.setVisibility(View.VISIBLE);
            directAdapter = new MitaNexInfoAdapter(requireActivity(), rowData, true);
            binding.listRecycler.setAdapter(directAdapter);
        } else {
            // The container stays visible in the empty case so the empty view has room to show.
            binding.listRecycler.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);

        }

    }


    private void fetchApmcList() {

        ApiClient.getApi().getApmcForMitaNexInfo().enqueue(new Callback<ApmcListResponse>() {


            @Override
            public void onResponse(Call<ApmcListResponse> call, Response<ApmcListResponse> response) {
                // requireActivity throws IllegalStateException once the fragment is detached, so
                // each callback checks isAdded before touching it.
                if (!isAdded()) {
                    return;
                }
                ((JALRELIAApp) requireActivity().getApplicationContext()).apmcMitaNexDao.deleteAll();
                // The table was already cleared, so with a null body or null result it stays empty
                // and items keeps its earlier value.
                if (response.body() != null && response.body().result != null) {
                    ((JALRELIAApp) requireActivity().getApplicationContext()).apmcMitaNexDao.insertAll(response.body().result);

                    // insertAll runs before sorting, so only this in-memory list is sorted; a
                    // later launch shows getAll's order unsorted.
                    items = response.body().result;
                    // Sort by the name in the selected app language
                    Collections.sort(items, (o1, o2) -> {
                        // The language preference is read inside the comparator, once per
                        // comparison; any value other than LANGUAGE_ENGLISH selects getNameM.
                        int pref = (Integer) AppUtils.getPref(requireActivity(), AppConstants.LANGUAGE_PREF_KEY, AppConstants.LANGUAGE_ENGLISH);
                        String o1Name = pref == AppConstants.LANGUAGE_ENGLISH ? o1.getNameE() : o1.getNameM();
                        String o2Name = pref == AppConstants.LANGUAGE_ENGLISH ? o2.getNameE() : o2.getNameM();
                        // String.compareTo compares UTF-16 code units, so "Pune" sorts before
                        // "akola" because 'P' (80) is below 'a' (97). A null name throws
                        // NullPointerException and stops the sort.
                        return o1Name.compareTo(o2Name);
                    });
                    setDropdownAdapter(items);
                }

            }

            @Override
            public void onFailure(Call<ApmcListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (!isAdded()) {
                    return;
                }
                // Nothing is stored on failure and the dropdown is left as it was; a later tap
                // rebuilds it from items.
                AppUtils.showNetworkError(requireActivity());

            }
        });

    }

    private void fetchArrivals(String apmc) {
        // When offline, the stored rows are shown directly, with no progress dialog.
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            loadCachedArrivals(apmc);
        } else {
            // Every callback path below dismisses this dialog, including the detached ones.
            AppUtils.initProgress(requireActivity());
            // The first argument is empty and the APMC goes second; CommodityWiseFragment calls
            // the same endpoint with the order reversed.
            ApiClient.getApi().getMitaNexInfoByCommodityWise("", apmc).enqueue(new Callback<TotaledDataResponse>() {
                @Override
                public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
                    if (!isAdded()) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    // Only a non-empty result replaces the stored rows; an empty or missing one
                    // leaves earlier rows in place for loadCachedArrivals to show.
                    if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {

                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.deleteByCodes(apmc, "0");
                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "APMCCode", apmc);
                        binding.containerLayout.setVisibility(View.VISIBLE);
                    }
                    AppUtils.dismissProgress();
                    // Rendering from the store rather than from the response makes this path show
                    // the same data the offline path would.
                    loadCachedArrivals(apmc);
                }

                @Override
                public void onFailure(Call<TotaledDataResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    if (!isAdded()) {
                        return;
                    }
                    AppUtils.showNetworkError(requireActivity());
                    // After the error message, any rows stored earlier for this APMC are still
                    // shown.
                    loadCachedArrivals(apmc);
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
    }

    private class ApmcPrefetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The network check runs on the background thread; the task returns null, so
            // onPostExecute gets nothing to act on.
            if (AppUtils.isNetworkAvailable(activity))
                AppUtils.sendDeviceInfo(activity, AppConstants2.APMC_SCREEN);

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
