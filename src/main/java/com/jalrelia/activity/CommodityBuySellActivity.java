/*
 * Lets the user pick an entry from the stateDao list, shown in stateSpinner, and then a district
 * belonging to that entry, and lists buyer/seller offers for the pair. Picking stores
 * selectedCommodityId and selectedDistrictId, parsed from the picked ids. The detail button sends
 * them to the server when online, or reads the offline copy when not. Each non-empty server result
 * replaces the offline copy in two stores, commodityCache for offers and districtCache for each
 * offer's varieties, both keyed by the requested ids. setupViews calls initCaches during onCreate,
 * so both stores exist before any click.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import api.ApiClient;

import app.dao.CommodityBuySellDao;
import app.dao.VarietyDetailsDao;
import app.databinding.CommodityDetailBinding;
import app.commodity.CommodityBuySell;
import locale.LocaleWrapper;
import app.model.ApiListResponse;
import app.model.DistrictWithTalukas;
import app.model.StateWithDistricts;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ItemDetailAdapter;
import app.ui.NameListAdapter;
import app.ui.SimpleTextAdapter2;
import app.util.AppConstants2;
import app.util.AppUtils;

public class CommodityBuySellActivity extends AppCompatActivity implements View.OnClickListener {
    CommodityDetailBinding binding;
    Activity activity;
    /**
     * Both start at 0, the same id the "All District" entry parses to.
     */
    Integer selectedCommodityId = 0, selectedDistrictId = 0;
    /**
     * Rebuilt from stateDao each time the stateSpinner dropdown opens.
     */
    private ArrayList<StateWithDistricts> commodityItems = new ArrayList<>();
    /**
     * Rebuilt when the district dropdown opens; its first element is always the "All District"
     * entry.
     */
    private ArrayList<DistrictWithTalukas> districtItems = new ArrayList<>();
    /**
     * Created in initCaches; it holds the offers stored per commodity and district pair.
     */
    CommodityBuySellDao commodityCache;

    /**
     * Created in initCaches and replaced with a new instance in searchOffers; it holds each
     * offer's varieties.
     */
    VarietyDetailsDao districtCache;
    /**
     * Holds the adapter built most recently, by either loadCachedOffers or searchOffers.
     */
    ItemDetailAdapter adapter;

    // Shows the offers stored locally for the current selection when offline
    private void loadCachedOffers() {
        // Reads offers stored under the current pair. Each offer's varieties then come from
        // districtCache, keyed by that offer's own commodityId plus the pair.
        ArrayList<CommodityBuySell> cachedCommodityList = commodityCache.getAll(selectedCommodityId, selectedDistrictId);
        // A null or empty list hides the recycler and shows the empty-row view.
        if (cachedCommodityList != null && !cachedCommodityList.isEmpty()) {
            binding.varietyRecycler.setVisibility(View.VISIBLE);
            // The recycler setup and the empty-row visibility are redone on every pass, so the
            // last item decides them. For example, with two items where the first has null
            // varieties and the second does not, the empty row ends hidden.
            for (int i = 0; i < cachedCommodityList.size(); i++) {
                binding.emptyRowInclude.root.setVisibility(View.GONE);
                cachedCommodityList.get(i).varieties = districtCache.getByCommodityAndLocation(cachedCommodityList.get(i).commodityId, selectedCommodityId, selectedDistrictId);
                if (cachedCommodityList.get(i).varieties != null){
                    binding.emptyRowInclude.root.setVisibility(View.GONE);
                    adapter = new ItemDetailAdapter(activity, cachedCommodityList);
                } else {
                    binding.emptyRowInclude.root.setVisibility(View.VISIBLE);
                }

                binding.varietyRecycler.setLayoutManager(new LinearLayoutManager(activity));
                binding.varietyRecycler.setAdapter(adapter);
            }
        } else {
            binding.varietyRecycler.setVisibility(View.GONE);
            binding.emptyRowInclude.root.setVisibility(View.VISIBLE);
        }
    }

    private void loadDistrictDropdown() {
        // The tag is set in onCommoditySelected. onClick calls this only when stateSpinner has
        // text.
        // Typed text without a picked item leaves no tag, so no list is loaded.
        if (binding.stateSpinner.getTag() == null)
            return;
        // The tag holds the picked entry's stateId, which selects the districts.
        String stateId = binding.stateSpinner.getTag().toString();
        ArrayList<DistrictWithTalukas> districts = ((JALRELIAApp) activity.getApplicationContext()).districtDao.getByStateId(stateId);
        // When no districts are found, the adapter and listener stay unchanged, so any earlier
        // list remains.
        if (districts != null && districts.size() > 0) {

            districtItems = new ArrayList<>();
            // Position 0 is "All District" with id "0", which onDistrictSelected parses to 0, the
            // same value onCommoditySelected resets to.
            districtItems.add(new DistrictWithTalukas(0, "", "0","All District",null));
            districtItems.addAll(districts);
            NameListAdapter districtAdapter = new NameListAdapter(activity, R.layout.row_dropdown, districtItems);
            binding.districtSpinner.setAdapter(districtAdapter);
            // Suggestions appear after one typed character.
            binding.districtSpinner.setThreshold(1);
            binding.districtSpinner.setOnItemClickListener((adapterView, view, i, l) -> onDistrictSelected(districtAdapter, adapterView, view, i, l));
        }
    }

    /**
     * Styles the inputs and button, wires clicks and focus listeners to this activity, and creates
     * the caches before starting the background report.
     */
    private void setupViews() {
        AppUtils.setThemeBackground(binding.coordinatorRoot, activity);
        AppUtils.styleViews(new View[]{binding.districtSpinner, binding.stateSpinner}, activity, 25, 0, activity.getColor(R.color.color_white));
        AppUtils.setGreenButtonBackground(binding.detailButton, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.detailLinearLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        setupToolbar();

        binding.districtSpinner.setOnClickListener(this);
        binding.stateSpinner.setEditableMode(true);
        binding.districtSpinner.setEditableMode(true);

        binding.stateSpinner.setOnClickListener(this);
        binding.detailButton.setOnClickListener(this);
        binding.stateSpinner.focusListener = (view, focused) -> onCommodityFocusChanged(view, focused);
        binding.districtSpinner.focusListener = (view, focused) -> onDistrictFocusChanged(view, focused);

        // Must run before any detail-button click, because both loadCachedOffers and searchOffers
        // use the two caches.
        initCaches();

        // The background task only reports device info under the commodities cache key, and only
        // when online.
        new CommodityPreloadTask().execute();
    }

    /**
     * The model comes from getFilteredItem(i) so that it matches the filtered row that was tapped.
     */
    private void onDistrictSelected(NameListAdapter districtAdapter, AdapterView<?> adapterView, View view, int i, long l) {
        DistrictWithTalukas district = districtAdapter.getFilteredItem(i);
        binding.districtSpinner.setText(districtAdapter.getItem(i));
        binding.districtSpinner.setTag(district.districtId);
        // Only the part before the first dot is parsed. For example, "7.0" splits into "7" and "0"
        // and gives 7, while "12" with no dot gives 12. A non-numeric prefix throws
        // NumberFormatException.
        selectedDistrictId = Integer.parseInt(district.districtId.split("\\.", 2)[0]);
        // Blank hints stop the label from drawing over the chosen text.
        binding.districtInputLayout.setHint(" ");
        binding.districtSpinner.setHint(" ");
    }

    private void onCommodityFocusChanged(View view, boolean hasFocus) {
        // The floating hint is enabled only while the field is unfocused and empty.
        if (view == binding.stateSpinner)
            binding.stateInputLayout.setHintEnabled(hasFocus ? false : TextUtils.isEmpty(binding.stateSpinner.getText()));
    }

    /**
     * A blank hint is used while the field is focused or filled; the select_district label shows
     * only when it is unfocused and empty.
     */
    private void onDistrictFocusChanged(View view, boolean hasFocus) {
        if (view == binding.districtSpinner)
            if (hasFocus) {
                binding.districtSpinner.setHint(" ");
                binding.districtInputLayout.setHint(" ");
            } else if (TextUtils.isEmpty(binding.districtSpinner.getText())) {
                binding.districtInputLayout.setHint(getResources().getString(R.string.select_district));
            } else {
                binding.districtSpinner.setHint(" ");
                binding.districtInputLayout.setHint(" ");
            }
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    public void initCaches() {
        // Both stores take this activity as their context; searchOffers later replaces
        // districtCache with a fresh instance.
        commodityCache = new CommodityBuySellDao(activity);
        districtCache = new VarietyDetailsDao(activity);
    }

    public void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.menu_commodity_location_buyerseller));
        setSupportActionBar(toolbar);
        // Toolbar back goes through onNavigationClicked to onBackPressed, so it slides out the
        // same way as the system back key.
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void onCommoditySelected(SimpleTextAdapter2 commodityAdapter, AdapterView<?> adapterView, View view, int i, long l) {
        StateWithDistricts commodity = commodityAdapter.getItemAt(i);
        binding.stateSpinner.setText(commodityAdapter.getItem(i));
        binding.stateSpinner.setTag(commodity.stateId);
        // Parsed the same way as district ids. For example, "3.0" gives 3.
        selectedCommodityId = Integer.parseInt(commodity.stateId.split("\\.", 2)[0]);
        binding.districtSpinner.setHint(" ");
        binding.districtInputLayout.setHint(" ");
        // The district resets to the "All District" entry, whose id is 0.
        binding.districtSpinner.setText("All District");
        binding.districtSpinner.setTag("0");
        selectedDistrictId = 0;
    }

    private void loadCommodityDropdown() {
        // Reloaded on every click, so newly stored rows appear without reopening the screen.
        ArrayList<StateWithDistricts> commodities = ((JALRELIAApp) activity.getApplicationContext()).stateDao.findAll();
        commodityItems = new ArrayList<>();
        commodityItems.addAll(commodities);
        SimpleTextAdapter2 commodityAdapter = new SimpleTextAdapter2(activity, R.layout.row_dropdown, commodityItems);
        binding.stateSpinner.setAdapter(commodityAdapter);
        binding.stateSpinner.setThreshold(1);
        // Picking an item sets the tag that loadDistrictDropdown reads.
        binding.stateSpinner.setOnItemClickListener((adapterView, view, i, l) -> onCommoditySelected(commodityAdapter, adapterView, view, i, l));
    }

    private void searchOffers() {
        // The offline copy is keyed by the ids this request was made with.
        final Integer commodityId = selectedCommodityId, districtId = selectedDistrictId;
        // Sends the live field values, which match the ids captured above at the time of the call.
        ApiClient.getApi().getCommodityBuyerSellerListByStateDistrictWise(AppUtils.getUserToken(activity), selectedCommodityId, selectedDistrictId, "0", 1).enqueue(new Callback<ApiListResponse>() {
            @Override
            public void onResponse(Call<ApiListResponse> call, Response<ApiListResponse> response) {
                ApiListResponse rs = AppUtils.handleResponse(response, ApiListResponse.class);
                if (AppUtils.handleAuthResponse(activity, rs.message, rs.statusCode, true))
                    return;
                // An empty result clears the list on screen but keeps the existing offline copy.
                if (!rs.result.isEmpty()) {

                    binding.emptyRowInclude.root.setVisibility(View.GONE);
                    binding.varietyRecycler.setVisibility(View.VISIBLE);

                    // Replace the offline copy with the fresh results
                    commodityCache.deleteAll();
                    districtCache.deleteAll();

                    // Uses the captured ids. If the user picks 7 and 0, sends, then picks 9 before
                    // the reply arrives, the rows are still stored under 7 and 0.
                    commodityCache.insertAll(new ArrayList<>(rs.result), commodityId, districtId);

                    districtCache = new VarietyDetailsDao(activity);

                    for (int i = 0; i < rs.result.size(); i++) {
                        // Each offer's varieties are stored under its own commodityId plus the
                        // request pair, the same keys loadCachedOffers reads them back by.
                        districtCache.insertAll(rs.result.get(i).varieties, rs.result.get(i).commodityId, commodityId, districtId);
                    }

                    adapter = new ItemDetailAdapter(activity, rs.result);
                    binding.varietyRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    binding.varietyRecycler.setAdapter(adapter);
                } else {
                    binding.varietyRecycler.setVisibility(View.GONE);
                    binding.emptyRowInclude.root.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ApiListResponse> apiCall, Throwable error) {
                AppUtils.dismissProgress();
                // Only network failures show a dialog; other errors leave the screen unchanged.
                if (AppUtils.isNetworkFailure(error)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out transition applies when the activity finishes.
        AppUtils.finishWithSlideOut(activity);
    }

    @Override
    public void onClick(View view) {
        // Each click rebuilds the list before showing it.
        if (view == binding.stateSpinner) {
            loadCommodityDropdown();
            binding.stateSpinner.showDropDown();
        }
        // The district dropdown opens only once stateSpinner has text; without a picked item,
        // loadDistrictDropdown loads nothing.
        if (view == binding.districtSpinner && !binding.stateSpinner.getText().toString().equals("")) {
            loadDistrictDropdown();
            binding.districtSpinner.showDropDown();
        }

        if (view == binding.detailButton) {
            // Offline, the stored offers for the current pair are shown; online, the server is
            // queried and the store refreshed.
            if (!AppUtils.isNetworkAvailable(activity)) {
                loadCachedOffers();
            } else {
                searchOffers();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and the activity field must be set before setupViews, which reads both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_buy_sell);
        activity = this;
        setupViews();
    }


    /**
     * In the background, reports device info under the commodities cache key. When offline it
     * returns at once, and its other hooks only call super.
     */
    private class CommodityPreloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.CACHE_KEY_COMMODITIES);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
