/*
 * Lets the user record harvest dates and local, export and total production figures for three
 * seasons of one commodity, then submits all three to the server. Each season has its own date
 * list and MonthlyProduction object. A radio group picks which season the shared calendar and
 * three text fields show, and switching first saves the form into the outgoing season before
 * loading the incoming one. On start the screen fetches saved values from the server into
 * harvestProductionDao and reads them back, or reads the local copy straight away when offline.
 * Submit gathers the form, builds one request with the three seasons in order and posts it.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import retrofit2.Call;
import retrofit2.Callback;
import api.ApiClient;
import retrofit2.Response;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.squareup.timessquare.CalendarPickerView;

import java.text.DateFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import app.dao.UserInfoDao;
import app.databinding.HarvestChartBinding;
import locale.LocaleWrapper;
import app.model.MonthlyProduction;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;
import response.ObjectListResponse;
import response.MonthlyProductionListResponse;

public class ManageHarvestChartBSActivity extends AppCompatActivity implements View.OnClickListener {

    HarvestChartBinding binding;
    Activity activity;
    /**
     * Selected calendar dates per season. saveSelectedDates replaces these with the calendar's
     * list on every select or unselect, and they are fed back to the calendar when that season is
     * shown again.
     */
    ArrayList<Date> seasonOneDates;
    ArrayList<Date> seasonTwoDates;
    ArrayList<Date> seasonThreeDates;
    /**
     * Form values per season, read back into the text fields on a season switch and copied into
     * the request on submit.
     */
    private MonthlyProduction seasonOneData;
    private MonthlyProduction seasonTwoData;
    private MonthlyProduction seasonThreeData;
    /**
     * Id of the radio button whose season the text fields currently hold. captureFormInputs uses
     * it to decide where the form values go, so it must be updated only after capturing.
     */
    private int checkedRadioId;
    private String commodityCode;
    private String loginId;
    /**
     * Server message shown after submit, taken from the English or the alternate field depending
     * on the language preference.
     */
    String dialogMessage = "";
    /**
     * Read from AppUtils.getSavedApmcId and sent as userCode of each submitted season.
     */
    int seasonYear;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /*
        **********************************************************************************************
                                                ONCREATE
        **********************************************************************************************
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_harvestchart);
        activity = this;
        initialize();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the screen through the slide-out finish; the item is still
            // passed to the default handler.
            AppUtils.finishWithSlideOut(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initialize() {
        // The commodity code comes from the intent extras when present; without them it stays null
        // in the fetch call and the DAO queries.
        if (getIntent() != null && getIntent().getExtras() != null) {
            commodityCode = getIntent().getExtras().getString(AppConstants.EXTRA_COMMODITY_CODE);
        }
        setupToolbar();

        seasonYear = AppUtils.getSavedApmcId(activity);
        UserInfoDao userInfoDao = new UserInfoDao(this);
        loginId = userInfoDao.getUserName();

        seasonOneDates = new ArrayList<>();
        seasonTwoDates = new ArrayList<>();
        seasonThreeDates = new ArrayList<>();
        seasonOneData = new MonthlyProduction();
        seasonTwoData = new MonthlyProduction();
        seasonThreeData = new MonthlyProduction();

        // The form starts on the first season, so the first capture writes into seasonOneData.
        checkedRadioId = binding.btnMarch.getId();
        binding.btnSubmit.setOnClickListener(this);

        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
        // Shows March before any data is loaded; restoreSeasonView later rebuilds the calendar
        // with the saved dates.
        configureCalendar();
        // Online, the server copy replaces the local one and the form is then restored from it.
        // Offline, the form is restored from whatever harvestProductionDao already holds.
        if (AppUtils.isNetworkAvailable(activity)) {
            fetchHarvestChart();
        } else {
            restoreSeasonView();
        }
        // Attached after the offline restore, so that restore's performClick fires no season
        // change. The online restore runs later from the network callback, when this listener is
        // already in place.
        binding.radioGroup.setOnCheckedChangeListener(this::onSeasonChanged);
        // Runs in the background to report device info for this screen; it does not touch the
        // form.
        new LoadHarvestChartTask().execute();
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbarCommon.toolbar);
        setTitle(getString(R.string.commodity_bs_harvestchart));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Copies the three text fields into the season named by checkedRadioId, not by the radio now
     * checked; onSeasonChanged relies on this to save the season being left. An id matching none
     * of the three buttons writes nothing.
     */
    private void captureFormInputs() {
        String local = binding.edtLocal.getText().toString().trim();
        String exports = binding.edtExport.getText().toString().trim();
        String totalProd = binding.edtTotalProd.getText().toString().trim();
        if (checkedRadioId == binding.btnMarch.getId()) {
            seasonOneData.local = local;
            seasonOneData.export = exports;
            seasonOneData.totalProduction = totalProd;
        } else if (checkedRadioId == binding.btnApril.getId()) {
            seasonTwoData.local = local;
            seasonTwoData.export = exports;
            seasonTwoData.totalProduction = totalProd;
        } else if (checkedRadioId == binding.btnMay.getId()) {
            seasonThreeData.local = local;
            seasonThreeData.export = exports;
            seasonThreeData.totalProduction = totalProd;
        }
    }


    /*
        **********************************************************************************
                                       REST API CALLS
        **********************************************************************************
    */
    private void submitHarvestChart(final HarvestProductionRequest request) {
        // Posts all three seasons with the user token behind a progress indicator, which both
        // callbacks dismiss first.
        AppUtils.initProgress(activity);
        ApiClient.getApi()
                .addHarvestProductionResult(AppUtils.getUserToken(activity), request)
                .enqueue(new Callback<ObjectListResponse>() {

                    @Override
                    public void onResponse(Call<ObjectListResponse> call,
                                          Response<ObjectListResponse> response) {

                        AppUtils.dismissProgress();
                        ObjectListResponse obj = AppUtils.handleResponse(response, ObjectListResponse.class);
                        // The dialog text follows the stored language preference, defaulting to
                        // English: message for English, messageM otherwise.
                        int lang = ((Integer) AppUtils.getPref(activity,
                                AppConstants.PREF_LANGUAGE,
                                AppConstants.LANGUAGE_ENGLISH)).intValue();
                        if (lang == AppConstants.LANGUAGE_ENGLISH)
                            dialogMessage = obj.message;
                        else
                            dialogMessage = obj.messageM;

                        // When the auth helper reports that it handled the status by returning
                        // true, nothing more is shown here.
                        if (AppUtils.handleAuthResponse(activity, dialogMessage, obj.statusCode, true)) {
                            return;
                        }

                        // Only a body whose status equals STATUS_SUCCESS, ignoring case, gets the
                        // confirmation dialog; other statuses show nothing here. Dismissing the
                        // dialog does nothing, so the user stays on the screen.
                        if (response.body() != null && response.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {
                            AppUtils.showDialog(activity, "", dialogMessage,
                                    (dialogInterface, i) -> ignore(dialogInterface, i));

                        }
                    }

                    @Override
                    public void onFailure(Call<ObjectListResponse> call, Throwable throwable) {
                        AppUtils.dismissProgress();
                        // Only network failures produce a message; other throwables just end the
                        // progress indicator.
                        if (AppUtils.isNetworkFailure(throwable)) {
                            AppUtils.showDialog(activity, "",
                                    getString(R.string.msg_network_error), null);
                        }


                    }


                });

    }

    /**
     * No-op click handler for the success dialog.
     */
    private static void ignore(DialogInterface dialogInterface, int i) {
    }

    private void fetchHarvestChart() {
        // Fetches the saved seasons for the id from AppUtils.getSavedApmcId and this commodity
        // code.
        AppUtils.initProgress(activity);

        ApiClient.getApi()
                .getHarvestProductionResult(AppUtils.getUserToken(activity),
                        String.valueOf(AppUtils.getSavedApmcId(activity)),
                        commodityCode)
                .enqueue(new Callback<MonthlyProductionListResponse>() {
                    @Override
                    public void onResponse(Call<MonthlyProductionListResponse> call,
                                          Response<MonthlyProductionListResponse> response) {
                        AppUtils.dismissProgress();
                        MonthlyProductionListResponse addResponse = AppUtils.handleResponse(response, MonthlyProductionListResponse.class);
                        if (AppUtils.handleAuthResponse(activity, addResponse.message, addResponse.statusCode, true)) {
                            return;
                        }

                        // On success the local table is cleared before saving, so a successful but
                        // empty result leaves it empty when restoreSeasonView reads it back.
                        if (response.body() != null && response.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {

                            ((JALRELIAApp) activity.getApplicationContext()).harvestProductionDao.deleteAll();
                            if (response.body().result != null && response.body().result.size() > 0) {
                                ((JALRELIAApp) activity.getApplicationContext()).harvestProductionDao
                                        .saveAll(response.body().result, commodityCode, String.valueOf(AppUtils.getSavedApmcId(activity)));
                            }
                            // The form is rebuilt from the DAO, not from the response body, so the
                            // view reflects what was stored.
                            restoreSeasonView();
                        }

                    }

                    @Override
                    public void onFailure(Call<MonthlyProductionListResponse> call, Throwable throwable) {
                        AppUtils.dismissProgress();
                        if (AppUtils.isNetworkFailure(throwable)) {
                            // After a network failure, the form is filled from the local copy once
                            // the user dismisses the error dialog.
                            AppUtils.showDialog(activity, "",
                                    getString(R.string.msg_network_error), (dialogInterface, i) -> restoreSeasonView());
                        }
                    }
                });
    }


    /**
     * Builds a fresh request model from one season. Production figures, month and id come from the
     * season object, and commodityGradeName is the screen's commodity code. userCode is seasonYear
     * and userName is the login name, so the first two copied values are overwritten. Dates fill
     * date1 to date15 in list order, formatted as yyyy-MM-dd HH:mm:ss. For example, three selected
     * dates set date1 to date3 and leave date4 onward as the new object has them; a sixteenth date
     * or later is dropped.
     */
    private MonthlyProduction buildSeasonData(ArrayList<Date> selectedDates, MonthlyProduction monthlyProduction) {
        MonthlyProduction m = new MonthlyProduction();
        m.userCode = monthlyProduction.userCode;
        m.userName = monthlyProduction.userName;
        m.commodityGradeName = commodityCode;
        m.export = monthlyProduction.export;
        m.local = monthlyProduction.local;
        m.totalProduction = monthlyProduction.totalProduction;
        m.month = monthlyProduction.month;
        m.userCode = String.valueOf(seasonYear);
        m.userName = loginId;
        m.id = monthlyProduction.id;

        for (int i = 0; i < selectedDates.size(); i++) {
            if (i == 0) m.date1 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 1) m.date2 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 2) m.date3 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 3) m.date4 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 4) m.date5 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 5) m.date6 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 6) m.date7 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 7) m.date8 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 8) m.date9 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 9) m.date10 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 10) m.date11 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 11) m.date12 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 12) m.date13 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 13) m.date14 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
            else
            if (i == 14) m.date15 = AppUtils.formatDateWith(selectedDates.get(i), "yyyy-MM-dd HH:mm:ss");
        }
        return m;
    }

    /*
       *************************************************************************************
                                         EVENT HANDLERS
       *************************************************************************************
   */
    private void onSeasonChanged(RadioGroup radioGroup, int i) {
        // Capture runs before checkedRadioId is reassigned, so the form values land in the season
        // being left. The calendar is then rebuilt for the new month with that season's saved
        // dates, and the fields are refilled.
        if (i == binding.btnMarch.getId()) {
            captureFormInputs();
            setupCalendar(Calendar.MARCH, seasonOneDates);
            fillFormFields(seasonOneData.totalProduction,
                    seasonOneData.export,
                    seasonOneData.local);
            checkedRadioId = binding.btnMarch.getId();
        } else {
            int after = binding.btnApril.getId();
            captureFormInputs();
            if (i == after) {
                setupCalendar(Calendar.APRIL, seasonTwoDates);
                fillFormFields(seasonTwoData.totalProduction,
                        seasonTwoData.export,
                        seasonTwoData.local);
                checkedRadioId = binding.btnApril.getId();
            } else {
                setupCalendar(Calendar.MAY, seasonThreeDates);
                fillFormFields(seasonThreeData.totalProduction,
                        seasonThreeData.export,
                        seasonThreeData.local);
                checkedRadioId = binding.btnMay.getId();
            }
        }
    }


    /**
     * Listener for taps that the selectable filter rejects; only the bounds feed the toast, and
     * the tapped date is not used.
     */
    private void onInvalidDateSelected(final Date min, final Date max, Date date15) {
        showInvalidDateToast(min, max);
    }

    /**
     * A date already selected stays selectable so it can be tapped again to unselect it.
     * Otherwise, unless the bounds test passes, a new date is accepted only while 14 or fewer
     * dates are selected, which caps a season at 15.
     */
    private boolean isDateSelectable(final Date min, final Date max, Date date15) {
        ArrayList<Date> selectedDates = ((ArrayList<Date>) binding.calendarView.getSelectedDates());
        if (selectedDates.contains(date15)) return true;
        if (min.getTime() >= date15.getTime()
                && max.getTime() <= date15.getTime()){
            return true;

        } else {
            // at most 15 dates may be selected
            if (selectedDates.size() > 14) return false;
            else  return true;
        }
    }

    private void onInvalidSeasonDate(Date minCal, Date maxCal, Date date15) {
        showInvalidDateToast(minCal, maxCal);
    }

    /**
     * Same rule as isDateSelectable, applied with the bounds of the month set by setupCalendar.
     */
    private boolean isSeasonDateSelectable(Date minCal, Date maxCal, Date date15) {
        ArrayList<Date> selectedDates = ((ArrayList<Date>) binding.calendarView.getSelectedDates());
        if (selectedDates.contains(date15)  || (minCal.getTime() >= date15.getTime()
                && maxCal.getTime() <= date15.getTime())){
            return true;
        } else {
            if (selectedDates.size() > 14) return false;
            else  return true;

        }
    }



    /**
     * Sets up the calendar for March of the current year before any season data exists. For
     * example, DAY_OF_MONTH set to 1 gives minCal as 1 March. Setting DATE to 31 + 1 = 32 rolls
     * the lenient Calendar over to 1 April, which serves as maxCal because CalendarPickerView
     * treats its max date as exclusive, so all of March and nothing after is offered.
     */
    private void configureCalendar() {
        Calendar nextYear = Calendar.getInstance();
        nextYear.set(Calendar.MONTH, 2);
        nextYear.set(Calendar.DAY_OF_MONTH, nextYear.getActualMinimum(nextYear.DAY_OF_MONTH));
        final Date minCal = nextYear.getTime();
        nextYear.set(Calendar.DATE, nextYear.getActualMaximum(nextYear.DAY_OF_MONTH) + 1);
        final Date maxCal = nextYear.getTime();
        binding.calendarView.init(minCal, maxCal)
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
        binding.calendarView.setOnInvalidDateSelectedListener(
                date15 -> onInvalidDateSelected(minCal, maxCal, date15));

        // Every select or unselect copies the calendar's selection into the current season's list.
        binding.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                saveSelectedDates();
            }

            @Override
            public void onDateUnselected(Date date) {
                saveSelectedDates();
            }
        });

        // The filter runs before each tap is accepted; rejected taps reach the invalid-date
        // listener.
        binding.calendarView.setDateSelectableFilter(date15 -> isDateSelectable(minCal, maxCal, date15));
    }


    /**
     * Null or empty values are written as empty strings. The argument order is total, export,
     * local.
     */
    private void fillFormFields(String total,
                                String exportQty,
                                String localQty) {
        String export_ = "";
        if (!TextUtils.isEmpty(exportQty)) export_ = exportQty;
        binding.edtExport.setText(export_);

        String local = "";
        if (!TextUtils.isEmpty(localQty)) local = localQty;
        binding.edtLocal.setText(local);

        String totalProduction = "";
        if (!TextUtils.isEmpty(total)) totalProduction = total;
        binding.edtTotalProd.setText(totalProduction);
    }

    @Override
    public void onClick(View view) {
        // Submit first captures the visible form into the active season, then builds the three
        // models in season order.
        if (view == binding.btnSubmit) {
            captureFormInputs();
            HarvestProductionRequest harvestProductionRequest = new HarvestProductionRequest();
            harvestProductionRequest.harvestModels = new ArrayList<>();
            harvestProductionRequest.harvestModels.clear();
            // Date lists are made non-null so buildSeasonData can iterate them.
            if (seasonOneDates == null) seasonOneDates = new ArrayList<>();
            // The month constant is set before building because buildSeasonData copies month from
            // the season object.
            seasonOneData.month = AppConstants.SEASON_ONE;
            harvestProductionRequest.harvestModels.add(buildSeasonData(seasonOneDates, seasonOneData));
            if (seasonTwoDates == null) seasonTwoDates = new ArrayList<>();
            seasonTwoData.month = AppConstants.SEASON_TWO;
            harvestProductionRequest.harvestModels.add(buildSeasonData(seasonTwoDates, seasonTwoData));
            if (seasonThreeDates == null) seasonThreeDates = new ArrayList<>();
            seasonThreeData.month = AppConstants.SEASON_THREE;
            harvestProductionRequest.harvestModels.add(buildSeasonData(seasonThreeDates, seasonThreeData));
            submitHarvestChart(harvestProductionRequest);
        }
    }


    /*
       *************************************************************************************
                                       UTILITY AND LOADER CLASS
       *************************************************************************************
   */

    public void setupCalendar(int month, ArrayList<Date> dates) {
        // Rebuilds the calendar for the given month of the current year with the same bounds
        // arithmetic as configureCalendar; for example, April gives 1 April up to an exclusive 1
        // May. Previously chosen dates are passed back only when the list is non-empty. Listeners
        // and the filter are set again so they close over this month's bounds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(calendar.DAY_OF_MONTH));
        final Date minCal = calendar.getTime();
        calendar.set(Calendar.DATE, calendar.getActualMaximum(calendar.DAY_OF_MONTH) + 1);
        final Date maxCal = calendar.getTime();
        if (dates != null && dates.size() > 0) {
            binding.calendarView.init(minCal, maxCal)
                    .inMode(CalendarPickerView.SelectionMode.MULTIPLE)
                    .withSelectedDates(dates);
        } else {
            binding.calendarView.init(minCal, maxCal)
                    .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
        }
        binding.calendarView.setOnInvalidDateSelectedListener(
                date15 -> onInvalidSeasonDate(minCal, maxCal, date15));
        binding.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                saveSelectedDates();
            }

            @Override
            public void onDateUnselected(Date date) {
                saveSelectedDates();
            }
        });
        binding.calendarView.setDateSelectableFilter(date15 -> isSeasonDateSelectable(minCal , maxCal, date15));
    }

    /**
     * Background task that reports device info for the harvest chart screen when a network is
     * available; its pre and post steps add nothing.
     */
    private class LoadHarvestChartTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            if (!AppUtils.isNetworkAvailable(activity)) return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_HARVEST_CHART);
            return null;
        }

        @Override
        protected void onPostExecute(Void ignore) {

            super.onPostExecute(ignore);
        }
    }


    /**
     * Reads each season from harvestProductionDao by its month constant and the commodity code and
     * turns its stored date strings into Date lists. It then stamps month and commodity code onto
     * the objects so a later submit carries them.
     */
    private void loadSeasonData() {
        seasonOneData = ((JALRELIAApp) activity.getApplicationContext()).harvestProductionDao.queryByMonthAndGrade(AppConstants.SEASON_ONE, commodityCode);
        seasonTwoData = ((JALRELIAApp) activity.getApplicationContext()).harvestProductionDao.queryByMonthAndGrade(AppConstants.SEASON_TWO, commodityCode);
        seasonThreeData = ((JALRELIAApp) activity.getApplicationContext()).harvestProductionDao.queryByMonthAndGrade(AppConstants.SEASON_THREE, commodityCode);

        seasonOneDates = parseSelectedDates(seasonOneData);
        seasonTwoDates = parseSelectedDates(seasonTwoData);
        seasonThreeDates = parseSelectedDates(seasonThreeData);

        seasonOneData.month = AppConstants.SEASON_ONE;
        seasonOneData.commodityGradeName = commodityCode;
        seasonTwoData.month = AppConstants.SEASON_TWO;
        seasonTwoData.commodityGradeName = commodityCode;
        seasonThreeData.month = AppConstants.SEASON_THREE;
        seasonThreeData.commodityGradeName = commodityCode;

    }

    private void saveSelectedDates() {
        // Picks the list by which button is checked now, not by checkedRadioId. The calendar's
        // selection list itself becomes the season's list, so it must be an ArrayList for the
        // cast.
        if (binding.btnMarch.isChecked()) {
            seasonOneDates = (ArrayList<Date>) binding.calendarView.getSelectedDates();
        } else if (binding.btnApril.isChecked()) {
            seasonTwoDates = (ArrayList<Date>) binding.calendarView.getSelectedDates();

        } else if (binding.btnMay.isChecked()) {
            seasonThreeDates = (ArrayList<Date>) binding.calendarView.getSelectedDates();
        }
    }

    /**
     * Explains a rejected tap. With more than 14 dates already selected it shows the limit
     * message. Otherwise it shows the range message with min and max in the default locale's
     * medium date style; max is the exclusive bound, so the first day of the next month is shown.
     */
    private void showInvalidDateToast(final Date min, final Date max) {
        Format format = DateFormat.getDateInstance(DateFormat.MEDIUM,
                Locale.getDefault());
        ArrayList<Date> dates =((ArrayList<Date>) binding.calendarView.getSelectedDates());
        String message = null;
        if (dates != null && dates.size() > 14) message = getString(R.string.bs_harvestchart_date15_greater);
        else
            message = getResources().getString(R.string.invalid_date, format.format(min.getTime()),
                format.format(max.getTime()));
        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Reloads all seasons from the local store and shows the first one. checkedRadioId is set to
     * March before performClick, so if the click fires onSeasonChanged, the capture writes the
     * just-loaded values into seasonOneData instead of overwriting another season with them.
     */
    private void restoreSeasonView() {
        loadSeasonData();
        binding.edtLocal.setText(seasonOneData.local);
        binding.edtExport.setText(seasonOneData.export);
        binding.edtTotalProd.setText(seasonOneData.totalProduction);
        setupCalendar(Calendar.MARCH, seasonOneDates);
        checkedRadioId = binding.btnMarch.getId();
        binding.btnMarch.performClick();

    }

    /**
     * Collects date1 to date15 in order, skipping empty strings and any value AppUtils.parseDate
     * returns null for; a null production gives an empty list. For example, date1 and date3 set
     * with date2 empty gives a two-item list.
     */
    private ArrayList<Date> parseSelectedDates(MonthlyProduction production) {
        ArrayList<Date> list = new ArrayList<>();
        if (production == null) return list;


        if (!TextUtils.isEmpty(production.date1)) {
            Date d = AppUtils.parseDate(production.date1, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date2)) {
            Date d = AppUtils.parseDate(production.date2, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date3)) {
            Date d = AppUtils.parseDate(production.date3, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date4)) {
            Date d = AppUtils.parseDate(production.date4, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date5)) {
            Date d = AppUtils.parseDate(production.date5, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date6)) {
            Date d = AppUtils.parseDate(production.date6, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date7)) {
            Date d = AppUtils.parseDate(production.date7, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date8)) {
            Date d = AppUtils.parseDate(production.date8, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date9)) {
            Date d = AppUtils.parseDate(production.date9, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date10)) {
            Date d = AppUtils.parseDate(production.date10, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date11)) {
            Date d = AppUtils.parseDate(production.date11, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date12)) {
            Date d = AppUtils.parseDate(production.date12, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date13)) {
            Date d = AppUtils.parseDate(production.date13, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date14)) {
            Date d = AppUtils.parseDate(production.date14, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        if (!TextUtils.isEmpty(production.date15)) {
            Date d = AppUtils.parseDate(production.date15, "yyyy-MM-dd HH:mm:ss");
            if (d != null) list.add(d);
        }
        return list;
    }


    /**
     * Request body for submit; Gson writes the list under the key HarvestProductionModel.
     */
    public class HarvestProductionRequest {
        @SerializedName(value = "HarvestProductionModel")
        public ArrayList<MonthlyProduction> harvestModels;
    }

}
