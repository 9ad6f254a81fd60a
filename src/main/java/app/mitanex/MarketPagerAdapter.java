/*
 * Supplies a two-page tab pager for private markets. Page 0 builds a PrivateCommodityFragment and
 * page 1 a PrivateMarketFragment2, each given its 1-based page number, with titles taken from the
 * constructor array.
 */
package app.mitanex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MarketPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    final int pageCount = 2;
    PrivateMarketFragment2 marketFragment;
    PrivateCommodityFragment commodityFragment;
    public MarketPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    /**
     * Any index other than 0 yields the market page, and each field keeps only the latest instance
     * created.
     */
    @Override
    public Fragment getItem(int i) {
        if (i==0){
            commodityFragment = PrivateCommodityFragment.newInstance(i + 1);
            return commodityFragment;
        } else{
            marketFragment = PrivateMarketFragment2.newInstance(i + 1);
            return marketFragment;
        }
    }
}
