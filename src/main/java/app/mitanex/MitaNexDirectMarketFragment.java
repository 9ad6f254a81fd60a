/*
 * A tab page that lets the user pick a market from an editable dropdown, then lists the trade
 * records stored for that market's code. Markets come from the local marketDao. When none are
 * stored, fetchApmcs loads them from the API, replaces the table and rebuilds the dropdown.
 * Choosing an item calls fetchCommodities, which refreshes the directMarketArrivalDao rows for
 * that code when online and then renders from the local table through showCommodities. The screen
 * therefore falls back to stored data when offline or when the call fails.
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

import app.databinding.ArrivalDirectMarketBinding;
import app.model.Market;
import app.model.TradeRecord;
import app.util.AppConstants2;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;

import response.DatedListResponse;
import response.MarketListResponse;

public class MitaNexDirectMarketFragment extends Fragment implements MitaNexInfoDirectFragment.PageSelectListener {

    private static final String ARG_PAGE = "ARG_PAGE";
    ArrivalDirectMarketBinding binding;
    /**
     * Last dropdown position reported by the item click.
     */
    private int selectedPosition = 0;
    private View emptyView;
    private CommodityDropdownAdapter2 dropdownAdapter;
    private ArrivalDirectListAdapter adapter;
    private int pageIndex = 0;
    /**
     * Host activity, assigned in onCreateView before setupViews runs. The network checks and the
     * API callbacks use it as their Context.
     */
    private DashboardClickActivity activity;

    private void setupViews(View view) {

        // A null parent skips registration. A parent of any other fragment type would fail this
        // cast.
        MitaNexInfoDirectFragment fragment = (MitaNexInfoDirectFragment)
                getParentFragment();

        if (fragment != null) {
            fragment.setListener(this);
        }

        AppUtils.setRoundedTopBackground(binding.linearLayout, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));

        binding.spinner.setEditableMode(true);

        binding.spinner.focusListener = (v, hasFocus) -> MitaNexDirectMarketFragment.this.onFocusChanged(v, hasFocus);

        emptyView = view.findViewById(R.id.arrivalDirectMarketEmpty);

        // A non-empty local table builds the dropdown at once. Otherwise the field has no adapter
        // until fetchApmcs stores markets and calls setupDropdown.
        ArrayList<Market> markets = ((JALRELIAApp) requireActivity().getApplicationContext()).marketDao.loadAll();

        if(markets!=null && markets.size()>0)
            setupDropdown();
        else {
            fetchApmcs();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Suggestions start after a single typed character.
        binding.spinner.setThreshold(1);

        // A plain click also rebuilds the adapter from the database, so markets stored by a late
        // fetchApmcs reply still appear.
        binding.spinner.setOnClickListener(view1 -> MitaNexDirectMarketFragment.this.onDropdownClick(view1));

        binding.spinner.setOnItemClickListener((adapterView, view1, i, l) -> MitaNexDirectMarketFragment.this.onItemSelected(adapterView, view1, i, l));

        // Sends device info off the main thread. Its result does not affect this screen.
        new LoadMarketsTask().execute();

    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (v == binding.spinner) {
            // While the field is focused the hint is disabled. After focus leaves, the hint comes
            // back only if the field is empty, so a typed market name keeps it hidden.
            binding.hintLayout.setHintEnabled(hasFocus ? false : TextUtils.isEmpty(binding.spinner.getText()));
        }
    }

    private void onDropdownClick(View view) {
        setupDropdown();
        binding.spinner.showDropDown();
    }


    /**
     * The list area is shown before the fetch so that the result or the empty view can replace it.
     * The value the adapter returns for the chosen position becomes the code used for both the API
     * call and the local query.
     */
    private void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        selectedPosition = i;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.linearRs.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        fetchCommodities(dropdownAdapter.getValueAt(selectedPosition));
    }


    public static MitaNexDirectMarketFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);

        MitaNexDirectMarketFragment fragment = new MitaNexDirectMarketFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A new adapter is built from the current table on each call, replacing the one previously set
     * on the field.
     */
    private void setupDropdown() {

        ArrayList<Market> markets = ((JALRELIAApp) requireActivity().getApplicationContext()).marketDao.loadAll();

        dropdownAdapter = new CommodityDropdownAdapter2(getActivity(), R.layout.row_dropdown, markets);

        binding.spinner.setAdapter(dropdownAdapter);

    }

    /**
     * Always reads from the local table, so it works both after a successful fetch and when
     * offline.
     */
    private void showCommodities(String apmcCode) {

        binding.recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // The field is cleared first. When no rows are found, the recycler view keeps its old
        // adapter but is hidden.
        adapter = null;

        ArrayList<TradeRecord> tradeRecords = ((JALRELIAApp) requireActivity().getApplicationContext()).directMarketArrivalDao.findBy("APMCCode", apmcCode);

        if (tradeRecords != null && tradeRecords.size() > 0) {
            binding.linearLayout.setVisibility(View.VISIBLE);
            adapter = new ArrivalDirectListAdapter(getActivity(), tradeRecords, false);
            binding.recyclerView.setAdapter(adapter);
        } else {

            // With no rows, the list is hidden and emptyView is shown, while the container stays
            // visible so the empty message has room.
            binding.recyclerView.setVisibility(View.GONE);

            binding.linearLayout.setVisibility(View.VISIBLE);

            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void fetchCommodities(String apmcCode) {

        // Offline: show whatever is stored locally.
        if (!AppUtils.isNetworkAvailable(activity)) {
            showCommodities(apmcCode);
            return;
        }

        // The progress dialog opened here is dismissed on every callback path, including when the
        // fragment has been detached.
        AppUtils.initProgress(activity);
        // Queries by market code only, with an empty string as the first argument.
        ApiClient.getApi().getMitaNexInfoByDirectMarketWise("", apmcCode).enqueue(new Callback<DatedListResponse>() {

            @Override
            public void onResponse(Call<DatedListResponse> call, Response<DatedListResponse> response) {
                // requireActivity throws once the fragment is detached, so a detached fragment
                // only closes the dialog and stops.
                if (!isAdded()) {
                    AppUtils.dismissProgress();
                    return;
                }

                // Stored rows for this code are replaced only when the reply holds at least one
                // result. An empty or missing body keeps the previous rows, which showCommodities
                // then displays.
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {

                    ((JALRELIAApp) MitaNexDirectMarketFragment.this.requireActivity().getApplicationContext()).directMarketArrivalDao.deleteByCodes(apmcCode, "0");

                    ((JALRELIAApp) MitaNexDirectMarketFragment.this.requireActivity().getApplicationContext()).directMarketArrivalDao.insertAll(response.body().result, "APMCCode", apmcCode);

                    binding.linearLayout.setVisibility(View.VISIBLE);
                }

                AppUtils.dismissProgress();

                showCommodities(apmcCode);

            }

            @Override
            public void onFailure(Call<DatedListResponse> call, Throwable t) {
                // Here the dialog is closed before the isAdded check, so it also closes when the
                // fragment is already gone.
                AppUtils.dismissProgress();
                if (!isAdded()) {
                    return;
                }
                AppUtils.showNetworkError(activity);

                // After the error message, the rows already stored for this code are still shown.
                showCommodities(apmcCode);
            }

        });
    }

    /**
     * Called from setupViews only when the local market table is empty. No progress dialog is
     * shown during this call.
     */
    private void fetchApmcs() {

        ApiClient.getApi().getDirectCommoditiesPriceInfo().enqueue(new Callback<MarketListResponse>() {

            @Override
            public void onResponse(Call<MarketListResponse> call, Response<MarketListResponse> response) {
                if (!isAdded()) {
                    return;
                }

                // The market table is emptied and refilled only for a non-empty result. A failed
                // or empty reply leaves the dropdown without an adapter until the user clicks the
                // field.
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {

                    ((JALRELIAApp) activity.getApplicationContext()).marketDao.deleteAll();

                    ((JALRELIAApp) activity.getApplicationContext()).marketDao.insertAll(response.body().result);

                    setupDropdown();
                }
            }

            @Override
            public void onFailure(Call<MarketListResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);
            }
        });
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_arrival_price_direct_market_wise, container, false);

        // Must be assigned before setupViews, which can reach fetchApmcs and LoadMarketsTask, both
        // of which use this field.
        activity = (DashboardClickActivity) getActivity();

        setupViews(binding.getRoot());

        return binding.getRoot();
    }

    /**
     * Tab changes from the parent fragment arrive here but need no action on this page.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the page number that newInstance put in the arguments.
            pageIndex = getArguments().getInt(ARG_PAGE);
        }
    }

    /**
     * In the background, sends device info with AppConstants2.deviceType when a network is
     * available. The pre-execute and post-execute hooks only call super.
     */
    private class LoadMarketsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, AppConstants2.deviceType);

            return null;
        }

        @Override
        protected void onPostExecute(Void onPostExecute) {
            super.onPostExecute(onPostExecute);


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

}
