/*
 * Runs the screen for creating or editing one sell offer for a commodity. On start, setupScreen
 * checks local tables in a fixed order and starts a chain of downloads at the first empty one:
 * commodity types, then commodities, then units, then weight details, then the user's own offers,
 * and the chain ends in setupForm. Each loader checks its own table again and skips ahead when it
 * is filled, and most of them go on to the next step even when their request fails. setupForm
 * wires the commodity and variety dropdowns and, in edit mode, fills the form from an offer passed
 * as JSON. The shared offerRequest is filled by the selection callbacks and by onClick, then
 * posted by submitOffer, and isChanged is handed back through a preference and the result code
 * when the screen closes.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.AddOfferToSellBinding;
import app.dao.CommodityGradeDao;
import app.dao.CommodityListDao;
import app.dao.MangoRegistrationDao;
import app.dao.UnitDao;
import app.dao.UserInfoDao;
import locale.LocaleWrapper;
import app.model.CommodityNode;
import app.model.Registration;
import app.model.SellOffer;
import app.model.StringPair;
import app.model.UnitRecord;
import request.OfferRequest;
import app.ui.BilingualFilterAdapter;
import app.ui.HintedTextAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;
import api.ApiClient;
import response.GroupedListResponse;
import response.ListResponse;
import response.ObjectMessageResponse;
import response.PageListResponse;
import response.RegistrationListResponse;
import response.OfferListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One onClick handles the add button, both dropdown fields and the validity date field, telling
 * them apart by comparing the view with each binding field.
 */
public class AddOfferToSellActivity extends AppCompatActivity implements View.OnClickListener {

    Calendar calendar;
    String[] varietyNames;
    /**
     * Runs parallel to varietyNames, one flag per registration number; loadVarieties leaves it
     * null when no registrations are stored.
     */
    boolean[] varietyChecked;//boolean array for checked list
    /**
     * Assigned a new empty list in loadVarieties when registrations exist.
     */
    ArrayList varietyList;

