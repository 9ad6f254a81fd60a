package app.mitanex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import c9.b_2;
import c9.d_2;
import c9.u_2;

import com.google.android.material.tabs.TabLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import api.ApiClient;

import app.databinding.TabLayoutSecondaryBinding;

import app.model.Commodity;

import app.util.AppUtils;

import response.PrivateCommodityListResponse;
import response.PrivateMarketListResponse;

import java.util.ArrayList;

/**
 * Two-tab screen whose tabs are built only after the commodity list has been fetched and stored in
 * commodityTable.
 */
public class PrivateMarketFragment extends Fragment {
    DashboardClickActivity activity;
    private MarketPagerAdapter pagerAdapter;
    TabLayoutSecondaryBinding binding;
    OnPageSelectedListener pageListener;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles = new String[2];
    ArrayList<Commodity> items = new ArrayList<>();

    public interface OnPageSelectedListener {
        void onPageSelected(int i);
    }

    /**
     * Needs tabTitles, viewPager and tabLayout from initViews. The adapter gets the two titles set
     * there.
     */
    private void setupTabs() {
        this.pagerAdapter = new MarketPagerAdapter(s().A(), this.tabTitles);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Only the third callback does anything. It forwards tab.g() to pageListener, so
        // setPageListener must be called before a tab event can reach it.
        this.tabLayout.h(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }

            @Override
            public void c(TabLayout.Tab tab) {
                PrivateMarketFragment.this.pageListener.onPageSelected(tab.g());
            }
        });
    }

    private void fetchCommodities() {
        // On success the progress started here stays up. It is dismissed by the market request in
        // fetchArrivalPrices, by a failure callback, or when the screen closes.
        AppUtils.initProgress(this.activity);
        ApiClient.getApi().getPrivateCommodities().s(new d_2<PrivateCommodityListResponse>() {
            // Dismisses the progress and closes the screen with a slide-out. The request is not
            // sent again.
            private void retry(DialogInterface dialogInterface, int i) {
                AppUtils.dismissProgress();
                AppUtils.finishWithSlideOut(PrivateMarketFragment.this.s());
            }

            @Override
            public void a(b_2<PrivateCommodityListResponse> apiCall, u_2<PrivateCommodityListResponse> apiResponse) {
                PrivateCommodityListResponse response = AppUtils.handleResponse(apiResponse, PrivateCommodityListResponse.class);
                if (apiResponse.a() == null || apiResponse.a().result == null || apiResponse.a().result.size() <= 0) {
                    // Without any commodities the screen is closed once the message is acknowledged
                    AppUtils.showDialog(PrivateMarketFragment.this.s(), "", response.message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            retry(dialogInterface, i);
                        }
                    });
                    return;
                }
                apiResponse.a().result.size();
                ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).commodityTable.deleteAll();
                ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).commodityTable.insertAll(apiResponse.a().result);
                // The commodity cache has just been replaced wholesale, never merged. The market
                // request is chained here so one progress spans both requests.
                PrivateMarketFragment.this.fetchArrivalPrices();
                PrivateMarketFragment.this.setupTabs();
            }

            @Override
            public void b(b_2<PrivateCommodityListResponse> apiCall, Throwable th) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(PrivateMarketFragment.this.activity);
            }
        });
    }

    private void fetchArrivalPrices() {
        ApiClient.getApi().getPrivateMarkets().s(new d_2<PrivateMarketListResponse>() {
            @Override
            public void a(b_2<PrivateMarketListResponse> apiCall, u_2<PrivateMarketListResponse> apiResponse) {
                ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).marketTable.deleteAll();
                // The market table is cleared before this check, so it stays empty when
                // apiResponse.a() is null.
                if (apiResponse.a() != null) {
                    ((JALRELIAApp) PrivateMarketFragment.this.activity.getApplicationContext()).marketTable.insertAll(apiResponse.a().result);
                }
                AppUtils.dismissProgress();
                PrivateMarketFragment.this.setupTabs();
            }

            @Override
            public void b(b_2<PrivateMarketListResponse> apiCall, Throwable th) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(PrivateMarketFragment.this.activity);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (TabLayoutSecondaryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_frag_arrival_price_info_private_marketing, viewGroup, false);
        // The value of s() must be a DashboardClickActivity, or this cast throws
        // ClassCastException.
        this.activity = (DashboardClickActivity) s();
        initViews(this.binding.getRoot());
        return this.binding.getRoot();
    }

    @Override
    public void w0(Bundle bundle) {
        super.w0(bundle);
    }

    public void initViews(View view) {
        s().setTitle(getResources().getString(R.string.dashboard_arrival_price_private_market));
        // Titles are set before the fetch starts, so setupTabs always sees two tab titles.
        this.tabTitles = new String[]{getResources().getString(R.string.arrival_priceinfo_directmarket_select_commodity), getResources().getString(R.string.dashboard_arrival_price_private_market)};
        this.viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Runs on every view creation, so coming back to this fragment fetches both lists again
        // and rebuilds both caches.
        fetchCommodities();
    }

    public void setPageListener(OnPageSelectedListener onPageSelectedListener) {
        this.pageListener = onPageSelectedListener;
    }
}
