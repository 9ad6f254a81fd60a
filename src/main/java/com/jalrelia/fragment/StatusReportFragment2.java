package com.jalrelia.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.util.ArrayList;

import app.ui.ScheduleRowAdapter;
import app.databinding.ListWithEmptyBinding2;
import app.model.MonthlyTotal;
import app.util.AppConstants2;
import app.util.AppUtils;

/**
 * Shows one month's totals from the local monthly repository. No report data is fetched here; the
 * task only sends device info.
 */
public class StatusReportFragment2 extends Fragment {
    DashboardClickActivity activity;
    ArrayList<MonthlyTotal> items;
    ScheduleRowAdapter adapter;
    ListWithEmptyBinding2 binding;

    private class ReportLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (AppUtils.isNetworkAvailable(w1())) {
                AppUtils.sendDeviceInfo(w1(), AppConstants2.STATUS_REPORT);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void arg) {
            super.onPostExecute(arg);
        }
    }

    /**
     * month is the "month" argument, or an empty string when it is absent.
     */
    private void loadReport(String month){
        AppUtils.setRectBackground(binding.emptyText, w1(), 0, 0,
                w1().getColor(R.color.colorPrimary));
        items = ((JALRELIAApp)
                (activity.getApplicationContext()))
                .monthlyRepository.getByMonth(month);
        // On a null or empty result no adapter is set, and emptyText keeps the text it already
        // has.
        if(items!=null && items.size()>0){
            adapter = new ScheduleRowAdapter(activity, items);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
            // Only the first row's total is shown, as the figure for the whole list.
            binding.emptyText.setText("TOTAL : " + items.get(0).total);
        }
        new ReportLoadTask().execute();
    }

    @Override
    public View A0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = androidx.databinding.f_2.h(
                inflater, R.layout.fragment_status_report_page, container, false);
        activity = (DashboardClickActivity) s();
        Bundle bundle = x();
        bundle.getString("month", "");
        loadReport(bundle.getString("month", ""));
        return binding.o();
    }
}
