/*
 * Builds the dashboard screen: an auto-sliding banner pager with page dots above a three-column
 * grid of menu tiles, plus an options menu for switching language and opening search. onCreateView
 * binds the layout and sizes the pager. It fills the pager from banners stored in the app's DAO.
 * It then reads the dashboard menu configuration saved as JSON in preferences, keeps its visible
 * entries and gives each a drawable and a string resource chosen by name. onResume starts a Timer
 * whose ticks post slideRunnable to the fragment's handler, and onPause stops both. onPageSelected
 * keeps currentPage and the dot highlight in step with the page the pager shows.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.LanguageBaseActivity;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.SearchMenuActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import app.databinding.DashboardBaseBinding;
import app.model.AppConfig;
import app.model.Banner;
import app.ui.DashboardAdapter;
import app.ui.ImagePagerAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ViewPagerScroller;

public class DashboardFragment extends Fragment implements ViewPager.OnPageChangeListener {

     DashboardBaseBinding binding;
     Activity activity;
     /**
      * Drawable ids passed to ImagePagerAdapter together with the stored banners; when no banners
      * are stored, its length becomes bannerCount instead.
      */
     int[] bannerImages;
     ArrayList<Banner> banners;
     /**
      * Number of pages slideRunnable cycles through; currentPage wraps to 0 when it reaches this
      * value.
      */
     int bannerCount;
     /**
      * Recreated in every onResume, because a cancelled java.util.Timer cannot schedule new tasks;
      * onPause cancels it.
      */
     Timer timer;
    ViewPagerScroller pagerScroller;
    /**
     * Bound to the looper of the thread that constructs the fragment; timer ticks post to it so
     * page changes run there and not on the Timer's background thread.
     */
    final Handler handler = new Handler();
    private int dotCount;
    private ImageView[] dots;
    /**
     * Index of the next page to show, not the page on screen: slideRunnable shows it and then
     * increments it, and onPageSelected stores position + 1.
     */
    private int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // bind attaches to the already inflated view, so the binding and the returned view share
        // one hierarchy, which setupViews relies on.
        binding = DataBindingUtil.bind(view);
        activity = requireActivity();
        // Must come after binding and activity are set, since setupViews and the banner setup read
        // both.
        setupViews();

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dashboard_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

        // The menu configuration is stored as JSON under the "Dashboarditem" preference; if
        // parsing yields null, the loop below is skipped and the grid gets no tiles.
        AppConfig appConfig = new Gson().fromJson(AppUtils.getPref(activity, "Dashboarditem", "").toString(), AppConfig.class);

        ArrayList<AppConfig.MenuEntry> menuEntries = new ArrayList<>();


        if (appConfig != null) {
            for (int i = 0; i < appConfig.dashboardMenu.size(); i++) {
                new StringBuilder().append("menu_FarmerProducerCompany 12: ").append(appConfig.dashboardMenu.get(i).name.toString());
                // Hidden entries are dropped. For visible ones, order receives the drawable id
                // from getMenuIcon and count receives the string resource id from getMenuTitle
                // before the entry is handed to the adapter.
                if (appConfig.dashboardMenu.get(i).isVisible) {
                    new StringBuilder().append("onCreateView: ").append(getMenuIcon(appConfig.dashboardMenu.get(i).name.toString()));
                    appConfig.dashboardMenu.get(i).order = getMenuIcon(appConfig.dashboardMenu.get(i).name.toString());
                    appConfig.dashboardMenu.get(i).count = getMenuTitle(appConfig.dashboardMenu.get(i).name.toString());
                    menuEntries.add(appConfig.dashboardMenu.get(i));
                }
            }
        }

        // Each tile takes one of three columns, except that when the entry count leaves a
        // remainder of 1 the last tile spans all three. With 7 entries, 7 % 3 = 1, so positions
        // 0–5 fill two rows and position 6 fills the third row alone. With 8 entries every tile
        // spans 1 and the last row holds two tiles.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (menuEntries.size() % 3 == 0) {
                    return 1;
                } else {
                    if (menuEntries.size() % 3 == 1) {
                        if (position == menuEntries.size() - 1) {
                            return 3;
                        } else {
                            return 1;
                        }
                    } else if (menuEntries.size() % 3 == 2) {
                        return 1;
                    } else {
                        if (position == menuEntries.size() - 1) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                }
            }
        });

        DashboardAdapter dashboardAdapter = new DashboardAdapter(activity, menuEntries);
        recyclerView.setAdapter(dashboardAdapter);

        // Two dividers use the bordered drawable and two more use the default divider; each
        // decoration draws on its own, so all four are painted between tiles.
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);

        verticalDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.rectangle_with_border_left_right));
        horizontalDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.rectangle_with_border_left_right));

        recyclerView.addItemDecoration(verticalDecoration);
        recyclerView.addItemDecoration(horizontalDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removes a slide that was posted but has not yet run, so no page change lands while
        // paused.
        handler.removeCallbacks(slideRunnable);
        // Lifecycle order guarantees that onResume has assigned timer before onPause runs.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // The first slide comes after 1000 ms, then one every 3000 ms; the TimerTask runs on the
        // Timer's own thread and only posts to handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        }, 1000, 3000);
    }

    final Runnable slideRunnable = new Runnable() {
        public void run() {
            // Skips the tick once the fragment has no activity or the activity is finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Cycle with bannerCount 2: currentPage 0 shows page 0 and becomes 1, then page 1
                // is shown and it becomes 2, then it wraps to 0. Manual swipes reset it through
                // onPageSelected.
                if (currentPage == bannerCount) {
                    currentPage = 0;
                }
                binding.infoPager.setCurrentItem(currentPage++, true);
            }
        }
    };


    public void setupViews() {

        AppUtils.setRoundedTopBackground(binding.containerLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        requireActivity().setTitle(getResources().getString(R.string.menu_dashboard));
        // The decoded bitmap's pixel height becomes the pager height, so the pager matches that
        // image's size.
        Bitmap image = BitmapFactory.decodeResource(getResources(), 2131230863);
        int imageHeight = image.getHeight();
        binding.infoPager.getLayoutParams().height = imageHeight;
        setupBanners();
    }

    private void setupBanners() {

        // Drawable resource ids of the banner images
        bannerImages = new int[]{2131230863, 2131230864};
        // Stored banners decide the branch below. If there are any, the pager gets an adapter,
        // listener, dots and custom scroller. If there are none or the result is null, only
        // bannerCount is set and the pager gets no adapter or dots.
        banners = ((JALRELIAApp) activity.getApplicationContext()).dashboardBannerDao.getAll();

        if (banners != null && banners.size() > 0) {
            bannerCount = banners.size();
            ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), bannerImages, banners);
            binding.infoPager.setAdapter(adapter);
            binding.infoPager.setCurrentItem(0);
            // Registers this fragment so that onPageSelected updates currentPage and the dots on
            // both timed and manual page changes.
            binding.infoPager.addOnPageChangeListener(this);
            // Runs after setAdapter because setupDots reads the page count from the adapter.
            setupDots();

            // Swap in a custom scroller through reflection
            try {
                AccelerateDecelerateInterpolator sInterpolator = new AccelerateDecelerateInterpolator();
                Field mScroller = null;
                // The ViewPager's declared field "mScroller" is replaced by a ViewPagerScroller using an
                // accelerate-decelerate interpolator. If the field is absent or cannot be set, the
                // exception is swallowed and the pager keeps its own scrolling.
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                pagerScroller = new ViewPagerScroller(getActivity(), sInterpolator);
                mScroller.set(binding.infoPager, pagerScroller);
            } catch (NoSuchFieldException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }
        } else {
            bannerCount = bannerImages.length;
        }
    }

    /**
     * Lowercases both sides before comparing, so matching ignores case; "news information" returns
     * the id of the News Information branch. A name that matches nothing falls back to the same
     * drawable as "Buyer Seller Information".
     */
    private int getMenuIcon(String menuName) {
        int icon=0;
        // Drawable resource ids of the menu icons
        if (menuName.toLowerCase().equals("Arrival & Price Info".toLowerCase())) {
             icon= 2131230855;
        } else if (menuName.toLowerCase().equals("Farmer Producer Companies".toLowerCase())) {
             icon= 2131230944;
        } else if (menuName.toLowerCase().equals("Geographical Indication Registration Cell".toLowerCase())) {
             icon= 2131230947;
        } else if (menuName.toLowerCase().equals("KPM Magazine".toLowerCase())) {
             icon= 2131230997;
        } else if (menuName.toLowerCase().equals("APMC Profile".toLowerCase())) {
             icon= 2131230846;
        } else if (menuName.toLowerCase().equals("Horticulture Export Training Course".toLowerCase())) {
             icon= 2131230953;
        } else if (menuName.toLowerCase().equals("Horticulture Training Center".toLowerCase())) {
             icon= 2131230958;
        } else if (menuName.toLowerCase().equals("News Information".toLowerCase())) {
             icon= 2131231077;
        } else if (menuName.toLowerCase().equals("Buyer Seller Information".toLowerCase())) {
             icon = 2131230879;
        } else if (menuName.toLowerCase().equals("Circular Information".toLowerCase())) {
            icon = 2131230889;
        } else if (menuName.toLowerCase().equals("Farmers' Markets".toLowerCase())) {
            icon = R.drawable.ic_tile_farmer_market;
        } else{
            icon = 2131230879;
        }
        return icon;
    }

    /**
     * Uses the same case-insensitive matching as getMenuIcon but returns a string resource id;
     * unknown names get R.string.dashboard_buyerseller_info, mirroring the icon fallback.
     */
    private int getMenuTitle(String menuName) {
        int menuTitle=0;
        if (menuName.toLowerCase().equals("Arrival & Price Info".toLowerCase())) {
            menuTitle= R.string.dashboard_arrivalpriceinfo;
        } else if (menuName.toLowerCase().equals("Farmer Producer Companies".toLowerCase())) {
            menuTitle= R.string.dashboard_FarmerProducerCompany;
        } else if (menuName.toLowerCase().equals("Geographical Indication Registration Cell".toLowerCase())) {
            menuTitle= R.string.dashboard_GeographicalIndicationRegistrationCell;
        } else if (menuName.toLowerCase().equals("KPM Magazine".toLowerCase())) {
            menuTitle= R.string.dashboard_kpmmagazine;
        } else if (menuName.toLowerCase().equals("APMC Profile".toLowerCase())) {
            menuTitle= R.string.dashboard_apmcprofile;
        } else if (menuName.toLowerCase().equals("Horticulture Export Training Course".toLowerCase())) {
            menuTitle= R.string.dashboard_hetc;
        } else if (menuName.toLowerCase().equals("Horticulture Training Center".toLowerCase())) {
            menuTitle= R.string.dashboard_htc;
        } else if (menuName.toLowerCase().equals("News Information".toLowerCase())) {
            menuTitle= R.string.dashboard_news_gallery;
        } else if (menuName.toLowerCase().equals("Buyer Seller Information".toLowerCase())) {
            menuTitle = R.string.dashboard_buyerseller_info;
        } else if (menuName.toLowerCase().equals("Circular Information".toLowerCase())) {
            menuTitle = R.string.dashboard_circular;
        } else if (menuName.toLowerCase().equals("Farmers' Markets".toLowerCase())) {
            menuTitle = R.string.dashboard_farmermarket;
        } else{
            menuTitle = R.string.dashboard_buyerseller_info;
        }
        return menuTitle;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the page after the selected one so the next timed slide moves on from here;
        // selecting page 1 of 2 sets currentPage to 2, which slideRunnable wraps to 0.
        currentPage = position + 1;
        // Every dot is reset before one is highlighted, so only the selected page's dot stands
        // out; position stays within dots because dotCount comes from the same adapter.
        for (int i = 0; i < dotCount; i++) {
            dots[i].setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.notselected_dot, null));
        }
        // Theme preference 1, which is also the default, picks the first highlight drawable; any
        // other value picks the second.
        int theme = (int) AppUtils.getPref(requireActivity(), AppConstants.PREF_THEME, 1);
        if (theme == 1) {
            dots[position].setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.selecteditem_dot_theme1, null));
        } else {
            dots[position].setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.selecteditem_dot_theme2, null));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setupDots() {
        // One dot per adapter page; setMargins takes pixels, so the 4-pixel gaps do not scale with
        // screen density.
        dotCount = binding.infoPager.getAdapter().getCount();
        dots = new ImageView[dotCount];

        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.notselected_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMargins(4, 0, 4, 0);

            binding.dotsLayout.addView(dots[i], params);
        }
        // Page 0 is shown first, so its dot starts highlighted, using the same theme rule as
        // onPageSelected.
        int theme = (int) AppUtils.getPref(requireActivity(), AppConstants.PREF_THEME, 1);
        if (theme == 1) {
            dots[0].setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.selecteditem_dot_theme1, null));
        } else {
            dots[0].setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.selecteditem_dot_theme2, null));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        AppUtils.logScreenView(requireActivity(), "DashBoard_Test");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_language) {
            // Toggles the stored language between primary and secondary, then applies it through
            // setLocale; both branches set the title to the same string.
            if ((int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_PRIMARY) == AppConstants.LANGUAGE_PRIMARY) {
                item.setTitle(requireActivity().getResources().getString(R.string.selected_lang));
                AppUtils.putPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_SECONDARY);
            } else {
                item.setTitle(requireActivity().getResources().getString(R.string.selected_lang));
                AppUtils.putPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_PRIMARY);
            }
            // The host must be a MainActivity, or this cast throws ClassCastException.
            MainActivity restartdAtivity = (MainActivity) requireActivity();
            LanguageBaseActivity.setLocale(requireActivity(),false,false);
        }else if (item.getItemId() == R.id.action_search) {
            AppUtils.openActivity(requireActivity(), SearchMenuActivity.class);
        }
        // Every item, including the two handled above, also goes through the default handling.
        return super.onOptionsItemSelected(item);
    }
}
