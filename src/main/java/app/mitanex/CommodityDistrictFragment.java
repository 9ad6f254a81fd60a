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

import c9.b_2;
import c9.d_2;
import c9.u_2;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;
import java.util.Collections;

import response.LItemsResponse;
import response.TotaledDataResponse;

/**
 * Commodity, district-wise screen: the user picks a commodity from a searchable dropdown and sees
 * its price rows. Rows are refreshed online when possible and always read back from the local
 * table.
 */
public class CommodityDistrictFragment extends Fragment {
    ArrivalDirectCommodityBinding2 binding;
    private MitaNexInfoAdapter commodityAdapter;
    ArrayList<CommodityLabel> commodities = new ArrayList<>();
    private StringDropdownAdapter districtAdapter;
    private View emptyView;
    private int selectedPosition = 0;
    private DashboardClickActivity activity;


    private void setupViews(View view) {

        w1().setTitle(T().getString(R.string.apmcDashboardCommodityDistrictWise));
        AppUtils.setRoundedTopBackground(binding.commodityContainer,w1(),0,0,
                w1().getColor(R.color.reyclerview_cell_bg));
        //init empty view
        emptyView = (View) view.findViewById(com.jalrelia.R.id.arraivalDirectCommodityEmpty);
        binding.commoditySpinner.setEditableMode(true);
        binding.commoditySpinner.focusChangeListener = ((focusedView, hasFocus) -> onFocusChanged(focusedView, hasFocus));


        // The cached list is shown in stored order. Only the list fetched by loadAllCommodities is
        // sorted here.
        ArrayList<CommodityLabel> res = ((JALRELIAApp) w1().getApplicationContext()).commodityTable.getAll();
        commodities = res;
        if (commodities != null && commodities.size() > 0) {
            showCommodities(commodities);
        } else {
            loadAllCommodities();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(s());
        binding.commodityRecycler.setLayoutManager(layoutManager);
        // Suggestions start after the first typed character.
        binding.commoditySpinner.setThreshold(1);


        binding.commoditySpinner.setOnClickListener(v -> {
            onSearchClick(v);
        });


        binding.commoditySpinner.setOnItemClickListener((parent, view1, position, rowId) -> {
            onItemSelected(parent, view1,position,rowId);
        });

        // Sends the device-info report off the main thread. It is skipped when offline.
        new CommodityLoadTask().execute();

    }

    private void onFocusChanged(View view1, boolean hasFocus) {
        if (view1 == binding.commoditySpinner) {
            binding.commodityHintLayout.setHintEnabled(!hasFocus && TextUtils.isEmpty(binding.commoditySpinner.getText()));
        }
    }

    /**
     * Rebuilding the adapter undoes any narrowing left by an earlier search.
     */
    private void onSearchClick(View v) {
        // Rebuild the adapter with the full list before showing the dropdown.
        showCommodities(commodities);
        binding.commoditySpinner.showDropDown();
    }

    private void onItemSelected(AdapterView<?> parent, View view1, int position, long rowId) {
        selectedPosition = position;
        binding.commodityRecycler.setVisibility(View.VISIBLE);
        binding.rsLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The value read at the tapped position is used as the commodity code for both the request
        // and the cache lookup.
        fetchCommodityData(districtAdapter.getItemName(selectedPosition));
    }

    private void showCommodities(ArrayList<CommodityLabel> commodities) {
        StringDropdownAdapter adapter1 = new StringDropdownAdapter(s(), R.layout.row_dropdown, commodities);
        districtAdapter = adapter1;
        binding.commoditySpinner.setAdapter(districtAdapter);
    }

    private void fetchCommodityData(final String commCode) {

        // When offline, only the cached rows are shown.
        if (!AppUtils.isNetworkAvailable(w1())) {
            loadCommodityMarkets(commCode);
        } else {
            AppUtils.initProgress(w1());
            ApiClient.getApi().getCommodityDistrictPrices(commCode, "").s(new d_2<>() {
                @Override
                public void a(b_2<TotaledDataResponse> call, u_2<TotaledDataResponse> response) {
                    // The cache is replaced only by a non-empty result. An empty or missing body
                    // keeps the earlier rows.
                    if (response.a() != null && response.a().result != null && response.a().result.size() > 0) {
                        // Replace the cached rows for this commodity with the fresh result
                        ((JALRELIAApp) w1().getApplicationContext()).commodityPriceTable.delete("0", commCode);
                        ((JALRELIAApp) w1().getApplicationContext()).commodityPriceTable.insertAll(response.a().result, "CommodityCode", commCode);
                        binding.commodityContainer.setVisibility(View.VISIBLE);
                    }
                    AppUtils.dismissProgress();
                    // Runs after a success or an empty reply alike, so cached rows still appear
                    // when nothing new arrived.
                    loadCommodityMarkets(commCode);
                }

                @Override
                public void b(b_2<TotaledDataResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    AppUtils.showNetworkError(w1());
                    // After a failure, cached rows are still shown beneath the error.
                    loadCommodityMarkets(commCode);
                }
            });
        }

    }

    /**
     * Always renders from the local table, keyed by "CommodityCode".
     */
    private void loadCommodityMarkets(String commCode) {
        binding.commodityRecycler.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        commodityAdapter = null;
        ArrayList<PriceRow> res = ((JALRELIAApp) w1().getApplicationContext()).commodityPriceTable.getByColumn("CommodityCode", commCode);
        if (res != null && res.size() > 0) {
            binding.commodityContainer.setVisibility(View.VISIBLE);
            commodityAdapter = new MitaNexInfoAdapter(s(), res,null);
            binding.commodityRecycler.setAdapter(commodityAdapter);
        } else {
            binding.commodityRecycler.setVisibility(View.GONE);
            binding.commodityContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void loadAllCommodities() {
        ApiClient.getApi().getCommodityList().s(new d_2<>() {

            @Override
            public void a(b_2<LItemsResponse> call, u_2<LItemsResponse> response) {
                ((JALRELIAApp) w1().getApplicationContext()).commodityTable.deleteAll();
                if (response.a() != null) {
                    ((JALRELIAApp) w1().getApplicationContext()).commodityTable.insertAll(response.a().result);
                }
                if (response.a() == null) {
                    return;
                }
                commodities = response.a().result;
                // Sorts by the name in the current language before the list is shown.
                Collections.sort(commodities, (com1, com2) -> compareCommodities(com1, com2));
                showCommodities(commodities);
            }

            @Override
            public void b(b_2<LItemsResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(w1());
            }
        });
    }

    private int compareCommodities(CommodityLabel com1, CommodityLabel com2) {
        // The language comes from preferences and defaults to English when unset.
        int loc=((Integer) AppUtils.getPref(w1(), AppConstants.PREF_LANGUAGE, AppConstants.LANG_ENGLISH)).intValue();
        String s1= loc==AppConstants.LANG_ENGLISH?com1.getCommodityNameE():com1.getCommodityNameM();
        String s2= loc==AppConstants.LANG_ENGLISH?com2.getCommodityNameE():com2.getCommodityNameM();

        // String.compareTo orders by UTF-16 code unit and is case-sensitive, so "apple" sorts
        // after "Zucchini".
        return s1.compareTo(s2);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commodity_district, container, false);
        activity=(DashboardClickActivity) s();
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void w0(Bundle savedInstanceState) {
        super.w0(savedInstanceState);
    }

    private class CommodityLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(w1()))
                return null;
            AppUtils.sendDeviceInfo(w1(), AppConstants2.PAGE_COMMODITY_DISTRICT);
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
