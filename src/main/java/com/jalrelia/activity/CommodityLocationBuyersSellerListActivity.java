/*
 * Lets the user pick a country and a state from autocomplete fields filled from local DAOs, choose
 * buyers, sellers or both through radio button tags, and then list matching records. On the button
 * press, the records are fetched from the server into CommodityLocationDao when a network is
 * available; otherwise the rows already stored there are shown. The type filter and
 * selectedCountryId are shared state, written by the radio and state listeners and read by
 * updateResults and onClick. The country field's tag must be set by picking a country before
 * loadStates can load states for it. onCreate also refreshes the country table from the server
 * when countRecords reports none.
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

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import api.ApiClient;

import app.dao.CommodityLocationDao;

import app.databinding.BaseCommodityLocationBinding;

import app.model.Country;
import app.model.FarmerRecord;
import app.model.NamedEntity;

import app.ui.LocationAdapter;
import app.ui.TaggedFilterAdapter;

import app.util.AppConstants2;
import app.util.AppUtils;

import locale.LocaleWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import response.FarmerRecordListResponse;
import response.CountryListResponse;

public class CommodityLocationBuyersSellerListActivity extends AppCompatActivity
        implements View.OnClickListener {

    BaseCommodityLocationBinding binding;
    Activity activity;
    LocationAdapter adapter;
    CommodityLocationDao dataSource;
    ArrayList<NamedEntity> countries;
    ArrayList<NamedEntity> states;
    TaggedFilterAdapter countryAdapter;
    TaggedFilterAdapter stateAdapter;
    /**
     * Starts at 0 and changes only when a state is picked from the dropdown; the button sends this
     * value to fetchSellerList.
     */
    Integer selectedCountryId = 0;
    /**
     * buyerCount and sellerCount are reset and recounted only in the "both" branch of
     * updateResults.
     */
    int buyerCount = 0;
    int sellerCount = 0;
    /**
     * Holds the tag of the checked radio button: "B", "S" or "". It starts as "", so with no radio
     * button checked, updateResults counts both kinds.
     */
    String type = "";


    /**
     * Styles the views, sets up the toolbar, and makes both autocomplete fields editable, with
     * focus listeners that toggle their hints. It routes clicks on both fields and the button to
     * onClick, creates the DAO that updateResults reads, then starts the device-info task.
     * initDataSource must run before any button press reaches updateResults.
     */
    private void setupViews() {
        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
        AppUtils.setWhiteBackground(binding.txtLayoutSecond, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.button, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.txtLayoutFirst, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        setupToolbar();
        binding.spinnerCountry.setEditableMode(true);
        binding.spinnerState.setEditableMode(true);
        binding.spinnerCountry.focusChangeListener = (v, hasFocus) -> onCountryFocusChanged(v, hasFocus);
        binding.spinnerState.focusChangeListener = (v, hasFocus) -> onStateFocusChanged(v, hasFocus);
        binding.spinnerState.setOnClickListener(this);
        binding.spinnerCountry.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        initDataSource();

        LocationSyncTask syncTask = new LocationSyncTask();
        syncTask.execute();
    }

    /**
     * Checks country first, then state, so the dialog names only the first empty field. It returns
     * true only when both fields contain text; a typed value that was never picked from the
     * dropdown also passes.
     */
    private boolean validateInputs() {
        String validationMessage = "";
        if (TextUtils.isEmpty(binding.spinnerCountry.getText())) {
            validationMessage = "Please Select Country";
        } else if (TextUtils.isEmpty(binding.spinnerState.getText())) {
            validationMessage = "Please Select State";
        } else {
            return true;
        }
        AppUtils.showDialog(activity, "", validationMessage, null);
        return false;
    }

    /**
     * The floating hint is enabled only when the field has lost focus and is still empty, so it
     * stays off while typing and when a value is present.
     */
    private void onCountryFocusChanged(View view, boolean hasFocus) {
        if (view == binding.spinnerCountry) {
            boolean showHint = !hasFocus && TextUtils.isEmpty(binding.spinnerCountry.getText());
            binding.txtLayoutFirstEdit.setHintEnabled(showHint);
        }
    }

    private void onStateFocusChanged(View view, boolean hasFocus) {
        if (view == binding.spinnerState) {
            boolean showHint = !hasFocus && TextUtils.isEmpty(binding.spinnerState.getText());
            binding.txtLayoutSecondEdit.setHintEnabled(showHint);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Reads back the tag that onCreate put on the checked button; checking radioSell, for example,
     * sets type to "S".
     */
    private void onTypeChanged(RadioGroup radioGroup, int radioId) {
        type = (String) ((RadioButton) radioGroup.findViewById(radioId)).getTag();
    }

    /**
     * The position indexes the filtered dropdown list, so getFilteredItem is used rather than the
     * full countries list. The tag keeps valueOne, which later passes to loadStates as the country
     * id, and the text shows valueTwo. States are reloaded for the new country at once.
     */
    private void onCountrySelected(AdapterView<?> parent, View view, int position, long id) {
        binding.spinnerCountry.setEditableMode(true);
        NamedEntity selectedCountry = countryAdapter.getFilteredItem(position);
        binding.spinnerCountry.setTag(selectedCountry.valueOne);
        binding.spinnerCountry.setText(selectedCountry.valueTwo);
        loadStates(selectedCountry.valueOne);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    /**
     * Reads stored records for the state's displayed text (not its tag) and the current type. For
     * "B" or "S" it shows one total equal to the list size. For "" it counts each record whose
     * trimmed type equals "B_USER" as a buyer and every other record as a seller: types "B_USER",
     * "S_USER", "B_USER" give buyers 2 and sellers 1.
     */
    private void updateResults() {
        ArrayList<FarmerRecord> listData = dataSource.getByStateAndType(binding.spinnerState.getText().toString(), type);
        if(type.equals("B")){
            binding.txtLayoutSecond.setVisibility(View.VISIBLE);
            binding.viewTotal.setVisibility(View.GONE);
            binding.txtSellerTotal.setVisibility(View.GONE);
            binding.txtBuyerTotal.setVisibility(View.VISIBLE);
            binding.txtBuyerTotal.setText(getResources().getString(R.string.buyers) + ": " + listData.size());
        }else if(type.equals("S")) {
            binding.txtLayoutSecond.setVisibility(View.VISIBLE);
            binding.viewTotal.setVisibility(View.GONE);
            binding.txtBuyerTotal.setVisibility(View.GONE);
            binding.txtSellerTotal.setVisibility(View.VISIBLE);
            binding.txtSellerTotal.setText(getResources().getString(R.string.sellers) + ": " + listData.size());
        }else{
            FarmerRecord model;
            buyerCount =0;
            sellerCount = 0;
            for(int i = 0; i < listData.size(); i++){
                model = listData.get(i);
                if(model.type.trim().equals("B_USER")){
                    buyerCount = buyerCount+1;
                }else{
                    sellerCount = sellerCount+1;
                }
            }
            binding.txtLayoutSecond.setVisibility(View.VISIBLE);
            binding.txtSellerTotal.setVisibility(View.VISIBLE);
            binding.viewTotal.setVisibility(View.VISIBLE);
            binding.txtBuyerTotal.setVisibility(View.VISIBLE);
            binding.txtBuyerTotal.setText(getResources().getString(R.string.buyers) + ": " + buyerCount);
            binding.txtSellerTotal.setText(getResources().getString(R.string.sellers) + ": " + sellerCount);
        }

        // A non-null list hides the empty layout and attaches a new adapter and layout manager on
        // every call, replacing any earlier list.
        if (listData != null) {
            binding.includeLayoutType.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter = new LocationAdapter(activity, listData);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.txtLayoutSecond.setVisibility(View.GONE);
            binding.includeLayoutType.root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the picked state, keeps valueOne as the tag, and sets selectedCountryId from the
     * digits before the first dot; "12.3" gives 12. A value without a dot is parsed whole, and a
     * non-numeric prefix throws NumberFormatException.
     */
    private void onStateSelected(AdapterView<?> parent, View view, int position, long id) {
        NamedEntity selectedState = stateAdapter.getFilteredItem(position);
        binding.spinnerState.setEditableMode(true);
        binding.spinnerState.setTag(selectedState.valueOne);
        binding.spinnerState.setText(selectedState.valueTwo);
        // only the part before the first dot is the numeric id
        selectedCountryId = Integer.parseInt(selectedState.valueOne.split("\\.", 2)[0]);
    }

    /**
     * Runs on every click of the country field, rereading all countries from the app-level
     * countryDao. When that returns null or empty, the earlier adapter and listener stay in place.
     * A threshold of 1 starts suggestions after one typed character.
     */
    private void loadCountries() {
        countries = ((JALRELIAApp) getApplicationContext()).countryDao.getAll();
        if (countries != null && countries.size() > 0) {
            countryAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, countries);
            binding.spinnerCountry.setAdapter(countryAdapter);
            binding.spinnerCountry.setThreshold(1);
            binding.spinnerCountry.setOnItemClickListener((parent, view, position, id)
                    -> onCountrySelected(parent, view, position, id));
        }
    }

    private void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.fragment_commodity_buy_sell));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> onNavigateBack(v));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * When the country has states, a new adapter and item listener replace the old ones. Otherwise
     * an empty adapter is set so states from an earlier country no longer show, while the earlier
     * item listener stays attached.
     */
    private void loadStates(String countryId) {
        states = ((JALRELIAApp) getApplicationContext()).stateDao.findByCountry(countryId);
        if (states != null && states.size() > 0) {
            stateAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, states);
            binding.spinnerState.setAdapter(stateAdapter);
            binding.spinnerState.setThreshold(1);
            binding.spinnerState.setOnItemClickListener((parent, view, position, id)
                    -> onStateSelected(parent, view, position, id));
        } else {
            stateAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, new ArrayList<NamedEntity>());
            binding.spinnerState.setAdapter(stateAdapter);
        }
    }

    /**
     * Shows progress and enqueues the request with the user token and the given id. When
     * handleAuthResponse returns false and the body has a non-empty result, the response becomes
     * the only content of dataSource and updateResults reads it back filtered. An empty result
     * instead shows the server message and the empty layout. On failure, a dialog appears only
     * when isRequestFailure returns true.
     */
    private void fetchSellerList(String stateId) {
        AppUtils.showProgress(activity);
        Call<FarmerRecordListResponse> call = ApiClient.getApi().getBuyersSellersListByStateId(AppUtils.getUserToken(activity), stateId + "", "0", "0");
        call.enqueue(new Callback<FarmerRecordListResponse>() {
            @Override
            public void onResponse(Call<FarmerRecordListResponse> call, Response<FarmerRecordListResponse> response) {
                AppUtils.dismissProgress();
                FarmerRecordListResponse listResponse = AppUtils.handleResponse(response, FarmerRecordListResponse.class);
                if (!AppUtils.handleAuthResponse(activity, listResponse.message, listResponse.statusCode, true)) {
                    if (response.body().result != null && response.body().result.size() > 0) {
                        // deleteAll runs before insertAll so rows from an earlier state do not mix
                        // into this state's list.
                        dataSource.deleteAll();
                        dataSource.insertAll(response.body().result);
                        updateResults();
                    } else {
                        AppUtils.showDialog(activity, "", listResponse.message, null);
                        binding.txtLayoutSecond.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.includeLayoutType.root.setVisibility(View.VISIBLE);
                        AppUtils.dismissProgress();
                    }
                }
            }

            @Override
            public void onFailure(Call<FarmerRecordListResponse> call, Throwable throwable) {
                AppUtils.dismissProgress();
                if (AppUtils.isRequestFailure(throwable)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }

    /**
     * Requests the country list. A non-empty result clears the country, state, district,
     * talukaDao2 and market tables, then inserts only the countries returned. An empty result
     * shows the empty layout. When handleAuthResponse returns true, the activity finishes.
     */
    private void fetchMasterData() {
        AppUtils.showProgress(activity);
        Call<CountryListResponse> call = ApiClient.getApi().getCountryToVillageList();
        call.enqueue(new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                AppUtils.dismissProgress();
                CountryListResponse countryResponse = AppUtils.handleResponse(response, CountryListResponse.class);

                if (!AppUtils.handleAuthResponse(activity, countryResponse.message, countryResponse.statusCode, true)) {
                    ArrayList<Country> countries = countryResponse.result;

                    if (countries != null && countries.size() > 0) {
                        binding.includeLayoutType.root.setVisibility(View.GONE);
                        //Delete existing records
                        ((JALRELIAApp) getApplicationContext()).countryDao.deleteAll();
                        ((JALRELIAApp) getApplicationContext()).stateDao.deleteAll();
                        ((JALRELIAApp) getApplicationContext()).districtDao.deleteAll();
                        ((JALRELIAApp) getApplicationContext()).talukaDao2.deleteAll();
                        ((JALRELIAApp) getApplicationContext()).marketDao.deleteAll();
                        if (response.body() != null) {
                            ((JALRELIAApp) getApplicationContext()).countryDao.insertAll(response.body().result);
                        }
                    } else {
                        binding.includeLayoutType.root.setVisibility(View.VISIBLE);
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable throwable) {
                AppUtils.dismissProgress();
                if (AppUtils.isRequestFailure(throwable)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }


    /**
     * Wraps the base context with LocaleWrapper before the activity uses it, so resources and
     * strings resolve through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Needs activity to be set first; onCreate assigns it before calling setupViews, which calls
     * this.
     */
    public void initDataSource() {
        dataSource = new CommodityLocationDao(activity);
    }

    /**
     * The country field reloads countries before opening its dropdown. The state field loads
     * states for the country tag, or for "" when no country was picked. The button validates, then
     * fetches when the network is up, or shows stored records when offline.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.spinnerCountry) {
            loadCountries();
            binding.spinnerCountry.showDropDown();
        } else if (view == binding.spinnerState) {
            String countryId = TextUtils.isEmpty((CharSequence) binding.spinnerCountry.getTag()) ? "" : binding.spinnerCountry.getTag().toString();
            loadStates(countryId);
            binding.spinnerState.showDropDown();
        } else if (view == binding.button) {
            if (AppUtils.isNetworkAvailable(activity)) {
                if (validateInputs() && AppUtils.isNetworkAvailable(activity)) {
                    fetchSellerList(String.valueOf(selectedCountryId));
                }
            } else {
                if (validateInputs()) {
                    updateResults();
                }
            }
        }

    }

    /**
     * binding and activity must be assigned before setupViews, since it uses both. The master-data
     * fetch runs only when countRecords returns 0 for the country table.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_location_buyers_seller_list);
        activity = this;
        setupViews();

        if (AppUtils.countRecords(activity, "M_Country_BS") == 0) {
            fetchMasterData();
        }

        // These tags are the values onTypeChanged copies into type; the "" tag on radioBoth
        // matches the initial value of type.
        binding.radioBuy.setTag("B");
        binding.radioSell.setTag("S");
        binding.radioBoth.setTag("");
        binding.radioGroup.setOnCheckedChangeListener((radioGroup, radioId)
                -> onTypeChanged(radioGroup, radioId));
    }

    /**
     * Sends device info with COMMODITY_BUY_SELL on a background thread, skipping it when no
     * network is available; the pre- and post-execute steps only call super.
     */
    private class LocationSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.COMMODITY_BUY_SELL);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
