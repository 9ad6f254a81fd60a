/*
 * Hosts a two-tab pager and forwards tab selections to one registered PageSelectListener.
 * onCreateView inflates the layout and calls bindViews. bindViews sets the activity title, builds
 * the two tab titles from resources, then creates the DistrictPagerAdapter on the child fragment
 * manager, so the pages are child fragments of this one. A child page such as
 * MitaNexDirectMarketFragment registers itself through setListener, and onTabSelected passes it
 * the tab position.
 */
package app.mitanex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding.TabbedPagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

public class MitaNexInfoDirectFragment extends Fragment {

    private ViewPager viewPager;
    private DistrictPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * Holds two nulls until bindViews fills it. It must be filled before setupTabs hands it to the
     * pager adapter.
     */
    private String[] tabTitles = new String[2];
    /**
     * Holds only the latest listener; each setListener call replaces the previous one.
     */
    PageSelectListener listener;
    TabbedPagerBinding binding;


    private void setupTabs() {

        // The child fragment manager nests the pages inside this fragment, which lets them reach
        // it through getParentFragment.
        pagerAdapter = new DistrictPagerAdapter(getChildFragmentManager(), tabTitles);

        viewPager.setAdapter(pagerAdapter);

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

                // Relies on a child page having called setListener before the first tab selection.
                // The position is 0 for the first tab and 1 for the second.
                listener.onPageSelected(tab.getPosition());

            }
        });
    }


    DashboardClickActivity activity;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_arrival_price_info_direct_marketing, container, false);

        activity = (DashboardClickActivity) getActivity();

        bindViews(binding.getRoot());

        return binding.getRoot();
    }

    public void bindViews(View view) {

        getActivity().setTitle(getResources().getString(R.string.dashboard_arrival_price_direct_marketing));

        tabTitles = new String[]{
                getResources().getString(R.string.arrival_priceinfo_directmarket_select_commodity),
                getResources().getString(R.string.arrival_priceinfo_directmarket_select_)};

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        // Runs last because setupTabs reads tabTitles, viewPager and tabLayout, all assigned just
        // above.
        setupTabs();
    }


    public void setListener(PageSelectListener listener) {
        this.listener = listener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface PageSelectListener {
        void onPageSelected(int pos);


    }


}
