/*
 * Lets the user pick a commodity and lists the transaction rows kept for it in mitaNexDao, a
 * different store and endpoint pair from the other two screens. Dropdown entries come from
 * commodityDao, or from getCommoditiesForDirectPriceInfo when the cache is empty, in server order
 * with no sorting. A selection passes the adapter's getCode value to fetchArrivals, which, when
 * online, replaces the stored rows for that code and then renders from the store through
 * loadCachedArrivals. newInstance puts a page number in the arguments, and onCreate reads it back
 * into pageIndex.
 */
package app.mitanex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;

import app.databinding.ArraivalDirectCommodityBinding;
import app.model.Commodity;
import app.model.Transaction;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;

import response.CommodityListResponse;
import response.DatedDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MitaNexFragment extends Fragment {


    private int pageIndex;
    private CommodityDropdownAdapter dropdownAdapter;
    private CommodityListAdapter arrivalAdapter;
    private DashboardClickActivity activity;
    private View emptyView;
    ArraivalDirectCommodityBinding binding;
    ArrayList<Commodity> items = new ArrayList<>();
    private int selectedPosition = 0;

    public MitaNexFragment() {
    }

    /**
     * The page number goes into the arguments bundle, which the framework restores when it
     * recreates the fragment; onCreate reads it back from there.
     */
    public static MitaNexFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        MitaNexFragment fragment = new MitaNexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_arrival_price_direct_commodity, container, false);
        // The cast throws ClassCastException under any other host; fetchArrivals and
        // fetchCommodities use this reference instead of requireActivity.
        this.activity = (DashboardClickActivity) getContext();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }


    private void setupViews(View view) {
        AppUtils.setRoundedTopBackground(binding.commodityContainer, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        this.emptyView = view.findViewById(R.id.arraivalDirectCommodityEmpty);


        binding.commoditySpinner.setEditableMode(true);
        // The layout hint shows only while the field is unfocused and empty
        binding.commoditySpinner.focusListener = (v, hasFocus) -> {

            if (v == binding.commoditySpinner) {
                binding.commodityHint.setHintEnabled(hasFocus ? false : TextUtils.isEmpty(binding.commoditySpinner.getText()));
            }
        };
        // commodityDao is a separate cache from the commodityMitaNexDao read by
        // CommodityWiseFragment; a non-empty result skips the server call.
        items = ((JALRELIAApp) requireActivity().getApplicationContext()).commodityDao.findAll();
        if (items != null && items.size() > 0) {
            setDropdownAdapter(items);
        } else {
            fetchCommodities();
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.commodityRecycler.setLayoutManager(llm);

        binding.commoditySpinner.setThreshold(1);
        // Each tap wraps the current items in a new adapter, so a list fetched after setup shows
        // up, and the dropdown opens without typing.
        binding.commoditySpinner.setOnClickListener(v -> {
            setDropdownAdapter(items);
            binding.commoditySpinner.showDropDown();
        });
        binding.commoditySpinner.setOnItemClickListener((parent, view1, position, id) -> {

            selectedPosition = position;
            binding.commodityRecycler.setVisibility(View.VISIBLE);
            binding.linearRs.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // getCode supplies the lookup value here, where the other two screens use getItemName.
            fetchArrivals(dropdownAdapter.getCode(selectedPosition));
        });
    }

    private void setDropdownAdapter(ArrayList<Commodity> dropdownItems) {
        dropdownAdapter = new CommodityDropdownAdapter(getContext(), R.layout.row_dropdown, dropdownItems);
        // Item clicks read positions from this field, so it must always hold the adapter set last.
        binding.commoditySpinner.setAdapter(dropdownAdapter);
    }

    // Shows the cached rows for the commodity, or the empty view when there are none
    private void loadCachedArrivals(String commodityCode) {

        binding.commodityRecycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        arrivalAdapter = null;
        // Matches Transaction rows in mitaNexDao by CommodityCode, whether stored by the latest
        // request or an earlier one.
        ArrayList<Transaction> arrivals = ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao.queryByColumn("CommodityCode", commodityCode);
        if (arrivals != null && arrivals.size() > 0) {
            binding.commodityContainer.setVisibility(View.VISIBLE);
            arrivalAdapter = new CommodityListAdapter(requireActivity(), arrivals, false);
            binding.commodityRecycler.setAdapter(arrivalAdapter);

        } else {
            // With no rows, the recycler is hidden and the container kept visible so the empty
            // view can appear.
            binding.commodityRecycler.setVisibility(View.GONE);
            binding.commodityContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);

        }

    }


    private void fetchArrivals(String commoditycode) {
        // Offline requests go straight to the stored rows with no progress dialog.
        if (!AppUtils.isNetworkAvailable(activity)) {
            loadCachedArrivals(commoditycode);
        } else {
            AppUtils.initProgress(activity);
            // The commodity code is the first argument and the second is empty.
            ApiClient.getApi().getMitaNexInfoByDirectCommodityWise(commoditycode, "").enqueue(new Callback<DatedDataResponse>() {
                @Override
                public void onResponse(Call<DatedDataResponse> call, Response<DatedDataResponse> response) {
                    if (!isAdded()) {
                        AppUtils.dismissProgress();
                        return;
                    }
                    // Only a non-empty result replaces stored rows: deleteByCodes receives an
                    // empty first argument and the code, then insertAll tags the new rows with
                    // CommodityCode.
                    if (response.body() != null && (response.body().result != null && response.body().result.size() > 0)) {
                        AppUtils.dismissProgress();
                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao.deleteByCodes("", commoditycode);
                        ((JALRELIAApp) requireActivity().getApplicationContext()).mitaNexDao.insertAll(response.body().result, "CommodityCode", commoditycode);
                        binding.commodityContainer.setVisibility(View.VISIBLE);


                    }
                    loadCachedArrivals(commoditycode);
                    // This call also closes the dialog on the empty-result path, where the dismiss
                    // inside the branch is skipped.
                    AppUtils.dismissProgress();

                }

                @Override
                public void onFailure(Call<DatedDataResponse> call, Throwable t) {
                    // The dialog is closed before the isAdded check so it does not outlive a
                    // detached fragment.
                    AppUtils.dismissProgress();
                    if (!isAdded()) {
                        return;
                    }
                    AppUtils.showNetworkError(activity);
                    loadCachedArrivals(commoditycode);
                }
            });
        }

    }

    private void fetchCommodities() {

        ApiClient.getApi().getCommoditiesForDirectPriceInfo().enqueue(new Callback<CommodityListResponse>() {


            @Override
            public void onResponse(Call<CommodityListResponse> call, Response<CommodityListResponse> response) {
                if (!isAdded()) {
                    return;
                }
                // The cache is cleared only when the reply has at least one entry, so an empty
                // reply keeps the old list.
                if (response.body() != null && !response.body().result.isEmpty()) {
                    int len = response.body().result.size();

                    ((JALRELIAApp) activity.getApplicationContext()).commodityDao.deleteAll();
                    // items, the cache and the dropdown all receive the server's order unchanged.
                    items = response.body().result;

                    ((JALRELIAApp) activity.getApplicationContext()).commodityDao.saveAll(response.body().result);
                    setDropdownAdapter(response.body().result);

                } else {

                    // With no commodities, emptyLayout is shown and the recycler hidden; the
                    // dropdown keeps its previous adapter.
                    binding.emptyLayout.root.setVisibility(View.VISIBLE);
                    binding.commodityRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CommodityListResponse> call, Throwable t) {
                AppUtils.showNetworkError(activity);

            }
        });
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Arguments are absent when the no-arg constructor is used instead of newInstance, which
        // leaves pageIndex at 0.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("ARG_PAGE");
        }
    }
}
