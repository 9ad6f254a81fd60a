/*
 * Lets the user pick a district, then an APMC, from two auto-complete inputs filled from local DAO
 * tables. It then fetches that APMC's profile, caches it and shows it, or opens a detail screen
 * for one of its sections. The chosen district id and APMC code are kept in each input's hint, and
 * onClick, fetchApmcProfile and populateApmcDropdown read them back from there. So a district must
 * be chosen before the APMC list can fill, and an APMC must be chosen before Go or a section
 * button does anything. A fetched profile is first written to the cache, then read back by
 * loadCachedProfile and passed to bindProfile; on a failed request the profile already cached for
 * that code is shown instead.
 */
package com.jalrelia.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.AnnualIncomeExpenseAPMCProfileActivity;
import com.jalrelia.activity.MitaNexInfoAPMCProfileActivity;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.ImpCommodityInfoAPMCProfileActivity;
import com.jalrelia.activity.LicencesAPMCProfileActivity;
import com.jalrelia.activity.MarketFacilityAPMCProfileActivity;
import com.jalrelia.activity.MarketInfoAPMCProfileActivity;
import com.jalrelia.activity.MarketYardWarehousesAPMCProfileActivity;
import com.jalrelia.utils.InstantAutoComplete;

import java.util.ArrayList;

import api.ApiClient;

import app.databinding.ApmcProfileBinding2;

import app.model.ApmcDetail;
import app.model.ApmcProfile;
import app.model.ArrivalsPrice;
import app.model.DistrictOfApmc;
import app.model.Facility;
import app.model.ImportCommodity;
import app.model.IncomeExpenditure;
import app.model.License;
import app.model.MarketDetail;
import app.model.WarehouseCategory;

import app.ui.LanguageListAdapter;
import app.ui.LocalizedNameListAdapter;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import response.ApmcProfileResponse;
import response.DistrictOfApmcListResponse;

/**
 * Acts as the click listener for every view it registers in setupViews, and onClick tells those
 * views apart by identity.
 */
public class ApmcProfileFragment extends Fragment implements View.OnClickListener {



    /**
     * Binding for fragment_apmcprofile, set in onCreateView; it is used alongside the views that
     * setupViews finds by id.
     */
    ApmcProfileBinding2 binding;


