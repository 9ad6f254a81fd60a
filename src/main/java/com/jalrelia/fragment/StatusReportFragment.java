/*
 * Downloads the status report for the user's APMC, stores its monthly totals in a local table, and
 * builds one tab page for each stored month name. setupTabs reads the months from the table, not
 * from the response. It runs after a successful save, after a failed request and when offline, so
 * in each case the tabs show whatever the table holds. Each page is a StatusReportFragment2 that
 * gets its month under the "month" argument.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.databinding.StatusReportBinding;

import app.model.MonthlyTotal;

import app.util.AppConstants2;
import app.util.AppUtils;

import response.StatusReportResponse;

public class StatusReportFragment extends Fragment {

    StatusReportBinding binding;
    /**
     * Month names read from the cache in setupTabs; setupPages relies on this being set first.
     */
    ArrayList<String> months;
    Activity activity;

    /**
     * Sends this screen's device info in the background, and only when the network is available.
     */
    private class StatusReportPrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) return null;
            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_STATUS_REPORT);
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
     * The tabs and pager are set up only when the table holds at least one month; otherwise the
     * pager stays empty. The device-info task starts on every call, whether or not tabs were
     * built.
     */
    private void setupTabs() {
        AppUtils.setRectBackground(binding.tabs, activity, 0,
                0, activity.getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.linearStatusReport, activity, 0,
                0, activity.getColor(R.color.reyclerview_cell_bg));
        months = ((JALRELIAApp) activity.getApplicationContext()).statusReportDao.getMonthNames();
        if (months != null && months.size() > 0) {

            // Keeps three pages on each side of the current one in memory, so nearby months are
            // not rebuilt when swiping.
            binding.viewPager.setOffscreenPageLimit(3);
            setupPages(binding.viewPager);
            binding.tabs.setupWithViewPager(binding.viewPager);


        }
        StatusReportPrefetchTask task = new StatusReportPrefetchTask(); task.execute();
    }

    /**
     * Adds one page per month, in the order getMonthNames returned them, using the month name as
     * both the page argument and the tab title.
     */
    private void setupPages(ViewPager pager) {
        StatusPagerAdapter adapter = new StatusPagerAdapter(getChildFragmentManager());
        for (String month : months) {
            StatusReportFragment2 fragment = new StatusReportFragment2();
            Bundle b = new Bundle();
            b.putString("month", month);
            fragment.setArguments(b);
            adapter.addPage(fragment, month);
        }

        pager.setAdapter(adapter);
    }

    /**
     * When offline, the user is told and the cached report is shown at once, without a request.
     */
    private void fetchStatusReport() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            setupTabs();
            return;
        }
        AppUtils.initProgress(activity);
        // The user's token and APMC code are sent with the request.
        String token = AppUtils.getUserToken(activity);
        String code = AppUtils.getApmcCode(activity);

        retrofit2.Callback<StatusReportResponse> cb = new retrofit2.Callback<StatusReportResponse>() {
            @Override
            public void onResponse(retrofit2.Call<StatusReportResponse> call, retrofit2.Response<StatusReportResponse> response) {
                AppUtils.dismissProgress();
                StatusReportResponse statusResponse = AppUtils.handleResponse(response, StatusReportResponse.class);

                if (AppUtils.handleAuthResponse(activity, statusResponse.message, statusResponse.statusCode, true)) {
                    return;
                }


                // The cache is cleared only when the response has at least one group, so an empty
                // response leaves the previous report in place.
                if (statusResponse.groups != null && statusResponse.groups.size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).statusReportDao.deleteAll();
                    for (StatusReportResponse.Group group : statusResponse.groups) {
                        if (group.monthlyTotals != null && group.monthlyTotals.size() > 0) {
                            // Each row keeps the month and total of its group
                            for (MonthlyTotal total : group.monthlyTotals) {
                                total.monthName = group.monthName;
                                total.total = group.total;
                            }
                            ((JALRELIAApp) activity.getApplicationContext()).statusReportDao.insertAll(group.monthlyTotals);
                        }
                    }
                }

                setupTabs();
            }

            @Override
            public void onFailure(retrofit2.Call<StatusReportResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // On failure the cached report is still shown, before the error message.
                setupTabs();
                AppUtils.showNetworkError(activity);

            }
        };
        ApiClient.getApi().getStatusReport(token, code).enqueue(cb);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_status_report, container, false);
        // activity is stored before fetchStatusReport runs, because that method, its callbacks and
        // setupTabs all read it.
        activity = getActivity();
        getActivity().setTitle(getResources().getString(R.string.menu_apmc_user_statusreport));
        fetchStatusReport();
        return binding.getRoot();
    }


    /**
     * Pager adapter backed by two parallel lists; addPage adds to both, so every page index has a
     * title.
     */
    private class StatusPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        StatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }


}
