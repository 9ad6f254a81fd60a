/*
 * Hosts the commodity and APMC tab pages and loads the master lists that those pages read.
 * initViews starts a chain of calls: loadMasterData fetches commodities into commodityMitaNexDao,
 * then loadCommodityList fetches APMCs into apmcMitaNexDao, and only then does setupTabs build the
 * pager. The pages read those DAOs when their views are created, so building the tabs last lets
 * them find the new data. One progress dialog covers both calls. A background task reports device
 * info at the same time.
 */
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import response.ApmcListResponse;
import response.CommodityLabelListResponse;
import app.util.AppConstants2;
import app.util.AppUtils;

public class MitaNexInfoFragment extends Fragment {

    private TabPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Only a placeholder. initViews replaces it with two localized titles, commodity first, before
     * setupTabs uses it.
     */
    private String[] titles = new String[2];
    /**
     * Set by a child page through setListener, and called with the position of each newly selected
     * tab.
     */
    TabSelectionListener listener;
    DashboardClickActivity activity;

    private void setupTabs() {
        // Using the child fragment manager nests the pages, which is what lets a page reach this
        // fragment through getParentFragment.
        adapter = new TabPagerAdapter(getChildFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onPositionSelected(tab.getPosition());
            }
        });
    }

    private class PreloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread, and only when the network is available.
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.ARRIVAL_PRICE_INFO);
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

    /**
     * Despite its name, this fetches the APMC list, the second step of the chain.
     */
    private void loadCommodityList(){
        final Call<ApmcListResponse> v = ApiClient.getApi().getApmcForMitaNexInfo();
        v.enqueue(new Callback<ApmcListResponse>() {
            @Override
            public void onResponse(Call<ApmcListResponse> call, Response<ApmcListResponse> response) {
                // The stored APMC list is replaced only when a result list is present. Otherwise
                // the old rows remain for the APMC page.
                if (response.body() != null && response.body().result != null) {
                    ((JALRELIAApp)(activity.getApplicationContext())).apmcMitaNexDao.deleteAll();
                    ((JALRELIAApp)(activity.getApplicationContext())).apmcMitaNexDao.insertAll(response.body().result);
                }
                AppUtils.dismissProgress();
                // The tabs are built after a reply or a failure, so the pages can still open with
                // whatever is cached.
                setupTabs();
            }

            @Override
            public void onFailure(Call<ApmcListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
                setupTabs();
            }
        });
    }

    private  void loadMasterData(){
        // This progress dialog stays open through loadCommodityList and is closed in that method's
        // callbacks, or here on failure.
        AppUtils.initProgress(activity);
        final Call<CommodityLabelListResponse> v = ApiClient.getApi().getCommoditiesForMitaNexInfo();
        v.enqueue(new Callback<CommodityLabelListResponse>() {
            @Override
            public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
                if (response.body() != null) {
                    ((JALRELIAApp)(activity.getApplicationContext())).commodityMitaNexDao.deleteAll();
                    ((JALRELIAApp)(activity.getApplicationContext())).commodityMitaNexDao.insertAll(response.body().result);
                }
                // Called whether or not the body was null, so the APMC step always follows a
                // reply.
                loadCommodityList();
            }

            @Override
            public void onFailure(Call<CommodityLabelListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_arrivalpriceinfo, container, false);
        activity = (DashboardClickActivity) getActivity();
        initViews(v);
        return v;
    }

    public void initViews(View v) {
        getActivity().setTitle(getResources().getString(R.string.menu_arrivalpriceinfo));
        titles = new String[]{getResources().getString(R.string.arrival_priceinfo_select_commodity),
                getResources().getString(R.string.arrival_priceinfo_select_apmc)};
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        // Starts the asynchronous chain that ends in setupTabs, so the pager has no adapter when
        // onCreateView returns.
        loadMasterData();
        new PreloadTask().execute();
    }

    /**
     * The last caller wins, since only one listener is held.
     */
    public void setListener(TabSelectionListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
