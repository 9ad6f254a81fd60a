package com.jalrelia.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import app.ui.TabPagerAdapter;
import api.ApiClient;
import c9.b_2;
import c9.d_2;
import c9.u_2;
import response.ApmcListResponse;
import response.LItemsResponse;
import app.util.AppConstants2;
import app.util.AppUtils;

/**
 * Hosts two tabs, commodity first and APMC second. Both local lists are refreshed before the tabs
 * are built, so each tab page can fill its dropdown from the repositories.
 */
public class MitaNexInfoFragment extends Fragment {

    private TabPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String[] titles = new String[2];
    TabSelectionListener listener;
    DashboardClickActivity activity;

    /**
     * Runs only after the APMC list request ends, whether it succeeds or fails, so the pages read
     * whatever the repositories hold at that point.
     */
    private void setupTabs() {
        adapter = new TabPagerAdapter(s().A(), titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.h(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                // Requires setListener to have been called before a tab can be selected, since
                // listener is used without a check.
                listener.onPositionSelected(tab.g());
            }
        });
    }

    /**
     * Only sends the device-info report, and only when a network is available. The pre and post
     * hooks add nothing beyond the base class.
     */
    private class PreloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (AppUtils.isNetworkAvailable(w1())) {
                AppUtils.sendDeviceInfo(w1(), AppConstants2.ARRIVAL_PRICE_INFO);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void arg) {
            super.onPostExecute(arg);
        }
    }

    public interface TabSelectionListener {
        void onPositionSelected(int id);
    }

    private void loadCommodityList(){
        final b_2<ApmcListResponse> v = ApiClient.getApi().getApmcList();
        v.s(new d_2<ApmcListResponse>() {
            // Replaces the cached APMC list wholesale, clearing it before inserting the new data
            // so entries absent from the response do not remain.
            @Override
            public void a(b_2<ApmcListResponse> call, u_2<ApmcListResponse> response) {
                ((JALRELIAApp)(activity.getApplicationContext())).apmcRepository.clear();
                ((JALRELIAApp)(activity.getApplicationContext())).apmcRepository.insertAll(response.a().data);
                AppUtils.dismissProgress();
                setupTabs();
            }

            @Override
            public void b(b_2<ApmcListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
                // Tabs are still built on failure, and the pages fall back to the APMC list stored
                // earlier, which was not cleared.
                setupTabs();
            }
        });
    }

    /**
     * Starts the chain: commodities, then APMCs, then tabs. One progress dialog spans both
     * requests and is dismissed in loadCommodityList or on failure here.
     */
    private  void loadMasterData(){
        AppUtils.initProgress(activity);
        final b_2<LItemsResponse> v = ApiClient.getApi().getCommodityList();
        v.s(new d_2<LItemsResponse>() {
            @Override
            public void a(b_2<LItemsResponse> call, u_2<LItemsResponse> response) {
                ((JALRELIAApp)(activity.getApplicationContext())).commodityRepository.clear();
                ((JALRELIAApp)(activity.getApplicationContext())).commodityRepository.insertAll(response.a().data);
                loadCommodityList();
            }

            @Override
            public void b(b_2<LItemsResponse> call, Throwable t) {
                // A commodity failure ends the chain here, so no APMC request is made and no tabs
                // are built.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    public View A0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_arrivalpriceinfo, container, false);
        // activity must be set before initViews, because loadMasterData and its callbacks use it.
        activity = (DashboardClickActivity) s();
        initViews(v);
        return v;
    }

    public void initViews(View v) {
        s().setTitle(T().getString(R.string.menu_arrivalpriceinfo));
        // Replaces the placeholder two-slot array before setupTabs reads it. The order matches the
        // tab order, commodity then APMC.
        titles = new String[]{T().getString(R.string.arrival_priceinfo_select_commodity),
                T().getString(R.string.arrival_priceinfo_select_apmc)};
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        loadMasterData();
        new PreloadTask().execute();
    }

    public void setListener(TabSelectionListener listener){
        this.listener = listener;
    }

    @Override
    public void w0(Bundle savedInstanceState) {
        super.w0(savedInstanceState);
    }
}