    /**
     * -1 means no variety chosen; otherwise it is the position that setupVarietyDropdown gave the
     * chosen node in the current variety list.
     */
    int varietyIndex = -1;
    /**
     * Holds the level that setupCommodityDropdown assigns, which equals the node's position in
     * commodityList, so setupVarietyDropdown can use it as a list index; -1 means nothing chosen.
     */
    public int commodityIndex = -1;
    /**
     * Keeps its value between submits, so a response with no body shows the message left from the
     * previous response.
     */
    String errorMessage = "";
    /**
     * Read once in setupScreen; "B" picks the alternate toolbar title and the isEmpty binding
     * flag, and the value is sent with every offer.
     */
    private String sellMode;
    ArrayList<CommodityNode> commodityList;
    /**
     * Built up step by step by onCommoditySelected, onVarietySelected and onClick, and replaced by
     * resetForm and fillFormFromOffer.
     */
    OfferRequest offerRequest;
    AddOfferToSellBinding binding;
    Activity activity;
    /**
     * Set on each commodity selection and mirrored into the binding's isLoading flag, which
     * onClick reads to pick the unit and the rate error message.
     */
    public boolean isMango;
    /**
     * Read from the intent in setupForm; when true, onClick skips the index checks because the
     * dropdowns are disabled and both indexes stay -1.
     */
    boolean isEditMode;
    /**
     * Parsed from the intent's JSON extra in edit mode; fillFormFromOffer reads it.
     */
    SellOffer offerDetail;
    /**
     * Prepares the view, then starts the download chain at the first local table that has no rows.
     */
    private void setupScreen() {
        AppUtils.setWhiteBackground(binding.coordinatorLayout, activity);
        AppUtils.setRoundedTopBackground(binding.offerLayout, activity, 0,0, activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.addButton, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.deleteAll();
        sellMode = AppUtils.getSellMode(activity);
        setupToolbar();
        // The isEmpty flag is true only in "B" mode; onClick runs the maturity-date step only when
        // it is false.
        binding.setIsEmpty(sellMode.equalsIgnoreCase("B"));
        binding.setIsEnabled(false);
        binding.unitEdit.setText("-");
        binding.rateInputLayout.setHint(getString(R.string.addoffertosell_rate));
        binding.setViewState(1);

        // Only the first empty table picks the entry point. Each later loader checks its own table
        // again, so tables that are also empty still get fetched. For example, with types present
        // and commodities empty, loadCommodities(true) shows progress, downloads, and passes on to
        // loadUnits.
        if (AppUtils.countRecords(activity, "M_CommodityTypeBS") <= 0) {
            loadCommodityTypes();
        } else if (AppUtils.countRecords(activity, "CommodityListBS") <= 0) {
            loadCommodities(true);
        } else if (AppUtils.countRecords(activity, "M_UnitForOffer") <= 0) {
            loadUnits(true);
        } else if (AppUtils.countRecords(activity, "M_CommodityWeightDetailsForMangoBS") <= 0) {
            loadWeightDetails(true);
        } else {
            // With every table filled, only the offer list is refreshed. setupForm runs now and
            // runs again when fetchOfferList gets its answer.
            fetchOfferList(true);
            setupForm();
        }
        // setupToolbar has already run above, so the task reads a toolbarTitle that is set.
        new LoadAppDataTask().execute();
    }
    /**
     * Posts the request with a progress dialog. Unless the auth check takes over, any response
     * marks the screen as changed and shows the server message.
     */
    private void submitOffer(OfferRequest request) {
        AppUtils.initProgress(activity);
        ApiClient.getApi().addCommodityOffer(AppUtils.getUserToken(activity), request).enqueue(new Callback<ObjectMessageResponse>() {
            @Override
            public void onResponse(Call<ObjectMessageResponse> call, Response<ObjectMessageResponse> response) {
                AppUtils.dismissProgress();
                ObjectMessageResponse baseResponse = AppUtils.handleResponse(response, ObjectMessageResponse.class);
                // The language preference decides whether the English message or messageM is
                // shown.
                if ((Integer) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_ENGLISH) == AppConstants.LANGUAGE_ENGLISH){
                    if (response.body() != null) errorMessage = response.body().message;

                }else {
                    if (response.body() != null) errorMessage = response.body().messageM;

                }
                // A true result from handleAuthResponse ends handling here, so isChanged stays as
                // it was and the form is not reset.
                if (AppUtils.handleAuthResponse(activity, errorMessage, baseResponse.statusCode, true)) return;
                isChanged = true;

                // The form is cleared only after the user closes the dialog. In edit mode the
                // screen then closes, returning RESULT_OK because isChanged is now true.
                AppUtils.showDialog(activity, "", errorMessage, (dialog, which) -> {
                    resetForm();
                    setupSellPurposeDropdown();
                    clearSelection(true, true);
                    if (isEditMode) onBackPressed();
                });
            }

            @Override
            public void onFailure(Call<ObjectMessageResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionFailure(t))
                    AppUtils.showDialog(activity, "", getString(R.string.msg_network_error), null);
            }
        });
    }

    /**
     * Start of the chain. The progress dialog opened here stays up through later steps until one
     * of them dismisses it.
     */
    private void loadCommodityTypes() {
        // When offline the chain stops here without calling setupForm, so the dropdowns are never
        // wired.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            return;
        }
        AppUtils.initProgress(activity);
        ApiClient.getApi().getCommodityDetailForBuyerSeller(AppUtils.getUserToken(activity)).enqueue(new Callback<PageListResponse>() {
            @Override
            public void onResponse(Call<PageListResponse> call, Response<PageListResponse> response) {
                PageListResponse baseResponse = AppUtils.handleResponse(response, PageListResponse.class);
                // Progress is dismissed only on the auth path. On other paths it stays visible for
                // the next loader, which is why loadCommodities is called with false.
                if (AppUtils.handleAuthResponse(activity, baseResponse.message, baseResponse.statusCode, true)) {
                    AppUtils.dismissProgress();
                    return;
                }
                // The type table is replaced only on a success status; otherwise the old rows
                // stay.
                if (response.body() != null && response.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.insertAll(response.body().result);
                }
                // The chain goes on whether or not the table was replaced.
                loadCommodities(false);
            }

            @Override
            public void onFailure(Call<PageListResponse> call, Throwable t) {

                // A failure goes on to the next step with no message.
                loadCommodities(false);
            }
        });
    }

    /**
     * Fetches the commodity list unless it is already stored, then passes on to loadUnits.
     */
    private void loadCommodities(boolean isProgress) {
        // Already stored: skip the request and go straight to units.
        if (AppUtils.countRecords(activity, "CommodityListBS") > 0) {
            loadUnits(false);
            return;
        }
        // Offline ends the chain; the helper also dismisses any progress dialog left from an
        // earlier step.
        if (!isNetworkAvailable()) return;
        if (isProgress) AppUtils.initProgress(activity);
        // A saved APMC id of 0 is sent as "2"; any other id is sent as is, so a saved 5 becomes
        // "5".
        int commodityTypeId = AppUtils.getSavedApmcId(activity) == 0 ? 2 : AppUtils.getSavedApmcId(activity);

        ApiClient.getApi().getCommodityListForBuyerSeller(AppUtils.getUserToken(activity),""+commodityTypeId ).enqueue(new Callback<GroupedListResponse>() {
            @Override
            public void onResponse(Call<GroupedListResponse> call, Response<GroupedListResponse> response) {
                GroupedListResponse baseResponse = AppUtils.handleResponse(response, GroupedListResponse.class);
                if (AppUtils.handleAuthResponse(activity, baseResponse.getMessage(), baseResponse.getStatusCode(), true)) {
                    AppUtils.dismissProgress();
                    return;
                }
                // Rows are replaced only when the result is non-empty, so an empty answer keeps
                // the old list.
                if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.insertAll(response.body().getResult());
                }
                loadUnits(false);
            }

            @Override
            public void onFailure(Call<GroupedListResponse> call, Throwable t) {

                loadUnits(false);
            }
        });
    }

    /**
     * Fetches the offer units unless they are stored, then passes on to loadWeightDetails.
     */
    private void loadUnits(boolean isProgress) {
        if (AppUtils.countRecords(activity, "M_UnitForOffer") > 0) {
            loadWeightDetails(false);
            return;
        }
        if (!isNetworkAvailable()) return;
        if (isProgress) AppUtils.initProgress(activity);
        ApiClient.getApi().getUnitForOffer(AppUtils.getUserToken(activity)).enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                // Progress is dismissed here, so loadWeightDetails(false) and
                // fetchOfferList(false) later in the chain run without a spinner.
                AppUtils.dismissProgress();
                ListResponse baseResponse = AppUtils.handleResponse(response, ListResponse.class);
                // On the auth path the form is still built before returning.
                if (AppUtils.handleAuthResponse(activity, baseResponse.message, baseResponse.statusCode,true))  {
                    setupForm();
                    return;
                }
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    ((JALRELIAApp) getApplicationContext()).unitDao.deleteAll();
                    ((JALRELIAApp) getApplicationContext()).unitDao.insertAll(response.body().result);
                }
                loadWeightDetails(false);
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {

                loadWeightDetails(false);
            }
        });
    }

    /**
     * Fetches mango weight details unless they are stored. A fresh download goes on to refresh the
     * offers; otherwise the form is built directly.
     */
    private void loadWeightDetails(boolean isProgress) {
        // Stored data: close any progress still shown by earlier steps and build the form without
        // refreshing offers.
        if (AppUtils.countRecords(activity, "M_CommodityWeightDetailsForMangoBS") > 0) {
            AppUtils.dismissProgress();
            setupForm();
            return;
        }
        if (!isNetworkAvailable()) return;
        if (isProgress) AppUtils.initProgress(activity);
        ApiClient.getApi().getWeightDetailsForMango(AppUtils.getUserToken(activity)).enqueue(new Callback<RegistrationListResponse>() {
            @Override
            public void onResponse(Call<RegistrationListResponse> call, Response<RegistrationListResponse> response) {
                RegistrationListResponse baseResponse = AppUtils.handleResponse(response, RegistrationListResponse.class);
                if (AppUtils.handleAuthResponse(activity, baseResponse.message, baseResponse.statusCode, true)) {
                    AppUtils.dismissProgress();
                    setupForm();
                    return;
                }
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    ((JALRELIAApp) getApplicationContext()).commodityWeightDao.deleteAll();
                    ((JALRELIAApp) getApplicationContext()).commodityWeightDao.insertAll(response.body().result);
                }
                // Reached only after a real response, so offers are refreshed only when weight
                // details were not stored.
                fetchOfferList(false);
            }

            @Override
            public void onFailure(Call<RegistrationListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // After a connection failure the form is built once the user dismisses the dialog;
                // other failures build it at once.
                if (AppUtils.isConnectionFailure(t))
                    AppUtils.showDialog(activity, "", getString(R.string.msg_network_error),
                            (dialog, which) -> setupForm());
                else
                    setupForm();
            }
        });
    }

    /**
     * Refreshes the stored offers of the current user for the saved APMC id and always ends by
     * building the form, except on the auth path.
     */
    private void fetchOfferList(boolean isShowProgress) {
        if (isShowProgress) AppUtils.initProgress(activity);

        ApiClient.getApi().getCommodityOfferByUser(AppUtils.getUserToken(activity), ""+AppUtils.getSavedApmcId(activity)).enqueue(new Callback<OfferListResponse>() {
            @Override
            public void onResponse(Call<OfferListResponse> call, Response<OfferListResponse> response) {
                AppUtils.dismissProgress();
                OfferListResponse baseResponse = AppUtils.handleResponse(response, OfferListResponse.class);
                // The auth path returns without calling setupForm.
                if (AppUtils.handleAuthResponse(activity, baseResponse.message, baseResponse.statusCode, true))
                    return;
                if (response.body() != null && response.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {
                    List offerList = response.body().result;
                    // Only a non-empty list replaces the stored offers; an empty success keeps the
                    // old ones.
                    if (offerList != null && offerList.size()>0) {
                        ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao2.deleteAll();
                        ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao2.insertAll(offerList);
                    }
                }
                setupForm();
            }

            @Override
            public void onFailure(Call<OfferListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // The error dialog appears only for connection failures, but setupForm runs in
                // every failure case.
                if (AppUtils.isConnectionFailure(t))
                    AppUtils.showDialog(activity,"",getString(R.string.msg_cantload_data),null);
                setupForm();
            }
        });
    }

    /**
     * Network check used inside the chain, where a progress dialog may already be showing.
     */
    private boolean isNetworkAvailable() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // Dismissing first keeps a spinner from an earlier step from being left on screen.
            AppUtils.dismissProgress();
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            return false;
        }
        return true;
    }

    /**
     * Rejects the -1 sentinel with a "required" dialog built from the shared prefix, suffix and
     * the field label.
     */
    private boolean validateCommodity(int commodityIndex) {
        if (commodityIndex == -1) {
            AppUtils.showDialog(activity, "", AppConstants.REQUIRED_PREFIX +
                    AppConstants.REQUIRED_SUFFIX +
                    getString(R.string.addoffertosell_commodity), null);
            return false;
        }
        return true;
    }

    private boolean validateVariety(int varietyIndex) {
        if (varietyIndex == -1) {
            AppUtils.showDialog(activity, "", AppConstants.REQUIRED_PREFIX +
                    AppConstants.REQUIRED_SUFFIX +
                    getString(R.string.addcommodity_variety), null);
            return false;
        }
        return true;
    }

    /**
     * Clears the typed fields and both indexes and starts a fresh request; the commodity and
     * variety texts are cleared separately by clearSelection.
     */
    private void resetForm() {
        binding.offerTillEdit.setText("");
        binding.qtyEdit.setText("");
        binding.rateEdit.setText("");
        binding.unitEdit.setText("");
        varietyIndex = -1;
        commodityIndex = -1;
        loadVarieties();
        offerRequest = new OfferRequest();
    }



    /**
     * First entry is a "-" placeholder with no second text. The others pair an English key with a
     * localized label.
     */
    private ArrayList<StringPair> buildSellPurposes() {
        ArrayList<StringPair> purposes = new ArrayList<>();

        StringPair pair0 = new StringPair();
        pair0.firstText = "-";
        purposes.add(pair0);

        StringPair pair1 = new StringPair();
        pair1.firstText = "Export";
        pair1.secondText = getResources().getString(R.string.sellpurpose_export);
        purposes.add(pair1);

        StringPair pair2 = new StringPair();
        pair2.firstText = "Domestic";
        pair2.secondText = getResources().getString(R.string.sellpurpose_domestic);
        purposes.add(pair2);

        return purposes;
    }

    /**
     * The commodity check runs first, so when both are missing only the commodity dialog appears.
     */
    private boolean validateSelection(int commoditySelectedIndex, int selectedIndex) {

        if (!validateCommodity(commoditySelectedIndex)) return false;
        if (!validateVariety(selectedIndex)) return false;


        return true;
    }

    /**
     * Mode constants tell BilingualFilterAdapter which list it is showing.
     */
    private static final int MODE_COMMODITY = 1;
    private static final int MODE_VARIETY = 2;

    /**
     * Stores the chosen commodity in the request, picks the unit by whether it is mango, and
     * rebuilds the variety dropdown for it.
     */
    private void onCommoditySelected(BilingualFilterAdapter adapter,
                                     AdapterView<?> parent, View view,
                                     int position, long id) {
        CommodityNode node = adapter.getItemAt(position);
        // Dropping the old adapter keeps varieties of the previous commodity from being picked;
        // setupVarietyDropdown sets a new one at the end.
        if (binding.varietySpinner != null)
            binding.varietySpinner.setAdapter(null);
        clearSelection(false, true);
        // level equals the index in commodityList because setupCommodityDropdown numbered the
        // nodes just before building this adapter.
        commodityIndex = node.level;
        offerRequest.commodityCode = node.commodityCode;
        binding.commoditySpinner.setText(adapter.getLocalizedLabel(position));

        // Mango is detected by comparing the shown label with the localized mango string, ignoring
        // case and outer spaces.
        if (binding.commoditySpinner.getText().toString().trim().equalsIgnoreCase(getString(R.string.commodity_mango))) {
            // Mango offers use the DOZEN unit record; its code goes into the request, and so does
            // its name in the current language.
            UnitRecord unit = new UnitDao(activity).findByName("DOZEN");
            offerRequest.unitCode = unit.unitCode;
            offerRequest.unitName = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH
                    ? unit.unitNameE : unit.unitNameM;
            isMango = true;
        } else {
            isMango = false;
            UnitRecord unit = new UnitDao(activity).findByName("QUINTAL");
            offerRequest.unitCode = unit.unitCode;
            offerRequest.unitName = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH
                    ? unit.unitNameE : unit.unitNameM;
            // Non-mango offers clear sellPurpose and gradeNameMr.
            offerRequest.sellPurpose = "";
            offerRequest.gradeNameMr = "";

        }

        binding.rateInputLayout.setHint(getString(R.string.addoffertosell_rateperunit));
        // isLoading carries the mango choice to the layout and to onClick.
        binding.setIsLoading(isMango);
        // A unit name containing the first shown text is replaced by the second text before it is
        // shown and stored.
        if (offerRequest.unitName.contains("के.जी")) offerRequest.unitName = "कि. ग्रॅम";
        binding.unitEdit.setText(offerRequest.unitName);
        // Two state changes pass through the binding, and the final state is 0.
        binding.setViewState(4);
        binding.setViewState(0);

        // Must run after commodityIndex is set above, because it uses the index to find the child
        // list.
        setupVarietyDropdown();
    }

    /**
     * Records the chosen variety's position, tag text and English name in the request and shows
     * its display name.
     */
    private void onVarietySelected(BilingualFilterAdapter adapter,
                                   AdapterView<?> parent, View view,
                                   int position, long id) {
        CommodityNode node = adapter.getItemAt(position);
        varietyIndex = node.position;
        // The request stores the English name, while the field shows the adapter's display name,
        // which may be in another language.
        offerRequest.tagText = adapter.getTagText(position);
        offerRequest.gradeNameEn = adapter.getEnglishName(position);
        binding.varietySpinner.setText(adapter.getDisplayName(position));
    }

    /**
     * Rebuilds the registration-number arrays from the stored mango registrations; each entry
     * starts unchecked.
     */
    private void loadVarieties() {
        varietyChecked = null;
        ArrayList<Registration> varieties = new MangoRegistrationDao(activity).getAll();
        if (varieties != null && varieties.size() > 0) {
            varietyList = new ArrayList();
            varietyChecked = new boolean[varieties.size()];
            varietyNames = new String[varieties.size()];
            for (int i = 0; i < varieties.size(); i++) {
                varietyNames[i] = "";
                varietyNames[i] = varieties.get(i).registrationNo;
                varietyChecked[i] = false;
            }
        }
    }

    /**
     * Clearing the commodity also clears the variety, because the variety list depends on it.
     */
    private void clearSelection(boolean isCommodity, boolean isVariety) {
        if (isCommodity) {
            binding.commoditySpinner.setText("");
            binding.varietySpinner.setText("");
            commodityIndex = -1;
            varietyIndex = -1;
        }
        if (isVariety) {
            varietyIndex = -1;
            binding.varietySpinner.setText("");
        }

    }

    /**
     * Reloads distinct commodities from the database each time it is called, so data downloaded
     * after the screen opened shows up.
     */
    private void setupCommodityDropdown() {
        CommodityListDao dao = new CommodityListDao(activity);
        commodityList = dao.getDistinctCommodities();

        // With no rows the previous adapter, if any, stays in place.
        if (commodityList == null || commodityList.size() <= 0) return;
        int idx = 0;
        // Numbers nodes from 0, so three commodities get levels 0, 1 and 2, matching their list
        // positions.
        for (CommodityNode n : commodityList) n.level = idx++;
        BilingualFilterAdapter adapter = new BilingualFilterAdapter(
                activity, R.layout.row_dropdown, MODE_COMMODITY, commodityList);

        binding.commoditySpinner.setAdapter(adapter);
        // Filtering suggestions start after one typed character.
        binding.commoditySpinner.setThreshold(1);
        binding.commoditySpinner.setOnItemClickListener((parent, view, position, id) ->
                onCommoditySelected(adapter, parent, view, position, id));
    }

    /**
     * Builds the variety dropdown from the children of the commodity at commodityIndex, numbering
     * them so onVarietySelected can store a position.
     */
    private void setupVarietyDropdown() {
        // No commodity chosen: nothing to build, and the variety field keeps whatever adapter it
        // has.
        if (commodityIndex == -1) return;

        CommodityNode parent = commodityList.get(commodityIndex);
        ArrayList<CommodityNode> varieties = parent.children;

        // A commodity with no children leaves the variety adapter null after onCommoditySelected
        // cleared it, so onClick shows no dropdown.
        if (varieties == null || varieties.size() <= 0) return;
        int idx = 0;
        for (CommodityNode n : varieties) n.position = idx++;

        BilingualFilterAdapter adapter = new BilingualFilterAdapter(
                activity, R.layout.row_dropdown, MODE_VARIETY, varieties);

        binding.varietySpinner.setAdapter(adapter);
        binding.varietySpinner.setSelection(0);
        binding.varietySpinner.setOnItemClickListener((parent2, view, position, id) ->
                onVarietySelected(adapter, parent2, view, position, id));

    }

    /**
     * Can run more than once, for example straight from setupScreen and again when fetchOfferList
     * answers; each run rewires the listeners and rebuilds the dropdowns.
     */
    private void setupForm() {

        // The edit flag comes from the intent extra, defaulting to false.
        isEditMode = getIntent().getBooleanExtra(AppConstants.EXTRA_IS_EDIT, false);

        binding.commoditySpinner.setOnClickListener(this);
        binding.varietySpinner.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.offerTillEdit.setOnClickListener(this);

        setupCommodityDropdown();
        loadVarieties();

        sellMode.equalsIgnoreCase("B");

        binding.offerInputLayout.setHint(getString(R.string.addoffertosell_offervalidtill));

        if (isEditMode) {

            setupSellPurposeDropdown();
            // An empty or missing JSON extra leaves the form blank even in edit mode.
            String offerJson = getIntent().getExtras().getString(AppConstants.EXTRA_OFFER_JSON);
            if (!TextUtils.isEmpty(offerJson)) {
                offerDetail = new Gson().fromJson(offerJson, SellOffer.class);
                fillFormFromOffer();
            }

        }
    }

    /**
     * Copies the passed offer into the fields and into a new request, then locks the commodity and
     * variety fields.
     */
    private void fillFormFromOffer() {
        String registrationNo, unitName, sellPurpose;

        // Names are shown in English or in the other language according to the current language
        // mode.
        binding.commoditySpinner.setText(AppUtils.getLanguageMode() ==
                AppConstants.LANGUAGE_ENGLISH ? offerDetail.commodityNameEn : offerDetail.commodityNameMr);
        binding.varietySpinner.setText(AppUtils.getLanguageMode() ==
                AppConstants.LANGUAGE_ENGLISH ? offerDetail.gradeNameEn : offerDetail.gradeNameMr);
        binding.qtyEdit.setText(offerDetail.quantity);
        binding.rateEdit.setText(offerDetail.rate);

        String offerTill = offerDetail.offerValidDate;
        // A stored date in "yyyy-MM-dd HH:mm:ss" is shown as "dd/MM/yyyy", the same format the
        // date picker writes.
        if (!TextUtils.isEmpty(offerTill))
                binding.offerTillEdit.setText(AppUtils.convertDate(
                        "yyyy-MM-dd HH:mm:ss","dd/MM/yyyy", offerTill));
        registrationNo = offerDetail.registrationNo;
        if (TextUtils.isEmpty(registrationNo))
            registrationNo = "";

        unitName = AppUtils.getLanguageMode() ==
                AppConstants.LANGUAGE_ENGLISH ? offerDetail.unitNameEn : offerDetail.unitNameMr;
        // Same unit-label substitution as in onCommoditySelected.
        if (unitName.contains("के.जी")) unitName = "कि. ग्रॅम";
        binding.unitEdit.setText(unitName);
        sellPurpose = offerDetail.sellPurpose;
        if (TextUtils.isEmpty(sellPurpose))
            sellPurpose = "";
        String maturityDate = offerDetail.maturityDate;
        if (TextUtils.isEmpty(maturityDate))
            maturityDate = "";

        // The offer counts as mango when either its English or its other name equals the localized
        // mango string.
        boolean isMango = offerDetail.commodityNameEn.equalsIgnoreCase(getString(R.string.commodity_mango)) ||
                offerDetail.commodityNameMr.equalsIgnoreCase(getString(R.string.commodity_mango));
        binding.setIsLoading(isMango);
        binding.setIsEmpty(sellMode.equalsIgnoreCase("B"));
        // The new request carries offerId, so the next submit updates this offer; onClick does not
        // clear the id in edit mode.
        offerRequest = new OfferRequest();
        offerRequest.offerId = String.valueOf(offerDetail.offerId);
        // The commodity code is looked up through the grade's English name.
        offerRequest.commodityCode =
                new CommodityGradeDao(activity).getCommodityCodeByGradeCode(offerDetail.gradeNameEn);
        offerRequest.gradeNameEn = offerDetail.gradeNameEn;
        offerRequest.registrationNo = registrationNo;
        // onClick later overwrites unitName with DOZEN or QUINTAL.
        offerRequest.unitName = offerDetail.unitNameEn;
        offerRequest.sellPurpose = sellPurpose;
        offerRequest.maturityDate = maturityDate;
        offerRequest.userName = new UserInfoDao(activity).getUserName();


        // With both fields locked the indexes stay -1, which is why onClick skips
        // validateSelection in edit mode.
        binding.commoditySpinner.setEnabled(false);
        binding.varietySpinner.setEnabled(false);

        boolean isEnabled = offerDetail.commodityNameEn.equalsIgnoreCase(getString(R.string.commodity_mango)) ||
                offerDetail.commodityNameMr.equalsIgnoreCase(getString(R.string.commodity_mango));
        // isEnabled is true only when the stored sell purpose is "Export"; onClick reads it to
        // decide the maturity date.
        boolean isSwitch = (!TextUtils.isEmpty(sellPurpose) && sellPurpose.equalsIgnoreCase("Export"));
        binding.setIsEnabled(isSwitch);

        binding.setIsLoading(isEnabled);
        binding.setViewState(0);


    }

    private void setupSellPurposeDropdown() {


            ArrayList<StringPair> purposes = buildSellPurposes();
            if (purposes != null && purposes.size() > 0) {

                HintedTextAdapter adapter = new HintedTextAdapter(activity, R.layout.row_dropdown,
                        purposes);
            }

    }

    /**
     * Every getString call in this activity resolves against the context that LocaleWrapper.wrap
     * returns.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }


    /**
     * Reports whether any submit got past the auth check, both as a stored preference and as the
     * result code.
     */
    @Override
    public void onBackPressed() {
        Intent i = getIntent();
        // A null intent is replaced so setResult still gets an intent.
        if (i == null) i = new Intent();

        AppUtils.putPref(activity, "isChangeBSSEll", isChanged);


        // RESULT_OK if submitOffer set isChanged at least once during this visit, otherwise
        // RESULT_CANCELED.
        setResult(isChanged ? RESULT_OK : RESULT_CANCELED, i);
        finish();

    }

    /**
     * Becomes true in submitOffer after a response passes the auth check and is never reset.
     */
    boolean isChanged = false;

    /**
     * The add button validates the form and submits; the dropdown fields rebuild and open their
     * lists; the date field opens the picker.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.addButton) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
                return;
            }

            // In edit mode this text check is the only commodity check, and the text comes from
            // the stored offer.
            if (TextUtils.isEmpty(binding.commoditySpinner.getText().toString())) {

                AppUtils.showDialog(activity, "", "Select Commodity", null);
                return;
            }

            // New offers need both a commodity index and a variety index, not -1.
            if (!isEditMode && !validateSelection(commodityIndex, varietyIndex)) return;


            int apmcId = AppUtils.getSavedApmcId(activity);

            offerRequest.apmcId = String.valueOf(apmcId);
            // The user name and the sell mode are read fresh on each submit.
            offerRequest.userName = new UserInfoDao(activity).getUserName();
            offerRequest.sellMode = sellMode;
            if (!binding.getIsEmpty()) {
                binding.getIsLoading().booleanValue();
            }
            offerRequest.sellPurpose = "";


            String qty = binding.qtyEdit.getText().toString();
            // matches("0") needs the whole string to be "0", so "" and "0" are rejected while "00"
            // and "0.5" pass.
            if (TextUtils.isEmpty(qty) || qty.matches("0")) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_enter_offer_qty), null);
                return;
            }
            offerRequest.quantity = qty;


            binding.getIsLoading().booleanValue();
            String rate = binding.rateEdit.getText().toString();
            // Same rule for the rate. The message names kilograms for mango and quintals
            // otherwise.
            if (TextUtils.isEmpty(rate) || rate.matches("0")) {
                String error = getString(binding.getIsLoading() ?
                        R.string.validation_enter_offer_rate_kg :
                        R.string.validation_enter_offer_rate_quintal);

                AppUtils.showDialog(activity, "", error, null);
                return;
            }
            offerRequest.rate = rate;
            // The maturity date is set only for mango offers outside "B" mode; in every other case
            // the request keeps whatever value it already holds.
            if (!binding.getIsEmpty() && binding.getIsLoading()) {

                if (binding.getIsEnabled()) {

                    offerRequest.maturityDate = AppUtils.convertDate("dd/MM/yyyy",
                            "yyyy-MM-dd HH:mm:ss", "");
                } else {
                    offerRequest.maturityDate = "";

                }
            }
            offerRequest.registrationNo = "";
            offerRequest.quantity = qty;
            // A validity date is required before the request is sent.
            if (TextUtils.isEmpty(binding.offerTillEdit.getText().toString())) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_select_offer_validity), null);
                return;
            }
            // Converted from the picker's "dd/MM/yyyy" to "yyyy-MM-dd HH:mm:ss".
            offerRequest.offerValidDate = AppUtils.convertDate("dd/MM/yyyy",
                    "yyyy-MM-dd HH:mm:ss", binding.offerTillEdit.getText().toString().trim());
            // New offers send an empty id; edits keep the id set by fillFormFromOffer.
            if (!isEditMode) offerRequest.offerId = "";
            // The unit is sent as a fixed English key chosen by the mango flag, whatever language
            // is shown.
            offerRequest.unitName = binding.getIsLoading() ? "DOZEN" : "QUINTAL";
            submitOffer(offerRequest);

        } else if (view == binding.commoditySpinner) {
            // Rebuilt on every click, so commodities stored since the last click appear.
            setupCommodityDropdown();
            if (binding.commoditySpinner.getAdapter() == null ||
                    binding.commoditySpinner.getAdapter().getCount() <= 0) return;
            binding.commoditySpinner.showDropDown();
        } else if (view == binding.varietySpinner) {
            // Rebuild with current commodityIndex
            setupVarietyDropdown();
            // With no commodity chosen, or a commodity with no varieties, there is no adapter, so
            // no list opens.
            if (binding.varietySpinner.getAdapter() == null ||
                    binding.varietySpinner.getAdapter().getCount() <= 0) return;
            binding.varietySpinner.showDropDown();
        }else if (view == binding.offerTillEdit) {
            // A fresh calendar set to now on each click; validTillDateListener writes the picked
            // date into this same object.
            calendar = Calendar.getInstance();
            // The picker does not allow dates before now.
            AppUtils.showDatePickerWithMinNow(activity, calendar, validTillDateListener, true);
        }
    }


    DatePickerDialog.OnDateSetListener silentDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
    };

    /**
     * Writes the picked date into the shared calendar and shows it as "dd/MM/yyyy".
     */
    DatePickerDialog.OnDateSetListener validTillDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US keeps digits and separators fixed, so convertDate in onClick can read the
            // text back.
            SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            binding.offerTillEdit.setText(ft.format(calendar.getTime()));
        }
    };

    /**
     * The binding and activity fields must be set before setupScreen, which uses both, and
     * offerRequest must exist before any selection callback writes to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_offertosell);
        activity = this;
        // Both flags start false and stay false until setupScreen or a commodity selection sets
        // them.
        binding.setIsLoading(false);
        binding.setIsEmpty(false);
        offerRequest = new OfferRequest();


        setupScreen();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so the result and preference are
            // set the same way as with the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set by setupToolbar and read by LoadAppDataTask in the background.
     */
    String toolbarTitle;

    /**
     * Sets the title by sell mode and records the matching title constant for LoadAppDataTask; it
     * must run before that task starts.
     */
    public void setupToolbar() {

        AppBarLayout appBar = findViewById(R.id.commonToolBar);
        // The toolbar lives inside the shared app bar layout, so it is looked up within that view.
        Toolbar toolbar = appBar.findViewById(R.id.toolbar_common);

        if (sellMode.equalsIgnoreCase("B")) {
            toolbar.setTitle(getResources().getString(R.string.addoffertosell_b_title));
            toolbarTitle = AppConstants2.TOOLBAR_TITLE_B;
        } else {
            toolbar.setTitle(getResources().getString(R.string.addoffertosell_title));
            toolbarTitle = AppConstants2.TOOLBAR_TITLE_S;
        }

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so the up arrow appears.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Does its work off the main thread and only when the network is up; the pre and post hooks
     * just call super.
     */
    private class LoadAppDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Offline, the task returns without doing anything.
            if (!AppUtils.isNetworkAvailable(activity))
                return null;
            // Passes the title chosen in setupToolbar to AppUtils.getNetworkErrorJson.
            AppUtils.getNetworkErrorJson(activity, toolbarTitle);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
