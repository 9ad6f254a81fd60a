/*
 * Collects one market's daily quote of rates and arrivals for a commodity and posts it to the
 * server. When the screen is created it refreshes local tables in a chain of callbacks: the
 * agriculture list, then units, then the price list only if that table is empty. Last it fills the
 * dropdowns from those tables, and when offline it fills them straight from what is stored. Each
 * dropdown shows a display name as its text and keeps the chosen code in its hint, and submit
 * reads the codes back from the hints. A stored MSP row for the chosen commodity and grade decides
 * whether the FAQ field is shown and which rate bound is enforced.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.CommodityPriceListActivity;
import com.jalrelia.activity.DailyArrivalActivity;
import com.jalrelia.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.databinding.QuotesToFillBinding;

import app.model.CommodityDetail;
import app.model.CommodityItem;
import app.model.NamePair;
import app.model.Unit;

import request.QuoteRequest;

import response.ItemsResponse;
import response.MessagedItemsResponse;
import response.CommodityDetailListResponse;
import response.ResultItemsResponse;

import app.ui.ItemNameAdapter;
import app.ui.LocalizedSearchAdapter;
import app.ui.UnitDropdownAdapter;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

/**
 * Acts as the single click listener for the date field, the three buttons and all four dropdowns;
 * onClick tells them apart by the view passed in.
 */
public class QuotesToFillFragment extends Fragment implements View.OnClickListener {
    QuotesToFillBinding binding;
    /**
     * Assigned a fresh instance on each date-field click, so it is null until then;
     * dateSetListener only runs after such a click has set it.
     */
    Calendar calendar;
    Activity activity;
    LocalizedSearchAdapter commodityAdapter;
    LocalizedSearchAdapter brandAdapter;
    UnitDropdownAdapter unitAdapter;
    /**
     * Lists backing the dropdown adapters; each is rebuilt from the local database every time its
     * loader runs, so it reflects the rows stored at that moment.
     */
    ArrayList<CommodityItem> commodityList;
    ArrayList<CommodityItem> brandList;
    ArrayList<NamePair> faqList;
    ArrayList<Unit> unitList;
    /**
     * MSP row for the current commodity and grade codes, or null when none is stored; null hides
     * the FAQ field and skips the FAQ and MSP checks in validateAndSubmit.
     */
    CommodityDetail selectedMsp;
    QuoteRequest quoteRequest;
    /**
     * Holds the message from the last submit response, in the language picked by the saved
     * preference.
     */
    String responseMessage = "";
    /**
     * Writes the picked day into calendar and shows it as dd/MM/yyyy. Locale.US keeps that text
     * fixed whatever the device language, matching the dd/MM/yyyy pattern validateAndSubmit passes
     * to AppUtils.convertDate.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int day) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.edtDate.setText(sdf.format(
                    calendar.getTime()));
        }
    };
    /**
     * Commodity code used when the grade dropdown is opened. It starts as "0", which is not empty,
     * so loadBrands still queries the database before any commodity is picked.
     */
    private String selectedCommodityCode = "0";

