/*
 * Shows arrival reports for one commodity over a from/to date range, reading them from the local
 * dailyArrivalDao after an optional server refresh. setupViews wires the list, the two date fields
 * and the dropdown, then fills the commodity dropdown either straight from agricultureDao or after
 * fetchCommodities refreshes that table. Picking a commodity stores its code in commodityCode and
 * in the dropdown's hint, and the date listeners fill the two text fields. Submit checks all three
 * inputs, converts both dates to the server pattern and calls fetchReport. Every outcome of
 * fetchReport except an auth-handled reply ends in loadLocalCommodities.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.databinding.AbstractArrivalFormBinding;
import app.model.CommodityItem;
import app.model.DailyArrival;
import app.ui.ClickableListAdapter;
import app.ui.LocalizedSearchAdapter;
import app.util.AppConstants2;
import app.util.AppUtils;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import response.ResultItemsResponse;
import response.MessagedItemsResponse;

public class CommodityReportFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    AbstractArrivalFormBinding binding;
    LocalizedSearchAdapter dropdownAdapter;

    Activity activity;
    /**
     * Code of the chosen commodity, set by a dropdown pick or by onItemSelected, and sent both to
     * the server and to the local query; it is null until one of those sets it.
     */
    String commodityCode;
    /**
     * Last picked dates, kept so a reopened picker starts on them; the end-date picker also
     * receives fromSelectedDate.
     */
    Date fromSelectedDate;
    Date toSelectedDate;
    /**
     * Rebuilt on every loadCommodityDropdown call; onItemSelected reads it by position.
     */
    ArrayList<CommodityItem> commodityItems;

    ClickableListAdapter adapter;
    ArrayList<DailyArrival> commodities;
    /**
     * Shared by both date listeners: onClick creates and seeds it before opening a picker, and the
     * listener writes the chosen day into it, so a listener relies on onClick having set it first.
     */
    Calendar calendar;

    /**
     * Server-pattern strings built on submit; loadLocalCommodities reuses them for the cache
     * query, so they hold the last submitted range.
     */
    String fromDate;
    String toDate;

    /**
     * Shows the empty row instead of the list when there is no adapter or it has zero items, for
     * example after a query that matched nothing.
     */
    private void updateEmptyView() {
        if (adapter == null || adapter.getItemCount() <= 0) {
            binding.emptyRow.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyRow.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews(){
        getActivity().setTitle(getResources().getString(R.string.menu_apmc_user_CommodityReport));
        AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        AppUtils.styleViews(new View[]{binding.nameSpinner}, activity, 25, 0, activity.getColor(R.color.color_white));
        AppUtils.setRoundedTopBackground(binding.detailsLayout, activity, 0,0, activity.getColor(R.color.reyclerview_cell_bg));

        // The adapter is built over this same list, so later code refills it in place and then
        // notifies, rather than replacing it.
        commodities = new ArrayList<>();
        adapter = new ClickableListAdapter(this, activity, commodities);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        binding.firstEdit.setOnClickListener(this);
        binding.secondEdit.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.nameSpinner.setOnClickListener(this);

        // When the local count for this key is zero or less, the commodity list is fetched from
        // the server first; otherwise the dropdown is built from what agricultureDao already
        // holds, with no network call.
        int count = AppUtils.countRecords(activity, "GetAgricultureListForAPMCUser");
        if(count<=0) fetchCommodities();
        else loadCommodityDropdown();

        // Runs in the background and only sends device info for this screen when the network is
        // up; it does not touch the list.
        new CommodityPrefetchTask().execute();
    }

    private void loadLocalCommodities() {
        // Cleared first, so a query that returns null or nothing leaves an empty list and the
        // empty row shows.
        commodities.clear();

        ArrayList<DailyArrival> list = ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.queryByCommodityAndDate(fromDate, toDate, commodityCode);
        if (list != null && list.size() > 0) {
            // Each row is flagged as a report item before it reaches the adapter.
            for (DailyArrival item : list) item.isReportItem = true;
            commodities.addAll(list);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Refreshes the cached commodity list; every path, including no network, an auth-handled reply
     * and a failed call, ends in loadCommodityDropdown, so the dropdown is built from whatever
     * agricultureDao holds.
     */
    private void fetchCommodities() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            loadCommodityDropdown();
            return;
        }
        AppUtils.initProgress(activity);
        ApiClient.getApi().getAgricultureListByUser(AppUtils.getUserToken(activity), AppUtils.getApmcCode(getActivity())).enqueue(new Callback<ResultItemsResponse>() {
            @Override
            public void onResponse(Call<ResultItemsResponse> call, Response<ResultItemsResponse> response) {
                AppUtils.dismissProgress();
                ResultItemsResponse res = AppUtils.handleResponse(response, ResultItemsResponse.class);
                // When handleAuthResponse reports that it dealt with the reply, the cache is left
                // as is, but the dropdown is still built.
                if(AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) { loadCommodityDropdown(); return; }
                // The cache is replaced only when the server sent at least one item; an empty or
                // null result keeps the old rows.
                if (res.result != null && res.result.size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.insertAll(res.result);
                }
                loadCommodityDropdown();
            }
            @Override
            public void onFailure(Call<ResultItemsResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                loadCommodityDropdown();
            }
        });
    }

    /**
     * Asks the server for the chosen commodity and range, caches the rows, then shows them through
     * loadLocalCommodities; with no network it shows a notice and queries the cache directly.
     */
    private void fetchReport(){
        if(!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            loadLocalCommodities(); return;
        }
        AppUtils.initProgress(activity);
        ApiClient.getApi().getDailyArrivalReports(AppUtils.getUserToken(activity), AppUtils.getApmcCode(activity),commodityCode, fromDate, toDate).enqueue(new Callback<MessagedItemsResponse>() {
            @Override
            public void onResponse(Call<MessagedItemsResponse> call, Response<MessagedItemsResponse> response) {
                AppUtils.dismissProgress();
                MessagedItemsResponse res = AppUtils.handleResponse(response, MessagedItemsResponse.class);
                // Unlike fetchCommodities, an auth-handled reply returns without reloading, so the
                // rows already on screen stay.
                if(AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) return;

                // All cached arrivals are deleted before the new ones are saved, but only for a
                // non-empty result; with zero rows the old cache stays, and the local query below
                // may still match rows from an earlier fetch.
                if (res.result != null && res.result.size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.saveAll(res.result);
                }
                loadLocalCommodities();
            }
            @Override
            public void onFailure(Call<MessagedItemsResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                loadLocalCommodities();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_commoditywise_report, container, false);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    /**
     * Builds a new list and a new adapter from agricultureDao's grouped rows on each call, so it
     * can be called again at any time; with nothing cached the dropdown is simply empty.
     */
    public void loadCommodityDropdown(){
        commodityItems = new ArrayList<>();
        ArrayList<CommodityItem> list = ((JALRELIAApp)activity.getApplicationContext()).agricultureDao.getGroupedByCommodityCode();
        if(list!=null&&list.size()>0) {
            commodityItems.addAll(list);
        }
        dropdownAdapter = new LocalizedSearchAdapter(activity, R.layout.row_dropdown, commodityItems, true);
        binding.nameSpinner.setAdapter(dropdownAdapter);
        // Suggestions appear after one typed character.
        binding.nameSpinner.setThreshold(1);
        binding.nameSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommodityItem item = dropdownAdapter.getItemAt(position);
                binding.nameSpinner.setText(dropdownAdapter.getItem(position));
                // The hint carries the picked code, and the submit check reads it to know that a
                // commodity was chosen.
                binding.nameSpinner.setHint(item.commodityCode);
                binding.secondInputLayout.setHintEnabled(false);

                commodityCode = item.commodityCode;
            }
        });
    }

    /**
     * Copies the picked year, month and day into the shared calendar, keeps the result as
     * fromSelectedDate and shows it as dd/MM/yyyy, the pattern the submit step converts from.
     */
    DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            fromSelectedDate = calendar.getTime();
            binding.firstEdit.setText(sdf.format(calendar.getTime()));
        }

    };

    /**
     * Same steps as fromDateListener, but for the end date and the second field.
     */
    DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            toSelectedDate = calendar.getTime();
            binding.secondEdit.setText(sdf.format(calendar.getTime()));
        }

    };

    /**
     * Any view other than the two date fields and the dropdown is handled as the submit button,
     * the only other view registered in setupViews.
     */
    @Override
    public void onClick(View v) {

        if(v == binding.firstEdit) {
            calendar = Calendar.getInstance();
            // Reopens on the last picked date, or on today when none has been picked.
            if(fromSelectedDate!=null) calendar.setTime(fromSelectedDate);
            AppUtils.showDatePicker(activity, calendar, fromDateListener, false, false);

        }
        else if(v == binding.secondEdit) {
            calendar = Calendar.getInstance();
            if(toSelectedDate!=null) calendar.setTime(toSelectedDate);

            // fromSelectedDate is passed along with the calendar and is still null if no start
            // date has been picked.
            AppUtils.showDatePickerRange(activity, calendar, toDateListener,  fromSelectedDate);
        }
        else if(v == binding.nameSpinner){
            // Reloaded on each tap, so the dropdown reflects the current cache before it opens.
            loadCommodityDropdown();
            binding.nameSpinner.showDropDown();
        }
        else {
            if (TextUtils.isEmpty(binding.firstEdit.getText().toString().trim())) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_selectfromdate), null);
                return;
            }
            if (TextUtils.isEmpty(binding.secondEdit.getText().toString().trim())) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_selecttodate), null);
                return;
            }
            // The hint holds the code of the chosen commodity
            if (TextUtils.isEmpty(binding.nameSpinner.getHint())) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_selectcommodity), null);
                return;
            }


            // Both dates are converted from the displayed pattern to the server pattern only after
            // all three checks pass.
            fromDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.firstEdit.getText().toString().trim());
            toDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.secondEdit.getText().toString().trim());
            fetchReport();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the code by position from commodityItems, so it depends on that list being in the
        // same order as the current adapter.
        commodityCode = commodityItems.get(position).commodityCode;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The pre and post hooks only call super; all work happens in doInBackground.
     */
    private class CommodityPrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if(AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.commodityReportScreen);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
