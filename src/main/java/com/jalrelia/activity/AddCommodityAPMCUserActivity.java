/*
 * Lets the user pick a commodity type, then a commodity name from the names stored for that type,
 * then a grade from the grades stored for that name, and posts the chosen codes with the user's
 * ApmcCode to the server. Each input shows the chosen label as its text and keeps the chosen code
 * in its hint, and submitting reads only those hints. The three lists come from local tables
 * reached through the application object. Commodity types are downloaded only when the local
 * record count is zero or less. A successful submit stores any returned records and clears every
 * input. A background task logs a screen view when the network is available.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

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

import api.ApiClient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.DropdownAdapter;
import app.ui.ResourceListAdapter;
import app.ui.SpinnerAdapter;

import app.databinding.AddCommodityBaseBinding;

import app.model.CommodityEntry;
import app.model.GradeItem;
import app.model.CommodityGroup;

import response.ResultItemsResponse;
import response.ItemsStatusResponse;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.AppConstants2;

import locale.LocaleWrapper;

public class AddCommodityAPMCUserActivity extends AppCompatActivity implements View.OnClickListener {
    Activity context;
    AddCommodityBaseBinding binding;
    /**
     * Code of the selected type, read when the name input is tapped; the initial "0" is not empty,
     * so tapping the name input before choosing a type still runs the name lookup with "0".
     */
    String commodityTypeCode = "0";
    /**
     * Code of the selected name, read when the brand input is tapped; it is set to "" whenever the
     * type changes, so loadBrands returns early until a new name is picked.
     */
    String commodityCode = "-1";

    SpinnerAdapter commodityTypeAdapter;
    ArrayList<CommodityGroup> commodityTypes;

    DropdownAdapter commodityNameAdapter;
    ArrayList<CommodityEntry> commodityNames;

    ResourceListAdapter brandAdapter;
    ArrayList<GradeItem> brands;

    /**
     * Holds the message picked by language from the last submit response.
     */
    String responseMessage = "";

    /**
     * Needs binding and context already set, so onCreate must assign both before calling this.
     */
    private void initViews() {
        AppUtils.styleRootView(binding.containerLayout, context);

        AppUtils.applyBackground(binding.apmcLoginLayout, context, 0, 0, context.getColor(R.color.reyclerview_cell_bg));

        AppUtils.applyButtonBackground(binding.submitButton, this.context, 35, 0, this.context.getColor(R.color.colorPrimary));

        setupToolbar();

        // set on clicks
        binding.typeInput.setOnClickListener(this);
        binding.nameInput.setOnClickListener(this);
        binding.brandInput.setOnClickListener(this);

        binding.submitButton.setOnClickListener(view -> submitCommodity(view));

        // The count decides where the type list comes from: 0 or less triggers a download, any
        // positive count reads the local table directly.
        int commodityTypeState = AppUtils.getRecordCount(context, "M_CommodityTypeForAPMCUser");

        // fetch the commodity types from the server when none are stored locally
        if (commodityTypeState <= 0) {
            fetchCommodityTypes();
        }else{
            loadCommodityTypes();
        }

        // Runs in the background and only logs a screen view; no view state depends on it.
        new PrefetchTask().execute();
    }

    /**
     * Checks the hints in a fixed order (type, name, brand) and stops at the first empty one with
     * its own alert; for example, a chosen type with no chosen name shows msg_select_commodityName
     * and sends nothing.
     */
    private void submitCommodity(View view) {
        CommodityRequest commodity = new CommodityRequest();

        // Set before validation, so an early return simply discards the half-built request.
        commodity.apmcCode = AppUtils.getApmcCode(context);

        if (TextUtils.isEmpty((binding.typeInput.getHint()))) {
            AppUtils.showAlert(context, "", getResources().getString(R.string.msg_select_commoditytype), null);
            return;
        }

        if (TextUtils.isEmpty((binding.nameInput.getHint()))) {
            AppUtils.showAlert(context, "", getResources().getString(R.string.msg_select_commodityName), null);
            return;
        }

        if (TextUtils.isEmpty((binding.brandInput.getHint()))) {
            AppUtils.showAlert(context, "", getResources().getString(R.string.msg_select_commodityBrand), null);
            return;
        }

        // The hints hold the codes set by the selection handlers, while the visible text holds
        // only the labels.
        commodity.commodityCode = binding.nameInput.getHint().toString();
        commodity.commodityGradeCode = binding.brandInput.getHint().toString();

        postCommodity(commodity);
    }

    /**
     * The position refers to the filtered rows shown in the dropdown, so getFilteredItem is used
     * to reach the matching GradeItem before its grade code goes into the hint.
     */
    private void onBrandSelected(AdapterView < ? > adapterView, View view, int position, long id) {
        GradeItem item = brandAdapter.getFilteredItem(position);
        binding.brandInput.setText(brandAdapter.getItem(position));
        binding.brandInput.setHint(item.commodityGradeCode);
    }

    /**
     * Records the chosen code in the hint and in commodityCode, and rebuilds the grade list for
     * that code so the brand input offers matching grades.
     */
    private void onCommodityNameSelected(AdapterView adapterView, View view, int position, long id) {
        CommodityEntry item = commodityNameAdapter.getItemAt(position);
        binding.nameInput.setText(commodityNameAdapter.getItem(position));
        binding.nameInput.setHint(item.commodityCode);

        loadBrands(item.commodityCode);
        commodityCode = item.commodityCode;
    }

    /**
     * Stores the type code and clears the name and brand text and hints, so a name or grade from
     * the previous type can never pass the submit checks.
     */
    private void onCommodityTypeSelected(AdapterView adapterView, View view, int position, long id) {
        CommodityGroup item = commodityTypeAdapter.getItemAt(position);
        binding.typeInput.setText(commodityTypeAdapter.getItem(position));
        binding.typeInput.setHint(item.commodityTypeCode);

        // reset
        binding.nameInput.setText("");
        binding.nameInput.setHint("");

        binding.brandInput.setText("");
        binding.brandInput.setHint("");

        // reset selection
        commodityCode = "";
        loadCommodityNames(item.commodityTypeCode);
        commodityTypeCode = item.commodityTypeCode;
    }

    /**
     * Rebuilds the grade list for one commodity code; an empty code returns without replacing the
     * current adapter, and a null or empty lookup gives an empty dropdown.
     */
    private void loadBrands(String code) {

        if (TextUtils.isEmpty(code))
            return;

        brands = new ArrayList < > ();

        ArrayList < GradeItem > cacheData = ((JALRELIAApp) context.getApplicationContext()).commodityGradeDao2.getByCommodityCode(code);

        if (cacheData != null && cacheData.size() > 0)
            brands.addAll(cacheData);

        this.brandAdapter = new ResourceListAdapter(this, R.layout.row_dropdown, brands);

        binding.brandInput.setAdapter(brandAdapter);
        // A threshold of 1 shows suggestions after one typed character.
        binding.brandInput.setThreshold(1);
        binding.brandInput.setOnItemClickListener((adapterView, view, position, id) -> onBrandSelected(adapterView, view, position, id));
    }

    /**
     * Same pattern as loadBrands, keyed by type code: an empty code returns at once, otherwise a
     * fresh adapter replaces the old one.
     */
    private void loadCommodityNames(String commodityTypeCode) {

        if (TextUtils.isEmpty(commodityTypeCode))
            return;

        commodityNames = new ArrayList < > ();

        ArrayList < CommodityEntry > cacheData = ((JALRELIAApp) context.getApplicationContext()).apmcCommodityDetailDao.getByTypeCode(commodityTypeCode);

        if (cacheData != null && cacheData.size() > 0)
            commodityNames.addAll(cacheData);

        this.commodityNameAdapter = new DropdownAdapter(this, R.layout.row_dropdown, commodityNames);
        binding.nameInput.setAdapter(commodityNameAdapter);
        binding.nameInput.setThreshold(1);
        binding.nameInput.setEditableMode(true);
        binding.nameInput.setOnItemClickListener((adapterView, view, position, id) -> onCommodityNameSelected(adapterView, view, position, id));

    }

    /**
     * Reads every stored type with no filter; runs on each tap of the type input and after each
     * download attempt.
     */
    private void loadCommodityTypes() {
        commodityTypes = new ArrayList < > ();

        ArrayList < CommodityGroup > cacheData = ((JALRELIAApp) context.getApplicationContext()).apmcCommodityTypeDao.getAll();

        if (cacheData != null && cacheData.size() > 0)
            commodityTypes.addAll(cacheData);

        this.commodityTypeAdapter = new SpinnerAdapter(this, R.layout.row_dropdown, commodityTypes);
        binding.typeInput.setAdapter(commodityTypeAdapter);
        binding.typeInput.setEditableMode(true);
        binding.typeInput.setThreshold(1);
        binding.typeInput.setOnItemClickListener((adapterView, view, position, id) -> onCommodityTypeSelected(adapterView, view, position, id));
    }

    /**
     * Shows progress and sends the request asynchronously; Retrofit delivers the callbacks on the
     * main thread, so they can update views directly.
     */
    private void postCommodity(CommodityRequest request) {
        AppUtils.showProgress(context);

        Call < ResultItemsResponse > call = ApiClient.getApi().addAgricultureDetail(AppUtils.getToken(context), request);

        call.enqueue(new Callback < ResultItemsResponse > () {

            @Override
            public void onResponse(Call < ResultItemsResponse > call, Response < ResultItemsResponse > response) {
                AppUtils.hideProgress();
                final ResultItemsResponse rsp = AppUtils.parseResponse(response, ResultItemsResponse.class);

                // Falls back to LANGUAGE_PRIMARY when no preference is saved; that value selects
                // message, any other value selects messageM.
                int lang = ((Integer) AppUtils.getPreference(context, AppConstants.KEY_LANGUAGE, Integer.valueOf(AppConstants.LANGUAGE_PRIMARY))).intValue();

                responseMessage = lang == AppConstants.LANGUAGE_PRIMARY ? rsp.message : rsp.messageM;


                // When this returns true the callback stops here, so nothing is stored and the
                // inputs keep their values.
                if (AppUtils.handleResponseStatus(context, responseMessage, rsp.statusCode, true))
                    return;

                // Only a non-empty result list is written to agricultureDao.
                if (response.body().result != null && response.body().result.size() > 0) {
                    JALRELIAApp appContext = (JALRELIAApp) context.getApplicationContext();
                    appContext.agricultureDao.insertAll(response.body().result);

                }

                AppUtils.showAlert(context, "", responseMessage, null);

                // Clearing text and hints forces a fresh choice before the next submit;
                // commodityTypeCode and commodityCode keep their values, so tapping the name input
                // still lists names for the last type.
                binding.brandInput.setText("");
                binding.nameInput.setText("");
                binding.typeInput.setText("");

                binding.brandInput.setHint("");
                binding.nameInput.setHint("");
                binding.typeInput.setHint("");
            }

            @Override
            public void onFailure(Call < ResultItemsResponse > call, Throwable t) {
                // The inputs are left as they were, so the user can submit again without
                // re-selecting.
                AppUtils.hideProgress();
                AppUtils.showRequestError(context);
            }
        });
    }

    /**
     * Replaces the local type table with the server list and then fills the dropdown; deleteAll
     * runs before the insert, so an empty server result leaves the table empty and the next launch
     * downloads again.
     */
    private void fetchCommodityTypes() {

        AppUtils.showProgress(context);

        Call < ItemsStatusResponse > call = ApiClient.getApi().getAgricultureDetail(AppUtils.getToken(context));
        call.enqueue(new Callback < ItemsStatusResponse > () {

            @Override
            public void onResponse(Call < ItemsStatusResponse > call, Response < ItemsStatusResponse > response) {
                AppUtils.hideProgress();

                ItemsStatusResponse rsp = AppUtils.parseResponse(response, ItemsStatusResponse.class);

                if (AppUtils.handleResponseStatus(context, rsp.message, rsp.statusCode, true))
                    return;

                JALRELIAApp appContext = (JALRELIAApp) context.getApplicationContext();
                appContext.apmcCommodityTypeDao.deleteAll();

                if (rsp.result != null && rsp.result.size() > 0 && response.body() != null) {
                    appContext.apmcCommodityTypeDao.insertAll(response.body().result);
                }

                loadCommodityTypes();

            }

            @Override
            public void onFailure(Call < ItemsStatusResponse > call, Throwable t) {
                AppUtils.hideProgress();
                // On a network failure the dropdown is still built from whatever the local table
                // holds, possibly nothing.
                loadCommodityTypes();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Expects the layout to include commonToolBar with toolbar_common inside it; the home arrow
     * enabled here is handled in onOptionsItemSelected.
     */
    public void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.addcommodity));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Each tap reloads the tapped input's list from local storage before opening its dropdown;
     * clicks from other views leave selectedTextView null, so no dropdown opens.
     */
    @Override
    public void onClick(View v) {
        AutoCompleteTextView selectedTextView = null;

        if (v == binding.typeInput) {
            loadCommodityTypes();
            selectedTextView = binding.typeInput;
        } else if (v == binding.nameInput) {
            loadCommodityNames(commodityTypeCode);
            selectedTextView = binding.nameInput;
        } else if (v == binding.brandInput) {
            loadBrands(commodityCode);
            selectedTextView = binding.brandInput;
        }

        if (selectedTextView != null)
            selectedTextView.showDropDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AddCommodityBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_commodity);
        context = this;
        initViews();
    }

    /**
     * Closes the activity on the home arrow and still passes every item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            AppUtils.closeActivity(context);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class CommodityRequest {
        @Expose
        @SerializedName("ApmcCode")
        String apmcCode;

        @Expose
        @SerializedName("CommodityCode")
        String commodityCode;

        @Expose
        @SerializedName("CommodityGradeCode")
        String commodityGradeCode;
    }

    /**
     * Checks the network on a worker thread and logs the screen only when it is available; the
     * pre- and post-execute hooks just call the superclass.
     */
    private class PrefetchTask extends AsyncTask < Void, Void, Void > {

        @Override
        protected Void doInBackground(Void...arg0) {

            if (!AppUtils.isNetworkAvailable(context))
                return null;

            AppUtils.trackScreen(context, AppConstants2.SCREEN_ADD_COMMODITY);

            return null;
        }

        @Override
        protected void onPostExecute(Void Type) {

            super.onPostExecute(Type);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
