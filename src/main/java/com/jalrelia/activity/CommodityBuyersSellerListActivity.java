/*
 * Lets the user pick a commodity and list its buyers, sellers or both, with totals. At creation
 * the screen is styled, the commodity list is refreshed from the API into the app-wide store when
 * the network is up, and a background task reports device info. Suggestions for the name field
 * come from that store, and choosing one records its code in commodityName. The Go button
 * validates the text and then either fetches offers by resolved code and the radio-selected type,
 * or reads offers saved by an earlier fetch when offline. Both paths share the buyer and seller
 * counters and the same total-display rules.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import app.ui.TextFilterAdapter;
import app.ui.TradeOfferAdapter;

import app.dao.BuyerSellerDao;

import app.databinding.AbstractCommodityBinding;

import app.model.CommodityNode;
import app.model.TradeOffer;

import api.ApiClient;

import response.GroupedListResponse;
import response.TradeOfferListResponse;

import app.util.AppConstants;
import util.ScreenConstants;
import app.util.AppUtils;

import locale.LocaleWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommodityBuyersSellerListActivity extends AppCompatActivity
    implements View.OnClickListener
{
    AbstractCommodityBinding binding;
    Activity activity;
    TradeOfferAdapter resultsAdapter;
    TextFilterAdapter suggestionAdapter;
    BuyerSellerDao dataManager;
    /**
     * Holds the code, not the name, of the last suggestion picked; resolveCommodityCode prefers it
     * when several commodities share a displayed name.
     */
    String commodityName = "";
    /**
     * Starts as "B", the same tag onCreate gives the buy radio; the both radio's tag is "", which
     * sends both result paths to their combined-count branch.
     */
    String type = "B";
    /**
     * Shared by the offline and network paths; each path resets them before counting.
     */
    int buyerCount = 0, sellerCount = 0;

    // ─── init ─────────────────────────────────────────────────────────────────

    private void initViews() {
        // Only styles the background, text, total and Go button areas; none of these calls reads
        // data.
        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
        AppUtils.setRoundedTopBackground(binding.textLayout, activity, 0, 0,
            activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setWhiteBackground(binding.totalLayout, activity, 0, 0,
            activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.goButton, activity, 35, 0,
            activity.getColor(R.color.colorPrimary));

        setupToolbar();

        // The focus listener set below hands the field to onCommodityFocusChanged, which manages
        // both hints.
        binding.commodityName.setEditableMode(true);
        binding.commodityName.focusListener =
            (v, hasFocus) -> onCommodityFocusChanged(v, hasFocus);

        // Must run before any Go tap, since both the network and offline result paths write to or
        // read from dataManager.
        initDataManager();
        setClickListeners();

        // The commodity fetch runs only when the network is available; the device-info task below
        // always starts and checks the network again on its own thread.
        if (AppUtils.isNetworkAvailable(activity)) fetchCommodities();
        new LoadCommoditiesTask().execute();
    }

    // ─── validation ───────────────────────────────────────────────────────────

    private boolean validateCommodityInput() {
        // An empty field stops the search with a dialog, so neither path ever runs with blank
        // text.
        if (TextUtils.isEmpty(binding.commodityName.getText())) {
            AppUtils.showDialog(activity, "", "Please Select Commodity Name", null);
            return false;
        }
        return true;
    }

    private void onCommodityFocusChanged(View v, boolean hasFocus) {
        // Returns early for any view other than the name field.
        if (v != binding.commodityName) return;
        if (hasFocus) {
            // A single space blanks the hint while the field is focused or filled, so the label
            // does not show over typed text.
            binding.commodityName.setHint(" ");
        } else {
            if (TextUtils.isEmpty(binding.commodityName.getText())) {
                // When focus leaves an empty field, the label is restored on both the layout and
                // the field, and the early return keeps the layout hint from being blanked again.
                binding.nameInputLayout.setHint(getResources().getString(R.string.addcommodity_commodityname));
                binding.commodityName.setHint(getResources().getString(R.string.addcommodity_commodityname));
                return;
            }
            binding.commodityName.setHint(" ");
        }
        binding.nameInputLayout.setHint(" ");
    }

    // ─── type radio listener ──────────────────────────────────────────────────

    private void onTypeChanged(RadioGroup group, int checkedId) {
        // The tag read here is "", "B" or "S" as set in onCreate, so type always matches one of
        // the three result branches.
        RadioButton rb = group.findViewById(checkedId);
        type = (String) rb.getTag();
    }

    // ─── suggestion click ─────────────────────────────────────────────────────

    private void onSuggestionSelected(AdapterView parent, View view, int position, long id) {
        CommodityNode node = suggestionAdapter.getItemAt(position);
        // The field's hint is set to the commodity code and its text to the name in the current
        // language; the code is kept in commodityName for resolveCommodityCode.
        binding.commodityName.setHint(node.commodityCode);
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH)
            binding.commodityName.setText(node.commodityNameEn);
        else
            binding.commodityName.setText(node.commodityNameMr);
        commodityName = node.commodityCode;
    }

    // ─── recycler view ────────────────────────────────────────────────────────

    private void setupRecyclerView(ArrayList<TradeOffer> offers) {
        // The list is looked up by id rather than through binding, and a fresh adapter is attached
        // on every successful fetch.
        RecyclerView rv = activity.findViewById(R.id.recycleview_commodity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new TradeOfferAdapter(activity, offers));
        rv.setVisibility(View.VISIBLE);
    }

    private void updateResultsView() {
        // The offline path reads rows saved by the last successful fetch, filtered by the current
        // type and the text now in the field, not by a code.
        ArrayList<TradeOffer> results = dataManager.getBuyerSellers(type,
            binding.commodityName.getText().toString());
        // Only null counts as no data: a non-null empty list still shows the list and a total of
        // 0.
        if (results != null) {
            binding.emptyRow.root.setVisibility(View.GONE);
            resultsAdapter = new TradeOfferAdapter(activity, results);
            binding.commodityRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.commodityRecyclerView.setAdapter(resultsAdapter);
            binding.commodityRecyclerView.setVisibility(View.VISIBLE);

            // With "B" or "S" only one total is shown, equal to the list size; for example, 7 rows
            // with type "S" show the sellers text with 7.
            if (type.equals("B")) {
                binding.totalLayout.setVisibility(View.VISIBLE);
                binding.totalView.setVisibility(View.GONE);
                binding.sellerTotalText.setVisibility(View.GONE);
                binding.buyerTotalText.setVisibility(View.VISIBLE);
                binding.buyerTotalText.setText(getResources().getString(R.string.buyers) + ": " + results.size());
            } else if (type.equals("S")) {
                binding.totalLayout.setVisibility(View.VISIBLE);
                binding.totalView.setVisibility(View.GONE);
                binding.buyerTotalText.setVisibility(View.GONE);
                binding.sellerTotalText.setVisibility(View.VISIBLE);
                binding.sellerTotalText.setText(getResources().getString(R.string.sellers) + ": " + results.size());
            } else {
                // The counts are reset on each call so repeated taps do not add up. As in the
                // network path, the type is compared after trimming.
                buyerCount = 0; sellerCount = 0;
                // Each row whose trimmed type is exactly "Buyer" counts as a buyer, and every
                // other row as a seller. For example, types "Buyer ", "Seller" and "Buyer" give
                // buyers 2 and sellers 1.
                for (int i = 0; i < results.size(); i++)
                    if (results.get(i).type.trim().equals("Buyer")) buyerCount++;
                    else sellerCount++;
                binding.totalLayout.setVisibility(View.VISIBLE);
                binding.sellerTotalText.setVisibility(View.VISIBLE);
                binding.totalView.setVisibility(View.VISIBLE);
                binding.buyerTotalText.setVisibility(View.VISIBLE);
                binding.buyerTotalText.setText(getResources().getString(R.string.buyers) + ": " + buyerCount);
                binding.sellerTotalText.setText(getResources().getString(R.string.sellers) + ": " + sellerCount);
            }
        } else {
            binding.commodityRecyclerView.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.emptyRow.root.setVisibility(View.VISIBLE);
        }
    }

    // ─── API: fetch commodities list ──────────────────────────────────────────

    private void fetchCommodities() {
        AppUtils.prepareRequest(activity);
        // The commodity list is requested with the user token and a fixed "0" argument, and the
        // reply is handled on the main thread by the callback.
        ApiClient.getApi().getCommodityListForBuyerSeller(AppUtils.getUserToken(activity), "0")
            .enqueue(new Callback<GroupedListResponse>() {
            @Override
            public void onResponse(Call<GroupedListResponse> call,
                                   Response<GroupedListResponse> response) {
                GroupedListResponse r = AppUtils.handleResponse(response, GroupedListResponse.class);
                // Returns early when handleAuthResponse reports the reply as handled, so neither
                // the store nor the suggestions change.
                if (AppUtils.handleAuthResponse(activity, r.getMessage(), r.getStatusCode(), true))
                    return;
                // The store is cleared and refilled only when the reply has a non-empty result, so
                // an empty or failed reply keeps the previously saved commodities for suggestions
                // and code lookup.
                if (response.body() != null && response.body().getResult() != null &&
                    response.body().getResult().size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.insertAll(
                        response.body().getResult());
                    // Rebuilds the suggestion adapter right away, so the dropdown uses the fresh
                    // list without another tap.
                    loadSuggestions();
                }
            }

            @Override
            public void onFailure(Call<GroupedListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionError(t)) {
                    // Only connection errors show a dialog; its button marks the activity result
                    // as RESULT_OK.
                    AppUtils.showDialog(activity, "",
                        getString(R.string.msg_cantload_data),
                        (d, w) -> activity.setResult(RESULT_OK));
                }
            }
        });
    }

    // ─── API: fetch buyers & sellers ──────────────────────────────────────────

    private void fetchBuyersAndSellers(String commodityCode, String type) {
        AppUtils.initProgress(activity);
        // The field text is captured before the request, so saved rows are tagged with the text
        // searched, even if the field changes while waiting.
        final String commodityText = binding.commodityName.getText().toString();
        ApiClient.getApi().getCommoditywiseBuyersSellersList(AppUtils.getUserToken(activity),
            commodityCode, type, "0", "0")
            .enqueue(new Callback<TradeOfferListResponse>() {
                @Override
                public void onResponse(Call<TradeOfferListResponse> call,
                                       Response<TradeOfferListResponse> response) {
                    TradeOfferListResponse r = AppUtils.handleResponse(response, TradeOfferListResponse.class);
                    if (AppUtils.handleAuthResponse(activity, r.message, r.statusCode, true))
                        return;
                    // A null or empty result takes the else branch, which hides the list and
                    // totals and shows the empty row.
                    if (response.body().result != null && response.body().result.size() > 0) {
                        binding.emptyRow.root.setVisibility(View.GONE);
                        // The saved offers are replaced, not merged, so the offline path only ever
                        // sees the latest non-empty network result.
                        dataManager.deleteAll();
                        dataManager.insertAll(response.body().result, type, commodityText);
                        setupRecyclerView(response.body().result);

                        buyerCount = 0; sellerCount = 0;
                        // The totals follow the type sent with the request, so a radio change while
                        // waiting does not change how they are shown.
                        if (type.equals("B")) {
                            binding.totalLayout.setVisibility(View.VISIBLE);
                            binding.totalView.setVisibility(View.GONE);
                            binding.sellerTotalText.setVisibility(View.GONE);
                            binding.buyerTotalText.setVisibility(View.VISIBLE);
                            binding.buyerTotalText.setText(
                                getResources().getString(R.string.buyers) + ": " + response.body().result.size());
                        } else if (type.equals("S")) {
                            binding.totalLayout.setVisibility(View.VISIBLE);
                            binding.totalView.setVisibility(View.GONE);
                            binding.buyerTotalText.setVisibility(View.GONE);
                            binding.sellerTotalText.setVisibility(View.VISIBLE);
                            binding.sellerTotalText.setText(
                                getResources().getString(R.string.sellers) + ": " + response.body().result.size());
                        } else {
                            // Uses the same trimmed "Buyer" rule as the offline path, so both
                            // paths count a given result list the same way.
                            for (int i = 0; i < response.body().result.size(); i++)
                                if (response.body().result.get(i).type.trim().equals("Buyer")) buyerCount++;
                                else sellerCount++;
                            binding.totalLayout.setVisibility(View.VISIBLE);
                            binding.sellerTotalText.setVisibility(View.VISIBLE);
                            binding.totalView.setVisibility(View.VISIBLE);
                            binding.buyerTotalText.setVisibility(View.VISIBLE);
                            binding.buyerTotalText.setText(getResources().getString(R.string.buyers) + ": " + buyerCount);
                            binding.sellerTotalText.setText(getResources().getString(R.string.sellers) + ": " + sellerCount);
                        }
                    } else {
                        binding.commodityRecyclerView.setVisibility(View.GONE);
                        binding.totalLayout.setVisibility(View.GONE);
                        binding.emptyRow.root.setVisibility(View.VISIBLE);
                    }
                    // The progress indicator is dismissed after both the filled and the empty
                    // result cases.
                    AppUtils.dismissProgress();
                }

                @Override
                public void onFailure(Call<TradeOfferListResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    // A failed request hides the totals but leaves the list as it was; only
                    // connection errors also show a dialog.
                    binding.totalLayout.setVisibility(View.GONE);
                    if (AppUtils.isConnectionError(t)) {
                        AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                    }
                }
            });
    }

    // ─── suggestions helper ───────────────────────────────────────────────────

    private void loadSuggestions() {
        ArrayList<CommodityNode> commodities = ((JALRELIAApp) activity.getApplicationContext())
            .commodityListDao.getAll();
        // With no stored commodities the field keeps its previous adapter, if it had one, and no
        // dropdown list is built.
        if (commodities != null && commodities.size() > 0) {
            suggestionAdapter = new TextFilterAdapter(activity, R.layout.row_dropdown, commodities);
            binding.commodityName.setAdapter(suggestionAdapter);
            // A threshold of 1 starts filtering suggestions after the first typed character.
            binding.commodityName.setThreshold(1);
            binding.commodityName.setOnItemClickListener(
                (parent, view, position, id) -> onSuggestionSelected(parent, view, position, id));
        }
    }

    /**
     * Returns the code of the commodity whose displayed name matches the text, preferring the
     * last selected code, or an empty string when none matches.
     */
    private String resolveCommodityCode(String text) {
        // Reads the same store that fetchCommodities fills, so lookup works offline from the last
        // saved list.
        ArrayList<CommodityNode> commodities = ((JALRELIAApp) activity.getApplicationContext())
            .commodityListDao.getAll();
        String code = "";
        if (commodities != null)
            for (CommodityNode node : commodities)
                if (TextUtils.equals(text, node.commodityNameEn) || TextUtils.equals(text, node.commodityNameMr)) {
                    // A name match whose code equals the last picked code wins at once; otherwise
                    // the first non-null matching code is kept. For example, two nodes named X
                    // with codes A and B and a last pick of B return B, while no pick returns A.
                    if (TextUtils.equals(node.commodityCode, commodityName)) return commodityName;
                    if (code.isEmpty() && node.commodityCode != null) code = node.commodityCode;
                }
        // Returns an empty string when the store is null or no English or Marathi name equals the
        // text.
        return code;
    }

    // ─── click listeners ──────────────────────────────────────────────────────

    private void setClickListeners() {
        // Both views share the activity's onClick, which tells them apart by reference.
        binding.commodityName.setOnClickListener(this);
        binding.goButton.setOnClickListener(this);
    }

    // ─── toolbar ──────────────────────────────────────────────────────────────

    private void setupToolbar() {
        AppBarLayout appBar = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBar.findViewById(R.id.toolbar_common);
        // The toolbar must be set as the support action bar before getSupportActionBar is used
        // below.
        toolbar.setTitle(getResources().getString(R.string.menu_commodity_buyerseller));
        setSupportActionBar(toolbar);
        // Tapping the navigation icon runs the same back handling as the system back action.
        toolbar.setNavigationOnClickListener(v -> onNavigateUp(v));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void onNavigateUp(View v) {
        onBackPressed();
    }

    // ─── overrides ────────────────────────────────────────────────────────────

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context becomes the base for this activity, so the resources and strings it
        // loads come through LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    public void initDataManager() {
        dataManager = new BuyerSellerDao(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the slide-out transition applies to the
        // finishing screen.
        AppUtils.finishWithSlideOut(activity);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.commodityName) {
            // Rebuilds the adapter on every tap so the dropdown reflects whatever the store now
            // holds.
            loadSuggestions();
            binding.commodityName.showDropDown();
        } else if (v == binding.goButton) {
            if (validateCommodityInput()) {
                // Online, the field text is resolved to a code and sent with the current type;
                // offline, the saved rows are filtered by that text.
                if (AppUtils.isNetworkAvailable(activity))
                    fetchBuyersAndSellers(resolveCommodityCode(binding.commodityName.getText().toString()), type);
                else
                    updateResultsView();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and activity must be set before initViews, which uses both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_buyers_seller_list);
        activity = this;
        initViews();

        // The tags are set after initViews but before any user input, so each tag is in place
        // before the listener can read it.
        binding.bothRadio.setTag("");
        binding.buyRadio.setTag("B");
        binding.sellRadio.setTag("S");
        binding.radioGroup.setOnCheckedChangeListener(
            (group, checkedId) -> onTypeChanged(group, checkedId));
    }

    // ─── background task ──────────────────────────────────────────────────────

    private class LoadCommoditiesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() { super.onPreExecute(); }
        @Override
        protected Void doInBackground(Void... params) {
            // The network check runs again here, off the main thread, so device info is sent only
            // when a connection exists at that moment.
            if (AppUtils.isNetworkAvailable(activity))
                AppUtils.sendDeviceInfo(activity, ScreenConstants.SCREEN_NAME);
            return null;
        }
        /**
         * Does nothing beyond the default; the task returns no result.
         */
        @Override
        protected void onPostExecute(Void aVoid) { super.onPostExecute(aVoid); }
    }

    /**
     * An empty override that ignores pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
