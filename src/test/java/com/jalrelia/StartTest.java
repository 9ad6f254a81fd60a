/*
 * Drives the launch chain through AppDriver against the local ApiStandIn server and checks each
 * result against that server's own tables, read back as JSON through rows(), so no expected value
 * is written into the tests. The server's per-path request counters (hits) show whether a start
 * fetched. setDown makes it close every connection, so the offline path can be checked, and each
 * test that sets it resets it in a finally block. Two tests go straight to SQLite through
 * JALRELIAApp.database to check the stored user columns and the schema upgrade.
 */
package com.jalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.SpashScreenActivity;
import com.jalrelia.activity.SplashImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.model.NamedEntity;
import app.model.UserProfile;
import app.util.AppConstants;
import app.util.AppUtils;
import standin.ApiStandIn;

/**
 * The app's start: the launcher's chain against the stand-in up to the dashboard, the once-a-day
 * fetch, the start with the server down, and the data layer rules it rests on.
 */
@RunWith(JalreliaTestRunner.class)
public class StartTest {

    /**
     * Parses one ApiStandIn table, which the server gives as JSON text, into a Gson array;
     * rows("Banners"), for example, holds the banners the server lists.
     */
    static JsonArray rows(String table) throws Exception {
        return JsonParser.parseString(JalreliaTestRunner.standIn().rows(table)).getAsJsonArray();
    }

    /** The dashboard items the server marks visible. */
    static int visibleTiles() throws Exception {
        int n = 0;
        // Only the first Settings row is read, and get(0) throws when there is none; a
        // DashBoardMenu of five entries with three IsVisible true gives 3.
        for (JsonElement e : rows("Settings").get(0).getAsJsonObject().getAsJsonArray("DashBoardMenu")) {
            if (e.getAsJsonObject().get("IsVisible").getAsBoolean()) n++;
        }
        return n;
    }

