/*
 * Supplies two fragment pages and their tab titles to a ViewPager. The first page is a commodity
 * arrival fragment and the second an APMC arrival fragment. Titles come from the array given to
 * the constructor, indexed by page position.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrelia.fragment.ApmcArrivalFragment;
import com.jalrelia.fragment.CommodityArrivalFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * getPageTitle indexes tabTitles by position, so titles must hold at least this many entries.
     */
    final int pageCount = 2;
    private String tabTitles[];
    /**
     * These keep the most recent instance of each page; getItem overwrites them whenever the pager
     * asks for a new fragment.
     */
    ApmcArrivalFragment apmcFragment;
    CommodityArrivalFragment commodityFragment;

    public TabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        tabTitles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 0 gives CommodityArrivalFragment.newInstance(1), and position 1, like
        // any nonzero position, gives ApmcArrivalFragment.newInstance(2).
        if (position == 0) {
            commodityFragment = CommodityArrivalFragment.newInstance(position + 1);
            return commodityFragment;
        }
        apmcFragment = ApmcArrivalFragment.newInstance(position + 1);
        return apmcFragment;
    }
}
