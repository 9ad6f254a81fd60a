/*
 * Lets the user pick a private market from a filterable dropdown and shows that market's arrival
 * and price records. Markets come only from the local store; if the store holds none, the
 * dropdown, the list and the device-info report are never set up. Picking a market fetches fresh
 * records when online, replaces the cached rows for that market code, and then renders from the
 * store. Offline use and failed requests therefore show cached data. The fragment also registers
 * as the page listener of a parent PrivateMarketFragment when it has one.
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

import app.databinding.ArrivalMarketBinding;
import app.model.Market2;
import app.model.TradeRecordExt;
import app.util.AppConstants2;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;

import response.DatedPageListResponse;

public class PrivateMarketFragment2 extends Fragment implements PrivateMarketFragment.OnPageSelectedListener {
    /**
     * The 1-based page number, read from the arguments in onCreate.
     */
    private int pageIndex;
    ArrivalMarketBinding binding;
    private SuggestionAdapter suggestionAdapter;
    private View emptyView;
    private MitaNexAdapter marketAdapter;
    /**
     * Dropdown source loaded from the store in setupViews; onSearchClick rebuilds the adapter from
     * it.
     */
    ArrayList<Market2> markets = new ArrayList<>();
    private DashboardClickActivity activity;
    private int selectedPosition = 0;

    private void setupViews(View view) {
        AppUtils.setRoundedTopBackground(binding.marketSpinnerContainer,requireActivity(),0,0,
                requireActivity().getColor(R.color.reyclerview_cell_bg));
        // Registers for page changes with the tab host that holds this page, if there is one.
        PrivateMarketFragment fragment = (PrivateMarketFragment) getParentFragment();
        if (fragment != null) {
            fragment.setPageListener(this);
        }

        binding.marketSpinner.setEditableMode(true);
        binding.marketSpinner.focusChangeListener = ((focusedView, hasFocus) -> onFocusChanged(focusedView, hasFocus));
        emptyView =view.findViewById(R.id.arrivalDirectMarketEmpty);

        markets = ((JALRELIAApp) requireActivity().getApplicationContext()).privateMarketCommodityDao.findAllOrdered();
        // Everything below depends on a non-empty cache; with no markets, the spinner gets no
        // adapter or handlers and the recycler no layout manager.
        if (markets != null && markets.size() > 0) {
            SuggestionAdapter adapter1 = new SuggestionAdapter(getActivity(), R.layout.row_dropdown, markets);
            suggestionAdapter=adapter1;
            binding.marketSpinner.setAdapter(adapter1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.arrivalRecycler.setLayoutManager(layoutManager);
            binding.marketSpinner.setThreshold(1);

            binding.marketSpinner.setOnClickListener(v -> onSearchClick(v));

            binding.marketSpinner.setOnItemClickListener((parent, view1, position, rowId) -> onItemSelected(parent,view1,position,rowId));
            // The device-info report is also sent only when markets exist.
            new PrivateMarketLoadTask().execute();
        }
    }

    /**
     * The hint shows only while the field is unfocused and its text is empty.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (view == binding.marketSpinner) {
            binding.marketHintInput.setHintEnabled(!hasFocus && TextUtils.isEmpty(binding.marketSpinner.getText()));
        }
    }

    private void onSearchClick(View v) {
        // Rebuild the adapter with the full list before showing the dropdown.
        SuggestionAdapter adapter1 = new SuggestionAdapter(getActivity(), R.layout.row_dropdown, markets);
        suggestionAdapter=adapter1;
        binding.marketSpinner.setAdapter(adapter1);
        binding.marketSpinner.showDropDown();
    }

    /**
     * The position refers to the adapter's filtered list, and getNameAt reads that same list, so
     * the code matches the row tapped even after typing narrowed the choices. For example, when
     * only the third market matches, position 0 yields the third market's code.
     */
    private void onItemSelected(AdapterView<?> parent, View view1, int position, long rowId) {
        selectedPosition = position;
        binding.arrivalRecycler.setVisibility(View.VISIBLE);
        binding.linearRs.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        fetchMarketData(suggestionAdapter.getNameAt(selectedPosition));
    }

    /**
     * The 1-based page number is stored under "ARG_PAGE" and read back in onCreate.
     */
    public static PrivateMarketFragment2 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        PrivateMarketFragment2 frag2 = new PrivateMarketFragment2();
        frag2.setArguments(args);
        return frag2;
    }

    /**
     * Shows cached records for one market code: a new MitaNexAdapter when rows exist, otherwise
     * the empty view in place of the list. The container stays visible either way.
     */
    private void loadMarketsByApmc(String marketCode) {
        binding.arrivalRecycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The old adapter reference is cleared first, so an empty lookup leaves no stale adapter
        // in the field.
        marketAdapter = null;
        ArrayList<TradeRecordExt> res1 = ((JALRELIAApp) requireActivity().getApplicationContext()).privateMarketArrivalDao.findBy("APMCCode", marketCode);
        if (res1 != null && res1.size() > 0) {
            binding.marketSpinnerContainer.setVisibility(View.VISIBLE);
            marketAdapter = new MitaNexAdapter(getActivity(), res1, false);
            binding.arrivalRecycler.setAdapter(marketAdapter);
        } else {
            binding.arrivalRecycler.setVisibility(View.GONE);
            binding.marketSpinnerContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline, only the cache is read. Online, a progress indicator is opened, and each callback
     * path closes it.
     */
    private void fetchMarketData(final String marketCode) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            loadMarketsByApmc(marketCode);
        } else {
            AppUtils.initProgress(activity);
            ApiClient.getApi().getMitaNexInfoByPrivateMarketWise(marketCode).enqueue(new Callback<>() {
                @Override
                public void onResponse(Call<DatedPageListResponse> call, Response<DatedPageListResponse> response) {
                    // A detached fragment cannot touch its views or activity, so only the progress
                    // indicator is closed.
                    if (!isAdded()) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    // Only a non-empty result replaces the cached rows for this market; otherwise
                    // the older rows are shown.
                    if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                        // Replace the cached rows for this market with the fresh result
                        ((JALRELIAApp) requireActivity().getApplicationContext()).privateMarketArrivalDao.deleteByCodes(marketCode,"0");
                        ((JALRELIAApp) requireActivity().getApplicationContext()).privateMarketArrivalDao.insertAll(response.body().result, "APMCCode", marketCode);
                        binding.marketSpinnerContainer.setVisibility(View.VISIBLE);
                    }
                    AppUtils.dismissProgress();
                    // Rendering always reads back from the store, so fresh and cached data take
                    // the same path to the screen.
                    loadMarketsByApmc(marketCode);

                }
                @Override
                public void onFailure(Call<DatedPageListResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    if (!isAdded()) {
                        return;
                    }
                    // The error is shown first, then the cached records are rendered as a
                    // fallback.
                    AppUtils.showNetworkError(activity);
                    loadMarketsByApmc(marketCode);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_frag_arrival_price_private_market_wise, container, false);
        // The host must be a DashboardClickActivity. This field supplies the context for network
        // checks, progress and error messages here and in the background task.
        activity=(DashboardClickActivity) getActivity();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pageIndex keeps its default of 0.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("ARG_PAGE");
        }
    }

    /**
     * Reports device info for the private-market page on a background thread, skipping it when
     * offline; the pre and post hooks add nothing.
     */
    private class PrivateMarketLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity))
                return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.PAGE_PRIVATE_MARKET);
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
