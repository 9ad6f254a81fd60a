/*
 * Sets up the two-tab private-market screen after refreshing its local data from the API.
 * initViews sets the title and tab names and calls fetchCommodities. A non-empty commodity reply
 * replaces the privateCommodityMitaNexDao table, queues fetchArrivalPrices and calls setupTabs.
 * The arrival-price reply replaces the privateMarketCommodityDao table and calls setupTabs again.
 * The progress opened at the start is closed by the arrival-price reply, by either failure, or
 * when the empty-list dialog is acknowledged.
 */
package app.mitanex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.tabs.TabLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import api.ApiClient;

import app.databinding.TabLayoutSecondaryBinding;

import app.model.Commodity;

import app.util.AppUtils;

import response.CommodityNameListResponse;
import response.Market2ListResponse;

import java.util.ArrayList;

public class PrivateMarketFragment extends Fragment {
    DashboardClickActivity activity;
    private MarketPagerAdapter pagerAdapter;
    TabLayoutSecondaryBinding binding;
    /**
     * Stays null until setPageListener is called, and receives the position of each newly selected
     * tab.
     */
    OnPageSelectedListener pageListener;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds two nulls until initViews sets both titles, which happens before any path can reach
     * setupTabs.
     */
    private String[] tabTitles = new String[2];
    ArrayList<Commodity> items = new ArrayList<>();

    /**
     * Implemented by the host to learn which tab was selected.
     */
    public interface OnPageSelectedListener {
        void onPageSelected(int i);
    }

    private void setupTabs() {
        // Each run builds a new pager adapter from the current titles, and setupWithViewPager then
        // creates the tabs from the pager's pages.
        this.pagerAdapter = new MarketPagerAdapter(getChildFragmentManager(), this.tabTitles);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Only the third callback does anything. It forwards tab.getPosition() to pageListener, so
        // setPageListener must be called before a tab event can reach it.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PrivateMarketFragment.this.pageListener.onPageSelected(tab.getPosition());
            }
        });
    }

    private void fetchCommodities() {
        // The progress starts here and is closed only in a later callback, not when this method
        // returns.
        AppUtils.initProgress(this.activity);
        ApiClient.getApi().getPrivateMktCommoditiesInfo().enqueue(new Callback<CommodityNameListResponse>() {
            private void retry(DialogInterface dialogInterface, int i) {
                AppUtils.dismissProgress();
                AppUtils.finishWithSlideOut(PrivateMarketFragment.this.getActivity());
            }

            @Override
            public void onResponse(Call<CommodityNameListResponse> apiCall, Response<CommodityNameListResponse> apiResponse) {
                // If the fragment has no activity by the time the reply arrives, only the progress
                // is closed.
                if (PrivateMarketFragment.this.getActivity() == null) {
                    AppUtils.dismissProgress();
                    return;
                }
                CommodityNameListResponse response = AppUtils.handleResponse(apiResponse, CommodityNameListResponse.class);
                if (apiResponse.body() == null || apiResponse.body().result == null || apiResponse.body().result.size() <= 0) {
                    // Without any commodities the screen is closed once the message is acknowledged
                    AppUtils.showDialog(PrivateMarketFragment.this.getActivity(), "", response.message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            retry(dialogInterface, i);
                        }
                    });
                    return;
                }
                apiResponse.body().result.size();
                ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).privateCommodityMitaNexDao.deleteAll();
                ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).privateCommodityMitaNexDao.insertAll(apiResponse.body().result);
                // The arrival-price request is only queued here, so setupTabs runs before that
                // reply and runs again from it.
                PrivateMarketFragment.this.fetchArrivalPrices();
                PrivateMarketFragment.this.setupTabs();
            }

            @Override
            public void onFailure(Call<CommodityNameListResponse> apiCall, Throwable th) {
                // A failure closes the progress and shows a network error, but leaves the tabs
                // unbuilt and the commodity table unchanged.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(PrivateMarketFragment.this.activity);
            }
        });
    }

    private void fetchArrivalPrices() {
        ApiClient.getApi().getPrivateMarketInfo().enqueue(new Callback<Market2ListResponse>() {
            @Override
            public void onResponse(Call<Market2ListResponse> apiCall, Response<Market2ListResponse> apiResponse) {
                // Same guard as in the commodity reply: with no activity, only the progress is
                // closed.
                if (PrivateMarketFragment.this.getActivity() == null) {
                    AppUtils.dismissProgress();
                    return;
                }
                // The market table is replaced only when the response carries a list, so the cached
                // table is kept otherwise.
                if (apiResponse.body() != null && apiResponse.body().result != null) {
                    ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).privateMarketCommodityDao.deleteAll();
                    ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).privateMarketCommodityDao.insertAll(apiResponse.body().result);
                }
                // Reached whether or not the table was replaced, so the tabs are rebuilt on every
                // reply that finds the activity present.
                AppUtils.dismissProgress();
                PrivateMarketFragment.this.setupTabs();
            }

            @Override
            public void onFailure(Call<Market2ListResponse> apiCall, Throwable th) {
                // On failure, the tabs built after the commodity reply stay as they are.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(PrivateMarketFragment.this.activity);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (TabLayoutSecondaryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_frag_arrival_price_info_private_marketing, viewGroup, false);
        // The value of getActivity() must be a DashboardClickActivity, or this cast throws
        // ClassCastException.
        this.activity = (DashboardClickActivity) getActivity();
        initViews(this.binding.getRoot());
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void initViews(View view) {
        getActivity().setTitle(getResources().getString(R.string.dashboard_arrival_price_private_market));
        // The first tab takes the select-commodity string and the second the private-market
        // string.
        this.tabTitles = new String[]{getResources().getString(R.string.arrival_priceinfo_directmarket_select_commodity), getResources().getString(R.string.dashboard_arrival_price_private_market)};
        this.viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Until the commodity request returns data, the pager has no adapter and no tabs.
        fetchCommodities();
    }

    public void setPageListener(OnPageSelectedListener onPageSelectedListener) {
        this.pageListener = onPageSelectedListener;
    }
}
