/*
 * Shows the arrival report for a single day: the rows are refreshed from the server, then read
 * back from the local dailyArrivalDao. setupViews wires the list, writes today's date into the
 * date field and triggers the submit button at once, so a report is requested as soon as the view
 * is created. Each submit sets fromDate and toDate to the same converted day and calls
 * fetchReports with an empty commodity code. Every path except an auth-handled reply ends in
 * loadLocalReports, which queries the cache by that range.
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

import app.databinding.BaseDailyReportBinding;
import app.model.DailyArrival;
import app.ui.ClickableListAdapter;
import app.util.AppConstants2;
import app.util.AppUtils;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import response.MessagedItemsResponse;

public class DailyReportFragment extends Fragment implements View.OnClickListener {
    BaseDailyReportBinding binding;

    Activity activity;

    /**
     * Last picked date, used to reopen the picker on it.
     */
    Date selectedDate;

    ClickableListAdapter adapter;
    ArrayList<DailyArrival> reports;
    /**
     * Created by onClick before the picker opens and written by dateListener, which relies on it
     * having been set.
     */
    Calendar calendar;
    /**
     * After a submit, both fields hold the same server-pattern string, so the range covers one
     * day.
     */
    String fromDate;
    String toDate;

    /**
     * The toolbarRow binding serves as the empty view here; it shows when there is no adapter or
     * it has zero items.
     */
    private void updateEmptyView() {
        if (adapter == null || adapter.getItemCount() <= 0) {
            binding.toolbarRow.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.toolbarRow.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        getActivity().setTitle(getResources().getString(R.string.menu_apmc_user_dailyreport));
        AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.linCommodityWise, activity, 0,0, activity.getColor(R.color.reyclerview_cell_bg));

        reports = new ArrayList<>();
        adapter = new ClickableListAdapter(this, activity, reports);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        binding.txtFromDate.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        binding.txtFromDate.setText(df.format(cal.getTime()));
        // The submit click just below recomputes fromDate from the same text, so this value is
        // replaced at once.
        fromDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.txtFromDate.getText().toString().trim());

        // performClick runs onClick's submit branch directly, so the first fetch starts inside
        // onCreateView, before the view is returned.
        binding.submitButton.performClick();
        new DailyPrefetchTask().execute();
    }

    private void loadLocalReports() {
        // Cleared first, so a query that finds nothing leaves an empty list and the empty view
        // shows.
        reports.clear();

        ArrayList<DailyArrival> list = ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.queryByDateRange(fromDate, toDate);
        if (list != null && list.size() > 0) {
            for (DailyArrival item : list) item.isReportItem = true;
            reports.addAll(list);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }


    private void fetchReports(){
        if(!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            loadLocalReports(); return;
        }
        AppUtils.initProgress(activity);
        // An empty commodity code is sent, so the request is limited only by the date range.
        ApiClient.getApi().getDailyArrivalReports(AppUtils.getUserToken(activity), AppUtils.getApmcCode(activity),"", fromDate, toDate).enqueue(new Callback<MessagedItemsResponse>() {
            @Override
            public void onResponse(Call<MessagedItemsResponse> call, Response<MessagedItemsResponse> response) {
                AppUtils.dismissProgress();
                MessagedItemsResponse res = AppUtils.handleResponse(response, MessagedItemsResponse.class);
                // An auth-handled reply returns without reloading, so the rows already on screen
                // stay.
                if(AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) return;

                // The whole cache is replaced only for a non-empty result; with zero rows the old
                // rows stay and may still match the local query.
                if (res.result != null && res.result.size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.saveAll(res.result);
                }
                loadLocalReports();
            }
            @Override
            public void onFailure(Call<MessagedItemsResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                loadLocalReports();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_report, container, false);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    /**
     * Copies the picked day into the shared calendar, keeps it as selectedDate and shows it as
     * dd/MM/yyyy, the pattern the submit step converts from.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            selectedDate = calendar.getTime();
            binding.txtFromDate.setText(sdf.format(calendar.getTime()));
        }

    };

    @Override
    public void onClick(View v) {

        // Any view other than the date field is handled as the submit button, which is the only
        // other view registered.
        if(v == binding.txtFromDate) {
            calendar = Calendar.getInstance();
            if(selectedDate!=null) calendar.setTime(selectedDate);
            AppUtils.showDatePicker(activity, calendar, dateListener, false, false);

        }
        else {
            if (TextUtils.isEmpty(binding.txtFromDate.getText().toString().trim())) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_selectdate), null);
                return;
            }
            fromDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.txtFromDate.getText().toString().trim());
            // The end of the range is the same day as the start.
            toDate = fromDate;
            fetchReports();
        }
    }

    /**
     * The pre and post hooks only call super; doInBackground sends device info for this screen
     * only when the network is up.
     */
    private class DailyPrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if(AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.dailyReportScreen);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
