/*
 * Lists one month's status-report rows from the local statusReportDao in a RecyclerView.
 * onCreateView takes the month from the fragment arguments and passes it to loadReport, which
 * reads the rows, shows them, and writes a total label. A background task then reports device
 * info.
 */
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
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.STATUS_REPORT);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void arg) {
            super.onPostExecute(arg);
        }
    }

    private void loadReport(String month){
        // The label gets its background every time, even when there are no rows.
        AppUtils.setRectBackground(binding.emptyText, requireActivity(), 0, 0,
                requireActivity().getColor(R.color.colorPrimary));
        items = ((JALRELIAApp)
                (activity.getApplicationContext()))
                .statusReportDao.getByMonth(month);
        // With no rows, no adapter is set and the label keeps its layout text.
        if(items!=null && items.size()>0){
            adapter = new ScheduleRowAdapter(activity, items);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(adapter);
            // The label shows the total field of the first row, for example "TOTAL : 42".
            binding.emptyText.setText("TOTAL : " + items.get(0).total);
        }
        // The device-info report runs on each call, after the list has been set up.
        new ReportLoadTask().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.fragment_status_report_page, container, false);
        activity = (DashboardClickActivity) getActivity();
        // Requires arguments, or the getString calls throw. A missing "month" defaults to empty.
        Bundle bundle = getArguments();
        bundle.getString("month", "");
        loadReport(bundle.getString("month", ""));
        return binding.getRoot();
    }
}