    /**
     * Inflates the bound layout and caches the host activity before initViews, because initViews
     * and every network callback it starts read that activity field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotes_to_fill, container, false);
        activity = getActivity();
        initViews();
        return binding.getRoot();
    }

    /**
     * Checks the form in a fixed order and shows only the first failing rule as a dialog; the
     * request is built and sent only when every rule passes. Codes come from the dropdown hints,
     * not from their visible text.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(binding.edtDate.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_selectdate), null);
        } else if (TextUtils.isEmpty(binding.spnAgriculturalName.getText().toString())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_selectcommodity), null);
        } else if (TextUtils.isEmpty(binding.spnAgriculturalBrand.getText().toString())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_selectcommoditybrand), null);
        } else if (TextUtils.isEmpty(binding.spnDimensions.getText().toString())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_selectunit), null);
        } else if (selectedMsp != null && TextUtils.isEmpty(binding.spnFaq.getText().toString())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_selectfaq_nonfaq), null);
        } else if (TextUtils.isEmpty(binding.edtMinimumRate.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_minrate_nonempty), null);
        } else if ((binding.edtMinimumRate.getText().toString().matches("0"))) {
            AppUtils.showDialog(activity, "", getString(R.string.dailydata_min_error_compulsory_msg), null);
        } else if (TextUtils.isEmpty(binding.edtMinimumRateOfIncome.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_minrateofincome_nonzeroemptyMin), null);
        } else if (TextUtils.isEmpty(binding.edtHighRate.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_maxrate_nonempty), null);
        } else if ((binding.edtHighRate.getText().toString().matches("0"))) {
            AppUtils.showDialog(activity, "", getString(R.string.dailydata_max_error_compulsory_msg), null);
        } else if (TextUtils.isEmpty(binding.edtHighRateOfIncome.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_minrateofincome_nonzeroemptyMax), null);
        } else if (TextUtils.isEmpty(binding.edtGeneralRate.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_generalrate_nonempty), null);
        } else if ((binding.edtGeneralRate.getText().toString().matches("0"))) {
            AppUtils.showDialog(activity, "", getString(R.string.dailydata_modal_error_compulsory_msg), null);
        } else if (TextUtils.isEmpty(binding.edtGeneralRateOfIncome.getText().toString().trim())) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_minrateofincome_nonzeroemptyModal), null);
        } else if (((binding.edtMinimumRateOfIncome.getText().toString().matches("0"))) && (binding.edtHighRateOfIncome.getText().toString().matches("0")) && (binding.edtGeneralRateOfIncome.getText().toString().matches("0"))) {
            AppUtils.showDialog(activity, "", getString(R.string.dailydata_arraival_error_compulsory_msg), null);
        } else if (
                (selectedMsp != null) &&
                        binding.spnFaq.getText().toString().equalsIgnoreCase(
                        getResources().getString(R.string.str_faq)) && Double.parseDouble(binding.edtMinimumRate.getText().toString().trim()) < Double.parseDouble(selectedMsp.msp)
        ) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_minrate_less_msp), null);
        } else if (
                (selectedMsp != null) &&
                        binding.spnFaq.getText().toString().equalsIgnoreCase(
                        getResources().getString(R.string.str_nonfaq)) && Double.parseDouble(binding.edtHighRate.getText().toString().trim()) >= Double.parseDouble(selectedMsp.msp)
        ) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_max_rate_less_msp), null);
        } else if (!((Integer.parseInt(binding.edtGeneralRate.getText().toString().trim()) >= Integer.parseInt(binding.edtMinimumRate.getText().toString().trim())) && (Integer.parseInt(binding.edtGeneralRate.getText().toString().trim()) <= Integer.parseInt(binding.edtHighRate.getText().toString().trim())))) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_modal_rate_between_min_max), null);
        } else if (!((Integer.parseInt(binding.edtHighRate.getText().toString().trim()) >= Integer.parseInt(binding.edtMinimumRate.getText().toString().trim())) && (Integer.parseInt(binding.edtGeneralRate.getText().toString().trim()) <= Integer.parseInt(binding.edtHighRate.getText().toString().trim())))) {
            AppUtils.showDialog(activity, "", getString(R.string.validation_generalrate_outofbound), null);
        } else {
            // Builds the request from the field values. The date is reformatted from dd/MM/yyyy to
            // yyyy-MM-dd HH:mm:ss, and the market code comes from AppUtils.getApmcCode.
            quoteRequest = new QuoteRequest();
            quoteRequest.apmcCode = AppUtils.getApmcCode(getActivity());
            quoteRequest.arrivalDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.edtDate.getText().toString().trim());
            // These codes are the hints set by the dropdown item listeners when an item was
            // picked.
            quoteRequest.commodityCode = binding.spnAgriculturalName.getHint().toString();
            quoteRequest.itemCode = binding.spnAgriculturalBrand.getHint().toString();
            quoteRequest.unitCode = binding.spnDimensions.getHint().toString();
            // The FAQ type is the one-letter code held in the hint, or "-" when the hint is empty
            // because the FAQ section was hidden and cleared.
            quoteRequest.faqType = (binding.spnFaq.getHint().toString() != null && binding.spnFaq.getHint().toString().length() > 0) ? binding.spnFaq.getHint().toString() : "-";
            quoteRequest.minRate = Integer.parseInt(binding.edtMinimumRate.getText().toString().trim());
            quoteRequest.maxRate = Integer.parseInt(binding.edtHighRate.getText().toString().trim());
            quoteRequest.modalRate = Integer.parseInt(binding.edtGeneralRate.getText().toString().trim());
            quoteRequest.minArrival = TextUtils.isEmpty(binding.edtMinimumRateOfIncome.getText().toString().trim()) ? 0 : Integer.parseInt(binding.edtMinimumRateOfIncome.getText().toString().trim());
            quoteRequest.maxArrival = TextUtils.isEmpty(binding.edtHighRateOfIncome.getText().toString().trim()) ? 0 : Integer.parseInt(binding.edtHighRateOfIncome.getText().toString().trim());
            quoteRequest.modalArrival = TextUtils.isEmpty(binding.edtGeneralRateOfIncome.getText().toString().trim()) ? 0 : Integer.parseInt(binding.edtGeneralRateOfIncome.getText().toString().trim());
            submitQuote(quoteRequest);
        }
    }

    /**
     * Empties every input and every dropdown hint, so the next submit cannot reuse a stale code.
     * The date is cleared too and must be picked again.
     */
    private void clearForm() {
        binding.edtGeneralRateOfIncome.setText("");
        binding.edtMinimumRateOfIncome.setText("");
        binding.edtHighRateOfIncome.setText("");
        binding.edtMinimumRate.setText("");
        binding.edtHighRate.setText("");
        binding.edtGeneralRate.setText("");
        binding.edtDate.setText("");
        binding.spnFaq.setText("");
        binding.spnFaq.setHint("");
        binding.spnDimensions.setText("");
        binding.spnDimensions.setHint("");
        binding.spnAgriculturalName.setText("");
        binding.spnAgriculturalName.setHint("");
        binding.spnAgriculturalBrand.setText("");
        binding.spnAgriculturalBrand.setHint("");
    }

