/*
 * Supplies a two-page tab pager. Page 0 is a new MitaNexFragment and page 1 a new
 * MitaNexDirectMarketFragment, each given its 1-based page number, with tab titles taken from the
 * array passed to the constructor.
 */
package app.mitanex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DistrictPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    final int pageCount = 2;
    MitaNexDirectMarketFragment secondFragment;
    MitaNexFragment firstFragment;
    public DistrictPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least two entries, since positions 0 and 1 index it directly.
        return titles[position];
    }
    @Override
    public Fragment getItem(int i) {
        if (i==0){
            firstFragment =MitaNexFragment.newInstance(i + 1);
            return  firstFragment ;
        } else{
            secondFragment = MitaNexDirectMarketFragment.newInstance(i + 1);
            return  secondFragment ;
        }
    }
}