    /**
     * Sends this screen's device info in the background, and only when the network is available;
     * the pre and post steps only call the base class.
     */
    private class ApmcProfilePrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_APMC_PROFILE);
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }




    /**
     * Host activity, cast in onCreateView; it serves as the Context for the DAOs, the progress
     * display and error messages.
     */
    DashboardClickActivity activity;
    InstantAutoComplete districtInput;
    InstantAutoComplete apmcInput;
    TextView goButton;
    TextInputLayout districtInputLayout;
    TextInputLayout apmcInputLayout;
    /**
     * Both lists are replaced with new ones each time their dropdown is filled from the DAO, so
     * each adapter keeps the list it was built with.
     */
    private ArrayList<DistrictOfApmc> districts = new ArrayList<>();
    private ArrayList<ApmcDetail> apmcs = new ArrayList<>();

    /**
     * districtHint starts as null and selectedApmc as empty; both are later set from the input
     * hints.
     */
    private String districtHint, selectedApmc = "";


    private void loadCachedProfile() {
        // Shows the first stored profile for selectedApmc, so selectedApmc must be set before this
        // runs. With none stored, no profile is shown.
        ArrayList<ApmcProfile> profiles = ((JALRELIAApp) getActivity().getApplicationContext()).apmcProfileDao2.findByApmcCode(selectedApmc);
        if (profiles == null) {
            binding.rowLayout.setVisibility(View.GONE);
            return;
        }
        // Only the first stored row for the code is bound; any further rows are ignored.
        bindProfile(profiles.get(0));
    }

    /**
     * Fills the district input from the cached district table. When the table gives null or no
     * rows, the input keeps any earlier adapter and listener unchanged.
     */
    private void populateDistrictDropdown() {

        ArrayList<DistrictOfApmc> list = ((JALRELIAApp) activity.getApplicationContext()).districtOfApmcDao.queryAll();
        if (list != null && list.size() > 0) {
            districts = new ArrayList<>();
            districts.addAll(list);

            LanguageListAdapter adp = new LanguageListAdapter(getActivity(), R.layout.row_dropdown, districts);

            districtInput.setAdapter(adp);
            // A threshold of 1 starts suggestions after one typed character.
            districtInput.setThreshold(1);
            districtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getFilteredItem supplies the model that holds the id, while getItem supplies
                    // the display text for the same position.
                    DistrictOfApmc value = adp.getFilteredItem(position);
                    districtInput.setText(adp.getItem(position));
                    // The hint keeps the selected district, used as the key for the APMC lookup
                    districtInput.setHint(value.districtId);
                    districtInputLayout.setHintEnabled(false);


                    // The APMC list is looked up by the district id just stored in the hint, so it
                    // is refilled only after setHint.
                    populateApmcDropdown();

                }


            });
        }
    }

    /**
     * Makes the profile rows visible and copies one profile into the text views. Each section
     * button is then shown only when that section's list is non-null and non-empty.
     */
    private void bindProfile(ApmcProfile r) {
        binding.rowLayout.setVisibility(View.VISIBLE);
        // Reformats the start date, e.g. "2001-04-01 10:30:00" becomes "01/04/2001".
        installationText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", r.apmcStartDate));
        if (!TextUtils.isEmpty(r.addressM))
            addressText.setText(r.addressM);

        // addressM is set directly when non-empty; setLocalizedText is then given both the M and E
        // variants for the address and for each person's name.
        AppUtils.setLocalizedText(r.addressM, r.addressE, addressText);
        AppUtils.setLocalizedText(r.administratorM, r.administratorE, administratorText);
        AppUtils.setLocalizedText(r.secretaryM, r.secretaryE, secretaryText);
        AppUtils.setLocalizedText(r.speakerNameM, r.speakerNameE, speakerNameText);

        faxText.setText(r.faxNo);
        pincodeText.setText(r.pinCode);
        phoneText.setText(r.phone);

        secretaryMobileText.setText(r.secretaryMobileNo);
        speakerMobileText.setText(r.speakerMobileNo);
        administratorMobileText.setText(r.administratorMobileNo);
        stdCodeText.setText(r.stdCode);

        ArrayList<MarketDetail> marketList = r.marketList;
        if (marketList != null && marketList.size() > 0) {
            binding.txtMarketInfo.setVisibility(View.VISIBLE);
        } else {
            binding.txtMarketInfo.setVisibility(View.GONE);
        }

        ArrayList<ImportCommodity> impCommodityList = r.impCommodityList;
        if (impCommodityList != null && impCommodityList.size() > 0) {
            binding.txtImportantCommodities.setVisibility(View.VISIBLE);
        } else {
            binding.txtImportantCommodities.setVisibility(View.GONE);
        }

        ArrayList<Facility> facilitiesInMarketList = r.facilitiesInMarket;
        if (facilitiesInMarketList != null && facilitiesInMarketList.size() > 0) {
            binding.txtMarketFacilities.setVisibility(View.VISIBLE);
        } else {
            binding.txtMarketFacilities.setVisibility(View.GONE);
        }

        ArrayList<License> licenseList = r.licenseList;
        if (licenseList != null && licenseList.size() > 0) {
            binding.txtLicense.setVisibility(View.VISIBLE);
        } else {
            binding.txtLicense.setVisibility(View.GONE);
        }

        // Unlike the other sections, the warehouses entry stays visible; only its clickability
        // follows whether its list has rows.
        ArrayList<WarehouseCategory> warehousesList = r.marketWareHouses;
        if (warehousesList != null && warehousesList.size() > 0) {
            binding.txtMarketYardWarehouses.setClickable(true);
        } else {
            binding.txtMarketYardWarehouses.setClickable(false);
        }

        ArrayList<ArrivalsPrice> annualArrivalsList = r.annualIncomeExpense;
        if (annualArrivalsList != null && annualArrivalsList.size() > 0) {
            binding.txtAnnualArrvialPrices.setVisibility(View.VISIBLE);
        } else {
            binding.txtAnnualArrvialPrices.setVisibility(View.GONE);
        }

        ArrayList<IncomeExpenditure> annualIncomeList = r.incomeExpenditure;
        if (annualIncomeList != null && annualIncomeList.size() > 0) {
            binding.txtAnnualIncomeExpense.setVisibility(View.VISIBLE);
        } else {
            binding.txtAnnualIncomeExpense.setVisibility(View.GONE);
        }

        // Both titles are the resource text followed by a space and currentFinancialYear in
        // brackets.
        binding.txtMarketYardWarehouses.setText(getActivity().getResources().getString(R.string.apmcprofile_marketyard_warehouses) + " (" + r.currentFinancialYear + ")");
        binding.txtLicense.setText(getActivity().getResources().getString(R.string.apmcprofile_licences) + " (" + r.currentFinancialYear + ")");


    }

    /**
     * Requests the profile for the APMC code held in the APMC hint. The view is rebuilt from the
     * cache after saving, not straight from the response.
     */
    private void fetchApmcProfile() {


        // The selected district id and APMC code are read back from the input hints, not from
        // the visible text. A hint that was never set gives an empty string, which is then sent as
        // the APMC code.
        districtHint = TextUtils.isEmpty(districtInput.getHint()) ? "" : districtInput.getHint().toString();
        selectedApmc = TextUtils.isEmpty(apmcInput.getHint()) ? "" : apmcInput.getHint().toString();

        // The progress display is dismissed in both callbacks, before the isAdded check.
        AppUtils.initProgress(activity);

        retrofit2.Callback<ApmcProfileResponse> cb = new retrofit2.Callback<ApmcProfileResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ApmcProfileResponse> call, retrofit2.Response<ApmcProfileResponse> response) {
                ApmcProfileResponse profileResponse = AppUtils.handleResponse(response, ApmcProfileResponse.class);
                AppUtils.dismissProgress();
                // The fragment may have been detached while the request ran; returning then leaves
                // the activity's DAOs and the views untouched.
                if (!isAdded()) {
                    return;
                }
                // When handleAuthResponse reports that it handled the status, nothing is cached or
                // shown.
                if (AppUtils.handleAuthResponse(activity, profileResponse.message, profileResponse.statusCode, true)) {
                    return;
                }
                ((JALRELIAApp) activity.getApplicationContext()).apmcProfileDao2.deleteByApmcCode(selectedApmc);
                ((JALRELIAApp) activity.getApplicationContext()).apmcProfileDao2.saveAll(profileResponse.result, selectedApmc);

                loadCachedProfile();
            }

            @Override
            public void onFailure(retrofit2.Call<ApmcProfileResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (!isAdded()) {
                    return;
                }
                AppUtils.showNetworkError(activity);
                // On failure, whatever profile is already cached for selectedApmc is shown after
                // the error.
                loadCachedProfile();
            }
        };
        ApiClient.getApi().getAPMCProfileDetail(selectedApmc).enqueue(cb);
    }

    /**
     * Downloads the district list, replaces the whole district table with it, and then fills the
     * dropdown. On failure only an error is shown and the dropdown is not filled.
     */
    private void fetchDistricts() {
        AppUtils.initProgress(activity);
        retrofit2.Callback<DistrictOfApmcListResponse> cb = new retrofit2.Callback<DistrictOfApmcListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DistrictOfApmcListResponse> call, retrofit2.Response<DistrictOfApmcListResponse> response) {
                DistrictOfApmcListResponse districtResponse = AppUtils.handleResponse(response, DistrictOfApmcListResponse.class);
                AppUtils.dismissProgress();
                if (AppUtils.handleAuthResponse(activity, districtResponse.message, districtResponse.statusCode, true)) {
                    return;
                }
                ((JALRELIAApp) activity.getApplicationContext()).districtOfApmcDao.deleteAll();
                ((JALRELIAApp) activity.getApplicationContext()).districtOfApmcDao.saveAll(districtResponse.result);
                populateDistrictDropdown();
            }

            @Override
            public void onFailure(retrofit2.Call<DistrictOfApmcListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        };
        ApiClient.getApi().getDistrictList().enqueue(cb);
    }

    /**
     * activity must be set before setupViews, because the DAO lookups and the prefetch task read
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apmcprofile, container, false);
        activity = (DashboardClickActivity) getActivity();
        setupViews(binding.getRoot());
        return binding.getRoot();

    }

    /**
     * View references found by id in setupViews; bindProfile fills the text fields, and onClick
     * compares clicks against the section buttons.
     */
    TextView stdCodeText, phoneText, faxText, speakerNameText, speakerMobileText, secretaryText, secretaryMobileText, administratorText, administratorMobileText;
    TextView marketInfoButton, importantCommoditiesButton, annualIncomeExpenseButton, marketFacilitiesButton, marketYardWarehousesButton, licenseButton;
    TextView installationText, addressText, pincodeText;

    /**
     * Stores the saved language id in the app-wide JALRELIAApp.languageId, styles the screen and
     * wires the listeners. It then loads districts from the cache or the network and starts the
     * device-info task.
     */
    public void setupViews(View v) {
        JALRELIAApp.languageId = (Integer) AppUtils.getPref(requireActivity(), AppConstants.PREF_LANGUAGE_ID, AppConstants.DEFAULT_LANGUAGE_ID);
        getActivity().setTitle(getResources().getString(R.string.menu_apmcprofile));


        AppUtils.setWhiteBackground(binding.linearFragApmcProfile, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        AppUtils.styleViews(new View[]{binding.spinnerDistrict, binding.spinnerApmc}, requireActivity(), 25, 0, requireActivity().getColor(R.color.color_white));
        AppUtils.setGreenButtonBackground(binding.btnGo, requireActivity(), 35, 0, requireActivity().getColor(R.color.colorPrimary));
        AppUtils.styleTextViews(new TextView[]{binding.txtMarketInfo, binding.txtImportantCommodities, binding.txtAnnualIncomeExpense, binding.txtAnnualArrvialPrices, binding.txtMarketFacilities, binding.txtMarketYardWarehouses, binding.txtLicense}, requireActivity(), 25, 0, requireActivity().getColor(R.color.color_white));

        AppUtils.setRoundedTopBackground(binding.linApmcProfile, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));

        goButton = v.findViewById(R.id.apmcprofile_btnGo);
        districtInputLayout = v.findViewById(R.id.text_input_destrict);
        apmcInputLayout = v.findViewById(R.id.text_input_apmc);
        goButton.setOnClickListener(this);
        districtInput = v.findViewById(R.id.apmcprofile_spinnerDistrict);
        apmcInput = v.findViewById(R.id.apmcprofile_spinnerAPMC);

        districtInput.setOnClickListener(this);
        apmcInput.setOnClickListener(this);

        // The profile rows stay hidden until bindProfile runs for a chosen APMC.
        binding.rowLayout.setVisibility(View.GONE);
        installationText = (TextView) v.findViewById(R.id.apmcprofile_txtInstallation);
        addressText = (TextView) v.findViewById(R.id.apmcprofile_txtAddress);
        pincodeText = (TextView) v.findViewById(R.id.apmcprofile_txtPincode);
        stdCodeText = (TextView) v.findViewById(R.id.apmcprofile_txtStdcode);
        phoneText = (TextView) v.findViewById(R.id.apmcprofile_txtPhone);
        faxText = (TextView) v.findViewById(R.id.apmcprofile_txtFaxno);

        speakerNameText = (TextView) v.findViewById(R.id.apmcprofile_txtSpeakerName);
        speakerMobileText = (TextView) v.findViewById(R.id.apmcprofile_txtSpeakerMobileNo);
        secretaryText = (TextView) v.findViewById(R.id.apmcprofile_txtSecratory);
        secretaryMobileText = (TextView) v.findViewById(R.id.apmcprofile_txtSecratoryMobileNo);
        administratorText = (TextView) v.findViewById(R.id.apmcprofile_txtAdministrator);
        administratorMobileText = (TextView) v.findViewById(R.id.apmcprofile_txtAdministratorMobileNo);

        marketInfoButton = (TextView) v.findViewById(R.id.apmcprofile_txtMarketInfo);
        marketInfoButton.setOnClickListener(this);
        importantCommoditiesButton = (TextView) v.findViewById(R.id.apmcprofile_txtImportantCommodities);
        importantCommoditiesButton.setOnClickListener(this);
        annualIncomeExpenseButton = (TextView) v.findViewById(R.id.apmcprofile_txtAnnualIncomeExpense);
        annualIncomeExpenseButton.setOnClickListener(this);

        marketFacilitiesButton = (TextView) v.findViewById(R.id.apmcprofile_txtMarketFacilities);
        marketFacilitiesButton.setOnClickListener(this);
        marketYardWarehousesButton = (TextView) v.findViewById(R.id.apmcprofile_txtMarketYardWarehouses);
        marketYardWarehousesButton.setOnClickListener(this);
        licenseButton = (TextView) v.findViewById(R.id.apmcprofile_txtLicense);
        licenseButton.setOnClickListener(this);

        binding.txtGeneralInfo.setOnClickListener(this);
        binding.txtAnnualArrvialPrices.setOnClickListener(this);
        
        // The network is used for districts only when the cached table has no rows; otherwise the
        // cached rows fill the dropdown directly.
        if (AppUtils.countRecords(activity, "M_DistrictOfAPMCProfile") <= 0)
            fetchDistricts();
        else
            populateDistrictDropdown();



        // A new device-info task runs each time the view is created, apart from the district
        // loading.
        ApmcProfilePrefetchTask task = new ApmcProfilePrefetchTask(); task.execute();


    }

    /**
     * Empties selectedApmc, then fills the APMC input with the APMCs cached for the district
     * stored in the district hint.
     */
    public void populateApmcDropdown() {
        selectedApmc = "";
        ArrayList<ApmcDetail> list;
        // APMCs are looked up by the district id kept in the district input's hint. An empty
        // hint looks up an empty district id.
        list = ((JALRELIAApp) activity.getApplicationContext()).apmcProfileDao.findByDistrict(TextUtils.isEmpty(districtInput.getHint()) ? "" : districtInput.getHint().toString());


        // When the district has no APMCs, the input keeps its previous adapter and listener.
        if (list != null && list.size() > 0) {
            apmcs = new ArrayList<>();
            apmcs.addAll(list);

            LocalizedNameListAdapter adp = new LocalizedNameListAdapter(getActivity(), R.layout.row_dropdown, apmcs);

            apmcInput.setAdapter(adp);
            apmcInput.setThreshold(1);
            apmcInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ApmcDetail value = adp.getFilteredItem(position);
                    apmcInput.setText(adp.getItem(position));
                    // The hint keeps the selected APMC code
                    apmcInput.setHint(value.apmcCode);
                    apmcInputLayout.setHintEnabled(false);
                }
            });


        }

    }


    /**
     * Dispatches by view identity. The two inputs refill and open their dropdowns, the general
     * info header toggles its section, and every other view needs an APMC code in the APMC hint.
     */
    @Override
    public void onClick(View v) {
        if (v == districtInput) {
            populateDistrictDropdown();
            districtInput.showDropDown();
        } else if (v == binding.txtGeneralInfo) {

            // Toggles the general info section and swaps the header's end drawable to match the
            // new state.
            if (binding.generalInfoLayout.getVisibility() == View.VISIBLE) {
                binding.generalInfoLayout.setVisibility(View.GONE);
                binding.txtGeneralInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(2131231113), null);
            } else {
                binding.generalInfoLayout.setVisibility(View.VISIBLE);
                binding.txtGeneralInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(2131230931), null);
            }

        } else if (v == apmcInput) {
            populateApmcDropdown();
            apmcInput.showDropDown();
        } else {
            // Every other action needs an APMC to be selected first
            selectedApmc = TextUtils.isEmpty(apmcInput.getHint()) ? "" : apmcInput.getHint().toString();
            if (selectedApmc.length() <= 0) {
                // The "####" placeholder in the message is replaced by the typed district text, or
                // by nothing when the district input is empty.
                Toast.makeText(activity, getResources().getString(R.string.msg_apmcprofile_apmcselection).replace("####", !TextUtils.isEmpty(districtInput.getText()) ? districtInput.getText().toString() : ""), Toast.LENGTH_LONG).show();
                return;
            }
            // Go fetches the profile instead of opening a detail screen.
            if (v == goButton) {
                fetchApmcProfile();
                return;
            }
            // Each section button maps to one detail activity; a view that matches none returns
            // without starting anything.
            Intent i = null;
            if (v == marketInfoButton) {
                i = new Intent(getActivity(), MarketInfoAPMCProfileActivity.class);
            } else if (v == importantCommoditiesButton) {
                i = new Intent(getActivity(), ImpCommodityInfoAPMCProfileActivity.class);
            } else if (v == annualIncomeExpenseButton) {
                i = new Intent(getActivity(), MitaNexInfoAPMCProfileActivity.class);
            } else if (v == binding.txtAnnualArrvialPrices) {
                i = new Intent(getActivity(), AnnualIncomeExpenseAPMCProfileActivity.class);
            } else if (v == marketFacilitiesButton) {
                i = new Intent(getActivity(), MarketFacilityAPMCProfileActivity.class);
            } else if (v == marketYardWarehousesButton) {
                i = new Intent(getActivity(), MarketYardWarehousesAPMCProfileActivity.class);
            } else if (v == licenseButton) {
                i = new Intent(getActivity(), LicencesAPMCProfileActivity.class);
            } else {
                return;
            }
            // The detail screen receives the APMC code read from the hint under APMC_CODE_EXTRA.
            i.putExtra(AppConstants.APMC_CODE_EXTRA, selectedApmc);
            AppUtils.startActivityWithAnim(i, getActivity());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