    /**
     * Titles the screen, styles the panel and buttons, defaults the date to today and routes
     * clicks to onClick. It then builds the FAQ list, starts the chain of data downloads, and
     * sends device info in the background.
     */
    private void initViews() {
        getActivity().setTitle(getResources().getString(R.string.menu_apmc_user_quotes_of_fill));
        AppUtils.setRoundedTopBackground(binding.container, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.btnMsp, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        AppUtils.setGreenButtonBackground(binding.btnSubmit, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        // Prefilling today's date means the date check passes unless the user empties the field.
        binding.edtDate.setText(AppUtils.formatTime(System.currentTimeMillis(), "dd/MM/yyyy"));
        binding.edtDate.setOnClickListener(this);
        binding.btnMsp.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.btnMarketPrice.setOnClickListener(this);
        binding.spnAgriculturalName.setOnClickListener(this);
        binding.spnAgriculturalBrand.setOnClickListener(this);
        binding.spnFaq.setOnClickListener(this);
        binding.spnDimensions.setOnClickListener(this);
        loadFaqDropdown();
        fetchMarketData();
        new PrepareDataTask().execute();
    }

    /**
     * Builds the FAQ choices from a string array. Each entry's code is its first character, so an
     * entry whose text begins with X gets code X.
     */
    private void loadFaqDropdown() {
        faqList = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.quotestofill_faq_nonfaq);
        for (String elem : items) {
            NamePair np = new NamePair();
            np.firstValue = elem;
            np.secondValue = elem.substring(0, 1);
            faqList.add(np);
        }

        ItemNameAdapter faqAdapter = new ItemNameAdapter(activity, R.layout.row_dropdown, faqList);
        binding.spnFaq.setAdapter(faqAdapter);
        // A threshold of 1 makes suggestions appear after one typed character.
        binding.spnFaq.setThreshold(1);
        binding.spnFaq.setSelection(0);
        binding.spnFaq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the entry text and stores its one-letter code in the hint, which submit
                // sends as faqType.
                NamePair np = faqAdapter.getItemAt(position);
                binding.spnFaq.setText(faqAdapter.getItem(position));
                binding.spnFaq.setHint(np.secondValue);

            }
        });
    }

    /**
     * Opens a date dialog on the calendar's day and limits the range by the flags. With
     * canSelectFutureDates alone the range is the last 15 days up to now. canSeeBackDates sets the
     * upper limit to two days ahead, replacing any limit set before it. With neither flag, only an
     * upper limit of now is set.
     */
    public static void showDatePicker(Activity activity, Calendar calendar, DatePickerDialog.OnDateSetListener listener,
                                      boolean canSelectFutureDates, boolean canSeeBackDates) {
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (canSelectFutureDates) {
            dialog.getDatePicker().setMinDate(new Date().getTime() - TimeUnit.DAYS.toMillis(15));
            dialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        if (canSeeBackDates) {
            dialog.getDatePicker()
                    .setMaxDate(new Date().getTime() + TimeUnit.DAYS.toMillis(2));
        }
        if (!canSelectFutureDates && !canSeeBackDates) {
            dialog.getDatePicker()
                    .setMaxDate(new Date().getTime());
        }
        dialog.show();
    }

    /**
     * Rebuilds the grade dropdown from stored items with the given commodity code; an empty code
     * returns early and leaves the current adapter in place.
     */
    private void loadBrands(String parentCommodityCode) {
        if (TextUtils.isEmpty(parentCommodityCode))
            return;
        brandList = new ArrayList<>();
        // A null result from the DAO leaves the list empty, so the dropdown opens with no entries.
        ArrayList<CommodityItem> brands = ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.getByCommodityCode(parentCommodityCode);
        if (brands != null) {
            brandList.addAll(brands);
        }
        brandAdapter = new LocalizedSearchAdapter(activity, R.layout.row_dropdown, brandList, false);
        binding.spnAgriculturalBrand.setAdapter(brandAdapter);
        binding.spnAgriculturalBrand.setThreshold(1);
        binding.spnAgriculturalBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grade code goes into the hint, and the MSP lookup runs again because the MSP
                // row depends on commodity and grade together.
                CommodityItem item = brandAdapter.getItemAt(position);
                binding.spnAgriculturalBrand.setText(brandAdapter.getItem(position));
                binding.spnAgriculturalBrand.setHint(item.commodityGradeCode);
                updateMspVisibility();
            }
        });
    }

    /**
     * Rebuilds the commodity dropdown from stored items grouped by commodity code, and the unit
     * dropdown from all stored units. Both read local tables only, so the download chain calls
     * this after it has written them.
     */
    private void loadCommodities() {
        commodityList = new ArrayList<>();
        ArrayList<CommodityItem> commodities = ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.getGroupedByCommodityCode();
        if (commodities != null && commodities.size() > 0) {
            commodityList.addAll(commodities);
        }
        commodityAdapter = new LocalizedSearchAdapter(activity, R.layout.row_dropdown, commodityList, true);
        binding.spnAgriculturalName.setAdapter(commodityAdapter);
        binding.spnAgriculturalName.setThreshold(1);
        binding.spnAgriculturalName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a commodity reloads its grades, remembers the code for later grade
                // clicks and runs the MSP lookup again. It then clears FAQ, unit and grade, so no
                // choice made under the previous commodity reaches the request.
                CommodityItem item = commodityAdapter.getItemAt(position);
                binding.spnAgriculturalName.setText(commodityAdapter.getItem(position));
                binding.spnAgriculturalName.setHint(item.commodityCode);
                loadBrands(item.commodityCode);
                selectedCommodityCode = item.commodityCode;
                updateMspVisibility();
                binding.spnFaq.setText("");
                binding.spnFaq.setHint("");
                binding.spnDimensions.setText("");
                binding.spnDimensions.setHint("");

                binding.spnAgriculturalBrand.setText("");
                binding.spnAgriculturalBrand.setHint("");
            }
        });
        //COMMODITY UNIT
        unitList = new ArrayList<>();
        unitList.addAll(((JALRELIAApp) activity.getApplicationContext()).unitDailyArrivalDao.getAll());
        unitAdapter = new UnitDropdownAdapter(activity, R.layout.row_dropdown, unitList);
        binding.spnDimensions.setAdapter(unitAdapter);
        binding.spnDimensions.setThreshold(1);
        binding.spnDimensions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The unit code goes into the hint for submit to send as unitCode.
                Unit unit = unitAdapter.getItemAt(position);
                binding.spnDimensions.setText(unitAdapter.getItem(position));
                binding.spnDimensions.setHint(unit.unitCode);
            }
        });
    }

    /**
     * Looks up the stored MSP row by the commodity and grade codes in the hints, using an empty
     * grade code when no grade hint is set. A match shows the FAQ section. No match hides it and
     * clears its text and hint, so validation skips the FAQ checks and the request sends "-".
     */
    private void updateMspVisibility() {
        String commodityCode = binding.spnAgriculturalName.getHint().toString();
        String brandCode = TextUtils.isEmpty(binding.spnAgriculturalBrand.getHint()) ? "" : binding.spnAgriculturalBrand.getHint().toString();
        selectedMsp = ((JALRELIAApp) activity.getApplicationContext()).commodityPriceDao
                .getByCommodityAndGrade(commodityCode, brandCode);
        if (selectedMsp != null)
            binding.linFaq.setVisibility(View.VISIBLE);
        else {
            binding.spnFaq.setSelection(0);
            binding.spnFaq.setText("");
            binding.spnFaq.setHint("");
            binding.linFaq.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the quote with the user token behind a progress dialog. A network failure only
     * dismisses progress and shows a network error, so the entries stay in the form for a retry.
     */
    private void submitQuote(QuoteRequest quoteRequest) {
        AppUtils.initProgress(activity);
        ApiClient.getApi().addDailyArrival(AppUtils.getUserToken(activity),
                quoteRequest)
                .enqueue(new Callback<MessagedItemsResponse>() {
                    @Override
                    public void onResponse(Call<MessagedItemsResponse> call, Response<MessagedItemsResponse> response) {
                        AppUtils.dismissProgress();
                        MessagedItemsResponse messagedItemsResponse = AppUtils.handleResponse(response, MessagedItemsResponse.class);
                        // Pick the message that matches the saved language preference
                        responseMessage = ((Integer) AppUtils.getPref(activity, AppConstants.KEY_LANGUAGE, AppConstants.LANGUAGE_DEFAULT)).intValue() == AppConstants.LANGUAGE_DEFAULT ? messagedItemsResponse.message : messagedItemsResponse.messageM;
                        // When handleAuthResponse returns true, it has dealt with the response
                        // itself and nothing more happens here.
                        if (AppUtils.handleAuthResponse(activity, responseMessage, messagedItemsResponse.statusCode, true)) {
                        } else {
                            // Otherwise the message is shown, any rows the server returns are
                            // stored in the daily arrival table, and the form is cleared whatever
                            // other status the response carries.
                            AppUtils.showDialog(activity, "", responseMessage, null);
                            if (messagedItemsResponse.result != null && !messagedItemsResponse.result.isEmpty()) {

                                JALRELIAApp jalreliaApp = (JALRELIAApp) activity.getApplicationContext();
                                jalreliaApp.dailyArrivalDao.saveAll(messagedItemsResponse.result);

                            }

                            clearForm();
                        }
                    }

                    @Override
                    public void onFailure(Call<MessagedItemsResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        AppUtils.showNetworkError(activity);
                    }

                });
    }

    /**
     * First step of the download chain. Offline, it shows a notice and fills the dropdowns from
     * stored data. Online, it opens the progress dialog that later steps dismiss, fetches the
     * agriculture list for the user's market, and then moves on to fetchCommodityPrices.
     */
    private void fetchMarketData() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            loadCommodities();
            return;
        }
        AppUtils.initProgress(activity);
        ApiClient.getApi().getAgricultureListByUser(
                AppUtils.getUserToken(activity),
                AppUtils.getApmcCode(getActivity()))
                .enqueue(new Callback<ResultItemsResponse>() {
                    @Override
                    public void onResponse(Call<ResultItemsResponse> call, Response<ResultItemsResponse> response) {

                        ResultItemsResponse result = AppUtils.handleResponse(response, ResultItemsResponse.class);
                        if (AppUtils.handleAuthResponse(activity, result.message, result.statusCode, true)) {
                            AppUtils.dismissProgress();
                            return;
                        }

                        // Old rows are deleted only when the response has rows, so an empty result
                        // keeps the cached list.
                        if (result.result != null && result.result.size() > 0) {

                            JALRELIAApp jalreliaApp = (JALRELIAApp) activity.getApplicationContext();
                            jalreliaApp.agricultureDao.deleteAll();
                            jalreliaApp.agricultureDao.insertAll(result.result);
                        }

                        fetchCommodityPrices();
                    }

                    @Override
                    public void onFailure(Call<ResultItemsResponse> call, Throwable t) {
                        // A failure ends the chain after closing progress; the dropdowns still
                        // fill later, because their click handlers call the loaders.
                        AppUtils.dismissProgress();
                    }

                });
    }

    /**
     * Last and optional step of the chain. It fetches the commodity price list that supplies the
     * MSP rows, replaces the stored rows when any arrive, and then fills the dropdowns. A failure
     * still fills the dropdowns from what is stored.
     */
    private void fetchUnitData() {

        ApiClient.getApi().getCommodityPriceList(
                AppUtils.getUserToken(activity))
                .enqueue(new Callback<CommodityDetailListResponse>() {
                    @Override
                    public void onResponse(Call<CommodityDetailListResponse> call, Response<CommodityDetailListResponse> response) {
                        AppUtils.dismissProgress();
                        CommodityDetailListResponse mspResponse = AppUtils.handleResponse(response, CommodityDetailListResponse.class);
                        if (AppUtils.handleAuthResponse(activity, mspResponse.message, mspResponse.statusCode, true)) {

                        } else {

                            if (mspResponse.result != null && mspResponse.result.size() > 0) {

                                JALRELIAApp jalreliaApp = (JALRELIAApp) activity.getApplicationContext();
                                jalreliaApp.commodityPriceDao.deleteAll();
                                jalreliaApp.commodityPriceDao.insertAll(mspResponse.result);
                            }

                            loadCommodities();

                        }
                    }

                    @Override
                    public void onFailure(Call<CommodityDetailListResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        loadCommodities();
                    }

                });
    }

    /**
     * Second step of the chain. It checks the network again, fetches the units of daily arrival,
     * and replaces the stored unit rows when any arrive. On failure it only closes progress.
     */
    private void fetchCommodityPrices() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.dismissProgress();
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            loadCommodities();
            return;
        }

        ApiClient.getApi().getUnitOfDailyArrival(
                AppUtils.getUserToken(activity))
                .enqueue(new Callback<ItemsResponse>() {
                    @Override
                    public void onResponse(Call<ItemsResponse> call, Response<ItemsResponse> response) {
                        ItemsResponse commodityPricesResponse = AppUtils.handleResponse(response, ItemsResponse.class);
                        if (AppUtils.handleAuthResponse(activity, commodityPricesResponse.message, commodityPricesResponse.statusCode, true)) {
                            AppUtils.dismissProgress();
                        } else {
                            if (commodityPricesResponse.result != null && commodityPricesResponse.result.size() > 0) {

                                JALRELIAApp jalreliaApp = (JALRELIAApp) activity.getApplicationContext();
                                jalreliaApp.unitDailyArrivalDao.deleteAll();
                                jalreliaApp.unitDailyArrivalDao.insertAll(commodityPricesResponse.result);
                            }

                            // Price rows are requested only while their table is empty; once
                            // stored, they are reused and the chain ends here by filling the
                            // dropdowns.
                            if (AppUtils.countRecords(activity, "M_CommodityPriceForAPMCUser") <= 0) {
                                fetchUnitData();
                            } else {
                                AppUtils.dismissProgress();
                                loadCommodities();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ItemsResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                    }

                });
    }

    /**
     * Dispatches clicks by view. The date field opens the picker limited to the last 15 days. The
     * dropdown fields reload their data and open their lists, and submit runs validation. The two
     * buttons open the price list and daily arrival screens for a result, using request codes from
     * MainActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.edtDate) {
            // A new instance each time, so the picker opens on today rather than on the day picked
            // before.
            calendar = Calendar.getInstance();
            showDatePicker(activity, calendar, dateSetListener, true, false);
        } else {
            Intent intent;
            int requestCode;
            if (v == binding.btnMsp) {
                intent = new Intent(activity, CommodityPriceListActivity.class);
                requestCode = MainActivity.requestCodeSecond;
            } else if (v == binding.btnSubmit) {
                validateAndSubmit();
                return;
            } else if (v.getId() == binding.btnMarketPrice.getId()) {
                intent = new Intent(activity, DailyArrivalActivity.class);
                requestCode = MainActivity.requestCodeFirst;
            } else if (v == binding.spnAgriculturalName) {
                loadCommodities();
                binding.spnAgriculturalName.showDropDown();
                return;
            } else if (v == binding.spnAgriculturalBrand) {
                loadBrands(selectedCommodityCode);
                binding.spnAgriculturalBrand.showDropDown();
                return;
            } else if (v == binding.spnDimensions) {
                // The unit list is filled by loadCommodities, so tapping the unit field also
                // rebuilds the commodity adapter.
                loadCommodities();
                binding.spnDimensions.showDropDown();
                return;
            } else if (v == binding.spnFaq) {
                loadFaqDropdown();
                binding.spnFaq.showDropDown();
                return;
            } else {
                return;
            }
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Sends device info on a background thread when the network is available; the pre and post
     * hooks add nothing beyond the base class.
     */
    private class PrepareDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }


            // Runs only after the network check above has passed; with no network the task returns
            // without sending anything.
            AppUtils.sendDeviceInfo(activity, AppConstants2.DEVICE_INFO_KEY);

            return null;
        }
    }
}