    /**
     * Item count of the dashboard RecyclerView's adapter, compared against visibleTiles().
     */
    static int tileCount(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.dashboard_recyclerview)).getAdapter().getItemCount();
    }

    /**
     * Page count of the banner ViewPager's adapter, compared against the size of the Banners
     * table.
     */
    static int bannerCount(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.dashboard_info_pager)).getAdapter().getCount();
    }

    @Test
    public void startReachesDashboardWithServerData() throws Exception {
        MainActivity main = new AppDriver().startToMainScreen();
        JALRELIAApp app = (JALRELIAApp) main.getApplication();

        assertEquals(visibleTiles(), tileCount(main));
        RecyclerView tiles = main.findViewById(R.id.dashboard_recyclerview);
        // The first tile must be the arrival price entry; findViewHolderForAdapterPosition gives a
        // holder only for an item that is laid out, so position 0 must be on screen.
        assertEquals(main.getString(R.string.dashboard_arrivalpriceinfo),
                ((TextView) tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview)).getText().toString());
        assertEquals(rows("Banners").size(), bannerCount(main));
        // Banners are counted twice: on screen, and in the dashboardBannerDao table that keeps
        // them for later starts.
        assertEquals(rows("Banners").size(), app.dashboardBannerDao.getAll().size());
        // The banners cycle and each shows its title over its image, in the chosen language.
        ViewPager pager = main.findViewById(R.id.dashboard_info_pager);
        JsonArray banners = rows("Banners");
        Set<String> titles = new HashSet<>();
        // Allows up to 20 rounds of one settled second each and stops early once there are as many
        // distinct titles as banners, so 3 banners seen by the third round end the loop.
        for (int i = 0; i < 20 && titles.size() < banners.size(); i++) {
            AppDriver.settle(1000);
            View page = null;
            // Takes the current page to be the child whose left edge is currentItem times the
            // pager width, so item 2 of a 1080-pixel pager sits at left 2160; a round where no
            // child matches is skipped.
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getCurrentItem() * pager.getWidth()) page = pager.getChildAt(c);
            }
            if (page == null) continue;
            TextView title = page.findViewById(R.id.row_info_pager_txtView);
            View image = page.findViewById(R.id.dashboard_info_img);
            // The title must lie vertically within its image and must not reach below the pager.
            assertTrue(title.getTop() >= image.getTop() && title.getBottom() <= image.getBottom() && title.getBottom() <= pager.getHeight());
            titles.add(title.getText().toString());
        }
        Set<String> expected = new HashSet<>();
        // The expected titles are the English TitleE fields kept as a set, so the order of the
        // cycle and any repeats don't matter.
        for (JsonElement b : banners) expected.add(b.getAsJsonObject().get("TitleE").getAsString());
        assertEquals(expected, titles);
        // After fetching, the chain stamps today's date as dd/MM/yyyy, and both saved splash image
        // paths must name existing files.
        assertEquals(AppUtils.getTodayFormatted("dd/MM/yyyy"), AppUtils.getPref(main, AppConstants.LAST_INIT_DATE, ""));
        assertTrue(new File((String) AppUtils.getPref(main, AppConstants.FIRST_IMAGE_PATH, "")).isFile());
        assertTrue(new File((String) AppUtils.getPref(main, AppConstants.SECOND_IMAGE_PATH, "")).isFile());

        // Every village of the server's country-to-village tree is stored under its taluka, district and state.
        int villages = 0;
        for (JsonElement c : rows("Countries")) {
            // Each country's name is compared with the first stored country row.
            assertEquals(c.getAsJsonObject().get("CountryName").getAsString(), app.countryDao.getAll().get(0).valueTwo);
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("StateList")) {
                String state = s.getAsJsonObject().get("StateId").getAsString();
                for (JsonElement d : s.getAsJsonObject().getAsJsonArray("DistrictList")) {
                    String district = d.getAsJsonObject().get("DistrictId").getAsString();
                    for (JsonElement t : d.getAsJsonObject().getAsJsonArray("TalukaList")) {
                        String taluka = t.getAsJsonObject().get("TalukaId").getAsString();
                        for (JsonElement v : t.getAsJsonObject().getAsJsonArray("VillageList")) {
                            // For each village, the lookup by taluka, state and district must
                            // return rows whose first entry has the village's name as valueTwo.
                            ArrayList<NamedEntity> stored = app.villageDao.getVillages(taluka, state, district);
                            assertEquals(v.getAsJsonObject().get("VillageName").getAsString(), stored.get(0).valueTwo);
                            villages++;
                        }
                    }
                }
            }
        }
        // Guards against a pass on an empty tree, where the loops would check nothing.
        assertTrue(villages > 0);
    }

    @Test
    public void fetchRunsOnceADay() throws Exception {
        ApiStandIn standIn = JalreliaTestRunner.standIn();
        AppDriver driver = new AppDriver();
        driver.startToMainScreen();
        // Request counts after the first start; the second start is measured against them.
        int settings = standIn.hits("getsettingsV");
        int masters = standIn.hits("GetCountryToVillageList");

        // Second start the same day: no fetch, straight on to the main screen.
        AppDriver.grantPermissions();
        Activity splash = driver.start(SpashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        // The initializing text stays hidden when no fetch is due, and the chain must go from
        // splash to splash image to main, allowing 5 seconds for each step.
        assertEquals(View.GONE, splash.findViewById(R.id.txtInitializing).getVisibility());
        assertTrue(driver.followNext(5000) instanceof SplashImageActivity);
        assertTrue(driver.followNext(5000) instanceof MainActivity);
        // Unchanged counters show that the same-day start sent neither request.
        assertEquals(settings, standIn.hits("getsettingsV"));
        assertEquals(masters, standIn.hits("GetCountryToVillageList"));

        // The next day (the stamp the chain left is another day's) fetches again.
        AppUtils.putPref(splash, AppConstants.LAST_INIT_DATE, "01/01/2000");
        driver.startToMainScreen();
        // Each fetching start is expected to send getsettingsV twice and GetCountryToVillageList
        // once.
        assertEquals(settings + 2, standIn.hits("getsettingsV"));
        assertEquals(masters + 1, standIn.hits("GetCountryToVillageList"));
    }

    @Test
    public void serverDownStillReachesMainScreenWithCachedData() throws Exception {
        ApiStandIn standIn = JalreliaTestRunner.standIn();
        AppDriver driver = new AppDriver();
        // The first start fills the local tables while the server is up; the back-dated stamp then
        // makes the next start try to fetch.
        MainActivity first = driver.startToMainScreen();
        AppUtils.putPref(first, AppConstants.LAST_INIT_DATE, "01/01/2000");
        // While it is down, ApiStandIn closes each connection without an answer, so every request
        // of the fetch fails.
        standIn.setDown(true);
        try {
            AppDriver.grantPermissions();
            driver.start(SpashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
            AppDriver.settle(1000);
            // The failed fetch must show a dialog whose message text is msg_cantload_data; the
            // settle before this gives the dialog time to appear.
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(first.getString(R.string.msg_cantload_data), message.getText().toString());
            assertTrue(driver.followNext(5000) instanceof SplashImageActivity);
            Activity main = driver.followNext(5000);
            assertTrue(main instanceof MainActivity);
            AppDriver.settle(1000);
            // Tiles and banners still match the server's tables even though the server is down, so
            // they come from what the first start stored.
            assertEquals(visibleTiles(), tileCount((MainActivity) main));
            assertEquals(rows("Banners").size(), bannerCount((MainActivity) main));
        } finally {
            // Reset in finally, so the server answers again even when an assertion above fails.
            standIn.setDown(false);
        }
    }

    @Test
    public void firstStartEverWithServerDownLeavesTheSplashImage() throws Exception {
        ApiStandIn standIn = JalreliaTestRunner.standIn();
        AppDriver driver = new AppDriver();
        // The server is down before any start in this test, so no fetch can succeed, and the chain
        // must still pass the splash image and reach MainActivity.
        standIn.setDown(true);
        try {
            AppDriver.grantPermissions();
            driver.start(SpashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
            AppDriver.settle(1000);
            assertTrue(driver.followNext(5000) instanceof SplashImageActivity);
            assertTrue(driver.followNext(5000) instanceof MainActivity);
        } finally {
            standIn.setDown(false);
        }
    }

    @Test
    public void userInfoIsEncryptedAtRest() {
        JALRELIAApp app = (JALRELIAApp) AppDriver.app();
        UserProfile user = new UserProfile();
        user.userCode = "W1-CIPHER";
        user.userName = "Ramesh Patil";
        user.email = "ramesh@example.org";
        user.mobile = "9876543210";
        user.userToken = "token-123";
        ArrayList<UserProfile> list = new ArrayList<>();
        list.add(user);
        // The user is written with insertAll and read back with getFirst, both through the DAO,
        // which must return the plain values.
        app.userInfoDao.insertAll(list);

        UserProfile read = app.userInfoDao.getFirst();
        assertEquals("Ramesh Patil", read.userName);
        assertEquals("ramesh@example.org", read.email);
        assertEquals("9876543210", read.mobile);
        assertEquals("token-123", read.userToken);
        // The raw query goes around the DAO: each of the four columns must be non-empty, yet none
        // may hold the plain name, email, number or token.
        try (Cursor c = JALRELIAApp.database.rawQuery("select UserName, Email, MobileNumber, UserToken from UserInfo", null)) {
            assertTrue(c.moveToFirst());
            for (int i = 0; i < 4; i++) {
                String stored = c.getString(i);
                assertFalse(stored.isEmpty());
                assertFalse(stored.contains("Ramesh") || stored.contains("ramesh") || stored.contains("9876543210") || stored.contains("token-123"));
            }
        }
    }

    @Test
    public void schemaUpgradeAddsItsTablesAndColumnsAndRunsAgain() {
        // Table and column pairs the upgrade adds; each must already be present before the test
        // runs upgradeDatabase itself.
        String[][] added = {
                {"APMCProfileDetail", "CurrentFinancialYear"}, {"UserInfo", "ApmcNameM"},
                {"DashboardBanners", "TitleE"}, {"M_Setting", "GIRCM"}, {"M_Village_BS", "DistrictId"},
                {"IncomeExpenditure_APMCProfileDetail", "SurplusDeficit"}, {"GetOfferDetails", "Type"},
                {"CommodityLocationBuyerSellerList", "Type"}, {"MitaNexPrivateMarketWise", "CommodityCode"},
                {"M_Setting_Scheme", "ContentE"}};
        for (String[] tc : added) {
            assertTrue(tc[0] + "." + tc[1], columns(tc[0]).contains(tc[1]));
        }
        // A second run of the upgrade must neither throw nor drop a column, as checked on
        // M_Setting.GIRCM.
        AppUtils.upgradeDatabase();
        assertTrue(columns("M_Setting").contains("GIRCM"));
    }

    private static Set<String> columns(String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = JALRELIAApp.database.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
