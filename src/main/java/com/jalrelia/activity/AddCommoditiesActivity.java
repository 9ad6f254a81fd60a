/*
 * Lets a user pick a commodity group, then a commodity, then a variety from three chained
 * autocomplete inputs, and submit that choice to the server. When the user type is S and the
 * commodity is mango, it can instead open the mango management or harvest chart screens. Group
 * data comes from the local commodityTypeDao; if its table is empty, the data is first downloaded
 * and cached, and only then are the listeners and dropdowns bound. Each dropdown setup renumbers
 * sortOrder on its items so that sortOrder equals the item's position in the parent list. The
 * chosen sortOrder values are kept in typeIndex, nameIndex and varietyIndex, which the next
 * dropdown and the validation read. Codes are stored as input hints and display names as input
 * text, and the submit and navigation paths read them back from there.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.AddCommodityBinding2;
import app.model.CommodityCategory;
import app.model.CommodityGrade;
import app.model.CommodityType;
import app.ui.CommodityFilterAdapter;
import app.ui.FilterableItemAdapter;
import app.ui.NameFilterAdapter;

import response.BaseResponse;
import response.PageListResponse;

import api.ApiClient;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import locale.LocaleWrapper;

import request.CommodityRequest;

public class AddCommoditiesActivity extends AppCompatActivity implements View.OnClickListener {

    AddCommodityBinding2 binding;
    Activity activity;
    ArrayList<CommodityCategory> commodityGroups;
    CommodityFilterAdapter typeAdapter;
    NameFilterAdapter nameAdapter;
    FilterableItemAdapter varietyAdapter;
    CommodityRequest request;
    CommodityGrade selectedVariety;
    /**
     * Set to true once a submit call returns or fails. onBackPressed saves it to preferences and
     * turns it into the result code.
     */
    boolean changed = false;
    /**
     * All three indexes use -1 for "not selected". typeIndex indexes commodityGroups, nameIndex
     * indexes that group's commodityList, and varietyIndex only marks that a variety was picked.
     */
    int typeIndex = -1;
    int nameIndex = -1;
    int varietyIndex = -1;
    /**
     * Holds the last server message from submitCommodity, in whichever language is currently
     * selected.
     */
    String selectedLabel = "";
    /**
     * Filled in by init before any listener is bound. It is compared case-insensitively to "S" to
     * decide whether the mango buttons can be shown.
     */
    private String userType;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource lookup in this activity goes
        // through the context that LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    // Sends device info in the background when the network is available
    private class CommodityDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread. It returns early when there is no network, and nothing uses
         * its result.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            if(!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.DEVICE_INFO_KEY);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * The styling and toolbar are applied first, then userType is read, because resetDropdowns and
     * onNameSelected dereference it. The background task is started whether the data came from the
     * cache or has to be fetched.
     */
    private void init() {
        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
        AppUtils.setRoundedTopBackground(binding.addCommodityLayout,
                activity,
                0,
                0,
                activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        setupToolbar();

        userType = AppUtils.getUserCode(activity);

        // When the cached group table is empty, the list is downloaded and listeners are bound
        // only after the response arrives. Otherwise the dropdowns are built at once from the
        // cached rows.
        int commodityGroupCount = AppUtils.countRecords(activity, "M_CommodityTypeBS");
        if (commodityGroupCount <= 0) {
            loadCommodityData();
        } else {
            bindListeners();
        }
        new CommodityDataTask().execute();
    }

    /**
     * On a success status, the cached rows are deleted and then replaced by the result. A
     * successful response with an empty result therefore leaves the table empty, and the dropdowns
     * built afterwards show nothing.
     */
    private void loadCommodityData() {
        AppUtils.initProgress(activity);
        AppUtils.getSavedApmcId(activity);
        String token = AppUtils.getUserToken(activity);

        ApiClient.getApi()
                .getCommodityDetailForBuyerSeller(token)
                .enqueue(new Callback<PageListResponse>() {
                    @Override
                    public void onResponse(Call<PageListResponse> c, Response<PageListResponse> res) {
                        AppUtils.dismissProgress();

                        PageListResponse response = AppUtils.handleResponse(res, PageListResponse.class);
                        // A true return means the auth handler has dealt with the response, so the
                        // cache is left unchanged and no listeners are bound.
                        if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) return;
                        if (res.body() != null && res.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {
                            ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.deleteAll();
                            // Only a non-empty result is inserted. Deleting first means the cache
                            // is replaced rather than appended to.
                            if (res.body().result != null && res.body().result.size() > 0) {
                                ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.insertAll(res.body().result);
                            }
                        }
                        // Runs after any response that passes the auth check, including
                        // non-success statuses, in which case the dropdowns use whatever the table
                        // already holds.
                        bindListeners();
                    }

                    @Override
                    public void onFailure(Call<PageListResponse> c, Throwable t) {
                        AppUtils.dismissProgress();
                        // bindListeners is not called on failure, and every failure shows a
                        // message.
                        AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                    }
                });
    }

    private void setupTypeDropdown() {
        // Loads the full tree for the group code: groups, their commodities, and each commodity's
        // grades, so later dropdowns need no further queries.
        commodityGroups = ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.getAllWithGrades(AppConstants.COMMODITY_GROUP_CODE);

        if (commodityGroups != null && commodityGroups.size() > 0) {
            // sortOrder is renumbered 0..n-1 on every call, so an item's sortOrder always equals
            // its index in commodityGroups. For example, a group stored at index 5 reports
            // sortOrder 5 whichever dropdown row it is shown in, and onTypeSelected stores that
            // value as typeIndex.
            int index = 0;
            for (CommodityCategory item : commodityGroups) {
                item.sortOrder = index++;
            }
            typeAdapter = new CommodityFilterAdapter(this, R.layout.row_dropdown, commodityGroups);
            binding.commodityTypeInput.setAdapter(typeAdapter);
            // Suggestions appear after one typed character.
            binding.commodityTypeInput.setThreshold(1);
            binding.commodityTypeInput.setOnItemClickListener((p, v, pos, id) -> onTypeSelected(p, v, pos, id));
        }
    }

    /**
     * The display name goes into the text and the group code into the hint, matching how the name
     * and variety inputs store their codes.
     */
    private void onTypeSelected(AdapterView<?> p, View v, int pos, long l) {
        CommodityCategory commodityCategory = typeAdapter.getItemAt(pos);
        binding.commodityTypeInput.setText(typeAdapter.getDisplayName(pos));
        binding.commodityTypeInput.setHint(commodityCategory.commodityTypeCode);

        // The stale name adapter is removed before a new group's commodities are installed.
        if (binding.commodityNameInput != null) {
            binding.commodityNameInput.setAdapter(null);
        }
        // resetDropdowns clears the name and variety views only, so nameIndex and varietyIndex
        // are cleared here.
        typeIndex = commodityCategory.sortOrder;
        nameIndex = -1;
        varietyIndex = -1;
        resetDropdowns(false, true, true);
        // Both mango buttons stay hidden until a commodity is chosen, because only onNameSelected
        // can show them.
        binding.manageButton.setVisibility(View.GONE);
        binding.harvestChartButton.setVisibility(View.GONE);
        setupNameDropdown(commodityCategory.sortOrder);
    }

    /**
     * categoryIndex must be a valid index into commodityGroups. If the group's commodity list is
     * null or empty, no adapter or listener is set here.
     */
    private void setupNameDropdown(int categoryIndex) {
        ArrayList<CommodityType> types = commodityGroups.get(categoryIndex).commodityList;
        if (types != null && types.size() > 0) {
            int index = 0;
            for (CommodityType item : types) {
                item.sortOrder = index++;
            }
            nameAdapter = new NameFilterAdapter(activity, R.layout.row_dropdown, types);
            binding.commodityNameInput.setAdapter(nameAdapter);
            binding.commodityNameInput.setThreshold(1);
            binding.commodityNameInput.setOnItemClickListener((p, v, pos, id) -> onNameSelected(p, v, pos, id));
        }
    }

    /**
     * Any variety chosen under the previous commodity is cleared, and nameIndex is taken from
     * sortOrder so it indexes the current group's commodityList.
     */
    private void onNameSelected(AdapterView<?> p, View v, int pos, long l) {
        CommodityType commodityType = nameAdapter.getItemAt(pos);

        if (binding.commodityVarietyInput != null) {
            binding.commodityVarietyInput.setAdapter(null);
        }
        resetDropdowns(false, false, true);
        varietyIndex = -1;
        nameIndex = commodityType.sortOrder;
        // Text shows the localized name, and the hint keeps the commodity code that the submit and
        // manage paths send.
        binding.commodityNameInput.setText(nameAdapter.getDisplayName(pos));
        binding.commodityNameInput.setHint(commodityType.commodityCode);
        binding.commodityNameInput.getText().toString();
        // Hides both buttons unless the user type is S and either the En or the Mr name matches
        // the mango label after trimming; in that case both are shown.
        if (!userType.equalsIgnoreCase("S") || ((TextUtils.isEmpty(commodityType.commodityNameEn) || !commodityType.commodityNameEn.trim().equalsIgnoreCase(getString(R.string.commodity_mango))) && (TextUtils.isEmpty(commodityType.commodityNameMr) || !commodityType.commodityNameMr.trim().equalsIgnoreCase(getString(R.string.commodity_mango))))) {
            binding.manageButton.setVisibility(View.GONE);
            binding.harvestChartButton.setVisibility(View.GONE);
        } else {
            binding.manageButton.setVisibility(View.VISIBLE);
            binding.harvestChartButton.setVisibility(View.VISIBLE);
        }
        // This must follow the nameIndex assignment above, because setupVarietyDropdown indexes
        // into the lists with typeIndex and nameIndex.
        setupVarietyDropdown();
    }

    /**
     * Both indexes must be 0 or greater, which onClick checks before calling this. For example,
     * typeIndex 2 and nameIndex 0 give the grades of the first commodity in the third group.
     */
    private void setupVarietyDropdown() {
        // The nested lookup runs before any null check, so the group and commodity lists must both
        // contain these positions.
        ArrayList<CommodityGrade> grades = commodityGroups.get(typeIndex).commodityList.get(nameIndex).commodityGradeList;
        if (grades != null && grades.size() > 0) {
            int index = 0;
            for (CommodityGrade item : grades) {
                item.sortOrder = index++;
            }
            varietyAdapter = new FilterableItemAdapter(activity, R.layout.row_dropdown, grades);
            binding.commodityVarietyInput.setAdapter(varietyAdapter);
            binding.commodityVarietyInput.setThreshold(1);
            binding.commodityVarietyInput.setOnItemClickListener((p, v, pos, id) -> onVarietySelected(p, v, pos, id));
        }
    }

    /**
     * selectedVariety is kept for the extras passed by the manage and harvest chart buttons.
     * varietyIndex only records that a choice was made.
     */
    private void onVarietySelected(AdapterView<?> p, View v, int pos, long id) {
        selectedVariety = varietyAdapter.getFilteredItem(pos);
        varietyIndex = selectedVariety.sortOrder;
        binding.commodityVarietyInput.setText(varietyAdapter.getLocalizedName(pos));
        binding.commodityVarietyInput.setHint(selectedVariety.commodityGradeCode);
    }

    /**
     * Called only once group data is present, from the cache or after a download. It routes every
     * input and button click to onClick and then builds the first dropdown.
     */
    private void bindListeners() {
        request = new CommodityRequest();
        binding.commodityTypeInput.setOnClickListener(this);
        binding.commodityNameInput.setOnClickListener(this);
        binding.commodityVarietyInput.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.manageButton.setOnClickListener(this);
        binding.harvestChartButton.setOnClickListener(this);
        setupTypeDropdown();
    }

    /**
     * Each flag clears the text and hint of its level and installs an adapter built from the first
     * group or the first commodity. It expects commodityGroups to hold at least one group, and the
     * variety reset also needs that group's first commodity.
     */
    public void resetDropdowns(boolean resetGroup, boolean resetName, boolean resetVariety) {
        if (resetGroup) {
            // The name text is read before it is cleared, so the button visibility reflects the
            // commodity that was shown up to now.
            String commodityName = binding.commodityNameInput.getText().toString();
            if (userType.equalsIgnoreCase("S") && commodityName.trim().equalsIgnoreCase(getString(R.string.commodity_mango))) {
                binding.harvestChartButton.setVisibility(View.VISIBLE);
            } else {
                binding.manageButton.setVisibility(View.GONE);
                binding.harvestChartButton.setVisibility(View.GONE);
            }
            binding.commodityTypeInput.setText("");
            binding.commodityTypeInput.setHint("");

            binding.commodityNameInput.setText("");
            binding.commodityNameInput.setHint("");

            binding.commodityVarietyInput.setText("");
            binding.commodityVarietyInput.setHint("");
            typeAdapter = new CommodityFilterAdapter(this, R.layout.row_dropdown, commodityGroups);
            binding.commodityTypeInput.setAdapter(typeAdapter);
        }

        if (resetName) {
            // Reads the commodity name input, not the variety input, with the same mango test as
            // the group branch above.
            String varietyName = binding.commodityNameInput.getText().toString();
            if (userType.equalsIgnoreCase("S") && varietyName.trim().equalsIgnoreCase(getString(R.string.commodity_mango))) {
                binding.harvestChartButton.setVisibility(View.VISIBLE);
            } else {
                binding.manageButton.setVisibility(View.GONE);
                binding.harvestChartButton.setVisibility(View.GONE);
            }
            binding.commodityNameInput.setText("");
            binding.commodityNameInput.setHint("");
            binding.commodityVarietyInput.setText("");
            binding.commodityVarietyInput.setHint("");
            nameAdapter = new NameFilterAdapter(this, R.layout.row_dropdown, commodityGroups.get(0).commodityList);
            binding.commodityNameInput.setAdapter(nameAdapter);
        }
        if (resetVariety) {
            binding.commodityVarietyInput.setText("");
            binding.commodityVarietyInput.setHint("");
            varietyAdapter = new FilterableItemAdapter(this, R.layout.row_dropdown, commodityGroups.get(0).commodityList.get(0).commodityGradeList);
            binding.commodityVarietyInput.setAdapter(varietyAdapter);
        }
    }

    /**
     * Checks the levels in order (type, name, variety) and shows the message for the first unset
     * one, so the user sees only one prompt per attempt.
     */
    private boolean validateSelection(int typeIndex, int nameIndex, int varietyIndex) {
        if (typeIndex == -1) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_select_commoditytype), null);
            return false;
        }
        if (nameIndex == -1) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_select_commodityName), null);
            return false;
        }
        if (varietyIndex == -1) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_commodityvariety), null);
            return false;
        }
        return true;
    }

    /**
     * Progress is shown until either callback runs. The server message is then shown with a button
     * that clears every selection for the next entry.
     */
    private void submitCommodity(CommodityRequest commodityRequest) {
        AppUtils.initProgress(activity);
        String token = AppUtils.getUserToken(activity);

        ApiClient.getApi().addCommodityForOfferBuyerSeller(token, commodityRequest)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> userResponse) {
                        AppUtils.dismissProgress();
                        changed = true;

                        BaseResponse response = AppUtils.handleResponse(userResponse, BaseResponse.class);
                        // English is assumed when no language is saved. Any other language id uses
                        // the messageM text.
                        int currentLang = (int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.ENGLISH_LANGUAGE_ID);
                        if (currentLang == AppConstants.ENGLISH_LANGUAGE_ID) {
                            selectedLabel = response.message;
                        } else {
                            selectedLabel = response.messageM;
                        }


                        // If the auth check does not stop here, the message is shown with
                        // resetSelection as its button action.
                        if (AppUtils.handleAuthResponse(activity, selectedLabel, response.statusCode, true)) {
                            return;
                        }

                        changed = true;
                        // this refers to the anonymous Callback, so resetSelection below is used
                        // as the dialog button's click listener.
                        AppUtils.showDialog(activity, "", selectedLabel, this::resetSelection);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        // Only network errors produce a message; any other failure just closes the
                        // progress dialog.
                        changed = true;
                        if (AppUtils.isNetworkError(t)) {
                            AppUtils.showDialog(activity, "", getString(R.string.msg_network_error), null);
                        }
                    }

                    // The indexes are cleared together with the inputs, so validateSelection
                    // rejects a new submit until all three levels are chosen again.
                    private void resetSelection(DialogInterface dialogInterface, int i) {
                        nameIndex = -1;
                        varietyIndex = -1;
                        typeIndex = -1;
                        resetDropdowns(true, true, true);
                        binding.harvestChartButton.setVisibility(View.GONE);
                        binding.manageButton.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The toolbar sits inside the included app bar layout, so it is looked up through that layout.
     * The up arrow it enables is handled in onOptionsItemSelected.
     */
    public void setupToolbar() {
        AppBarLayout appBarLayout =  findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.addcommodity_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // handle clicks
    @Override
    public void onClick(View view) {
        // Network availability is checked before validation, so an offline user sees only the
        // connectivity message.
        if (view == binding.submitButton) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
                return;
            }
            // A new request is built for each submit. Its codes come from the input hints, and
            // apmcId comes from the saved id.
            CommodityRequest commodityRequest = new CommodityRequest();

            if(!validateSelection(typeIndex, nameIndex, varietyIndex)) return;

            int userId = AppUtils.getSavedApmcId(activity);
            commodityRequest.commodityName = binding.commodityNameInput.getHint().toString();
            commodityRequest.commodityVariety = binding.commodityVarietyInput.getHint().toString();
            commodityRequest.apmcId = String.valueOf(userId);
            submitCommodity(commodityRequest);
            return;
        }
        // Passes the commodity code and display name, plus the variety code and English name from
        // selectedVariety, which validation guarantees was set.
        if (view == binding.manageButton) {
            if(!validateSelection(typeIndex, nameIndex, varietyIndex)) return;

            Intent intent = new Intent(this, ManageMangoNetBSActivity.class);
            String commodityCode = binding.commodityNameInput.getHint().toString();
            String commodityName = binding.commodityNameInput.getText().toString();
            intent.putExtra(AppConstants.EXTRA_NAME_HINT, commodityCode);
            intent.putExtra(AppConstants.EXTRA_NAME_TEXT, commodityName);
            intent.putExtra(AppConstants.EXTRA_VARIETY_CODE, selectedVariety.commodityGradeCode);
            intent.putExtra(AppConstants.EXTRA_VARIETY_NAME, selectedVariety.commodityGradeNameEn);
            AppUtils.startActivityWithAnim(intent, activity);
            return;
        }
        // The harvest chart screen receives only the variety code and its English name.
        if (view == binding.harvestChartButton) {
            if(!validateSelection(typeIndex, nameIndex, varietyIndex)) return;

            Intent intent = new Intent(this, ManageHarvestChartBSActivity.class);
            intent.putExtra(AppConstants.EXTRA_VARIETY_CODE, selectedVariety.commodityGradeCode);
            intent.putExtra(AppConstants.EXTRA_VARIETY_NAME, selectedVariety.commodityGradeNameEn);
            AppUtils.startActivityWithAnim(intent, activity);
            return;
        }
        // Ignored until a group is chosen. Otherwise the adapter is rebuilt on every tap, and the
        // list opens only when it has items.
        if (view == binding.commodityNameInput) {
            if (typeIndex == -1) {
                return;
            }
            setupNameDropdown(typeIndex);
            if (binding.commodityNameInput.getAdapter() != null && binding.commodityNameInput.getAdapter().getCount() > 0) {
                binding.commodityNameInput.showDropDown();
            }
            return;
        }
        // Rebuilds the group list from the DAO on every tap, so the dropdown reflects the current
        // cache.
        if (view == binding.commodityTypeInput) {
            setupTypeDropdown();
            if (binding.commodityTypeInput.getAdapter() != null && binding.commodityTypeInput.getAdapter().getCount() > 0) {
                binding.commodityTypeInput.showDropDown();
            }
            return;
        }
        if (view == binding.commodityVarietyInput) {
            // Both indexes are required, because setupVarietyDropdown indexes with them directly.
            if (typeIndex == -1 || nameIndex == -1) {
                return;
            }
            setupVarietyDropdown();
            if (binding.commodityVarietyInput.getAdapter() != null && binding.commodityVarietyInput.getAdapter().getCount() > 0) {
                binding.commodityVarietyInput.showDropDown();
            }
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addcommodities);
        activity = this;
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar's up arrow through onBackPressed, so both paths save the changed flag
        // and set the result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result data, or an empty intent if there is none.
        Intent intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        // The changed flag is stored in preferences and also reported as RESULT_OK or
        // RESULT_CANCELED to the caller.
        AppUtils.putPref(activity, "isChangeBS", changed);
        setResult(changed ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }
}
