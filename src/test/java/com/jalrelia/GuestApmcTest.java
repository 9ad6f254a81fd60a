/*
 * Drives the guest flows that reach farmer producer companies, farmer markets and the APMC
 * profile, checking both what each screen shows and what ends up in the app's DAOs. Tests reach
 * their screen through tapTile, which runs AppDriver's start chain to the main screen and finds
 * the dashboard tile by its tag, or they start DashboardClickActivity directly with a menu id.
 * Choices go through pick, which drives an AutoCompleteTextView drop-down as a user would. Results
 * are read back with shows and count, which look only at visible TextViews, and with
 * dialogMessage, which reads and then dismisses the latest dialog. Offline cases turn
 * JalreliaTestRunner.standIn() down inside try/finally, so the following steps and tests find it
 * up again.
 */
package com.jalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.activity.AnnualIncomeExpenseAPMCProfileActivity;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.FarmerMarketInfodetailActivity;
import com.jalrelia.activity.ImpCommodityInfoAPMCProfileActivity;
import com.jalrelia.activity.LicencesAPMCProfileActivity;
import com.jalrelia.activity.MarketFacilityAPMCProfileActivity;
import com.jalrelia.activity.MarketInfoAPMCProfileActivity;
import com.jalrelia.activity.MarketYardWarehousesAPMCProfileActivity;
import com.jalrelia.activity.MitaNexInfoAPMCProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConstants;

/**
 * Guest jobs: farmer producer companies, farmer markets, the APMC profile and its sections,
 * each opened the way the app opens it and fed from the stand-in's seed.
 */
@RunWith(JalreliaTestRunner.class)
public class GuestApmcTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own AppDriver.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void producerCompaniesOfChosenDistrictAndTaluka() throws Exception {
        Activity screen = tapTile(R.string.dashboard_FarmerProducerCompany);
        AutoCompleteTextView district = screen.findViewById(R.id.infoofofarmerproducercompany_spinnerDistrict);
        View go = screen.findViewById(R.id.infoofofarmerproducercompany_btnGo);

        // Go with nothing chosen is refused with the district prompt. The taluka check comes only
        // after that. Because dialogMessage dismisses each dialog, the next assertion reads a
        // fresh one.
        go.performClick();
        assertEquals(screen.getString(R.string.msg_select_district), dialogMessage());

        pick(district, "Pune");
        go.performClick();
        assertEquals(screen.getString(R.string.msg_select_Taluka), dialogMessage());
        AppDriver.settle(1000);
        // After the taluka refusal, the company must still be absent. This shows that a district
        // on its own never loads the list.
        assertFalse(shows(screen, "Haveli Farmers Producer Co."));

        pick(screen.findViewById(R.id.infoofofarmerproducercompany_spinnerTaluka), "Haveli");
        go.performClick();
        // The list is not checked straight after the click: waitFor gives the company name up to
        // 5000 ms to appear.
        assertTrue(driver.waitFor(a -> shows(a, "Haveli Farmers Producer Co."), 5000));
        // The card labels the registration date once.
        String regDate = screen.getString(R.string.info_frmr_compny_regdate) + " 01/06/2015";
        assertTrue(shows(screen, regDate));
        // count adds one for every visible TextView under the decor view that contains the label,
        // so 1 means the label appears on exactly one card.
        assertEquals(1, count(screen.getWindow().getDecorView(), screen.getString(R.string.info_frmr_compny_regdate)));
        JALRELIAApp app = (JALRELIAApp) screen.getApplication();
        // The DAO must hold exactly one company under the keys "1" and "11", which shows the
        // fetched list was also stored locally.
        assertEquals(1, app.farmerProducerCompanyDao.getByDistrictAndTaluka("1", "11").size());

        // Offline, Go still lists the companies cached for the place, under a network error.
        JalreliaTestRunner.standIn().setDown(true);
        // The finally block brings the server back up even if the click or the settle throws, so
        // later assertions and tests are not left offline.
        try {
            go.performClick();
            AppDriver.settle(1500);
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }
        // The error dialog is read and dismissed first; only then is the list checked, and the
        // cached company must still show.
        assertEquals(screen.getString(R.string.msg_network_error), dialogMessage());
        assertTrue(shows(screen, "Haveli Farmers Producer Co."));
    }

    @Test
    public void farmerMarketsOfDistrictThenFarmersOfBazaar() throws Exception {
        Activity screen = tapTile(R.string.dashboard_farmermarket);
        pick(screen.findViewById(R.id.farmermarketinfo_spinnerDistrict), "Pune");
        assertTrue(driver.waitFor(a -> shows(a, "Kothrud weekly bazaar"), 5000));
        RecyclerView bazaars = screen.findViewById(R.id.farmermarketinfo_recyclerview);

        // Taps the first laid-out bazaar row. followNext then returns the activity started by that
        // tap, waiting up to 3000 ms.
        bazaars.getChildAt(0).performClick();
        Activity farmers = driver.followNext(3000);
        assertTrue(farmers instanceof FarmerMarketInfodetailActivity);
        assertTrue(driver.waitFor(a -> shows(a, "Ganesh Shinde"), 5000));
        // One farmer stored under bazaar id "1" shows that the detail screen cached what it
        // displayed.
        assertEquals(1, ((JALRELIAApp) farmers.getApplication()).farmerDao.getByBazaarId("1").size());
    }

    @Test
    public void apmcProfileOfChosenApmc() throws Exception {
        Activity screen = tapTile(R.string.dashboard_apmcprofile);
        screen.findViewById(R.id.apmcprofile_btnGo).performClick();
        // Here Go with no APMC gives a toast, not a dialog. The expected text is the resource
        // string with every "####" removed.
        assertEquals(screen.getString(R.string.msg_apmcprofile_apmcselection).replace("####", ""),
                ShadowToast.getTextOfLatestToast());

        // a profile never fetched and the server unreachable: the error, and no profile
        AppDriver.settle(1500);
        // The district is picked before the APMC. pick asserts that the name is offered, so "Pune"
        // must be in the APMC drop-down once the district is set.
        pick(screen.findViewById(R.id.apmcprofile_spinnerDistrict), "Pune");
        pick(screen.findViewById(R.id.apmcprofile_spinnerAPMC), "Pune");
        JalreliaTestRunner.standIn().setDown(true);
        try {
            screen.findViewById(R.id.apmcprofile_btnGo).performClick();
            AppDriver.settle(1000);
            // "24260000" serves as the marker that the profile is on screen. Its absence means
            // nothing was shown from a cache or from the server.
            assertFalse(shows(screen, "24260000"));
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }

        // With the server up again, openProfile repeats the district and APMC picks and waits for
        // the profile.
        openProfile(screen);
        assertTrue(shows(screen, "24260000"));
        assertTrue(shows(screen, "411037"));
        assertTrue(shows(screen, "M. Deshmukh"));
        assertTrue(shows(screen, "9800000010"));
        JALRELIAApp app = (JALRELIAApp) screen.getApplication();
        // get(0) throws if no row was stored under code "1001", so this line also proves the
        // profile was saved in apmcProfileDao2.
        assertEquals("MH-1001", app.apmcProfileDao2.findByApmcCode("1001").get(0).apmcFullCode);
        assertEquals(1, app.apmcProfileDao.findByDistrict("1").size());
        assertEquals(1, app.incomeExpenditureDao.getByApmcCode("1001").size());
    }

    @Test
    public void eachProfileSectionShowsItsRowsForTheApmc() throws Exception {
        // Starts DashboardClickActivity directly with menu id 5 and skips the start chain;
        // openProfile then drives it exactly as it drives the tapped screen.
        Activity screen = driver.start(DashboardClickActivity.class,
                new Intent(AppDriver.app(), DashboardClickActivity.class).putExtra(AppConstants.EXTRA_MENU_ID, 5));
        openProfile(screen);
        section(screen, R.id.apmcprofile_txtMarketInfo, MarketInfoAPMCProfileActivity.class, R.string.apmcprofile_marketinfo, "Market Yard");
        section(screen, R.id.apmcprofile_txtImportantCommodities, ImpCommodityInfoAPMCProfileActivity.class, R.string.apmcprofile_impcommodity, "Onion");
        // Each annual button shows its own figures: income/expenditure, then arrivals/prices.
        assertFalse(shows(section(screen, R.id.apmcprofile_txtAnnualIncomeExpense, MitaNexInfoAPMCProfileActivity.class,
                R.string.apmcprofile_annualincomeexpnese, "420000000"), "1200000"));
        assertFalse(shows(section(screen, R.id.apmcprofile_txtAnnualArrvialPrices, AnnualIncomeExpenseAPMCProfileActivity.class,
                R.string.apmcprofile_annualarrivalprices, "1200000"), "420000000"));
        section(screen, R.id.apmcprofile_txtMarketFacilities, MarketFacilityAPMCProfileActivity.class, R.string.apmcprofile_marketfacility, "Cold storage");
        section(screen, R.id.apmcprofile_txtMarketYardWarehouses, MarketYardWarehousesAPMCProfileActivity.class, R.string.apmcprofile_marketyard_warehouses, "5000 MT");
        section(screen, R.id.apmcprofile_txtLicense, LicencesAPMCProfileActivity.class, R.string.apmcprofile_licences, "850");
    }

    /** District Pune, APMC Pune, Go: the profile comes in. */
    private void openProfile(Activity screen) {
        // The settle gives the screen time to fill its district list before pick opens it. The
        // method returns only once "24260000" shows, and fails after 5000 ms.
        AppDriver.settle(1500);
        pick(screen.findViewById(R.id.apmcprofile_spinnerDistrict), "Pune");
        pick(screen.findViewById(R.id.apmcprofile_spinnerAPMC), "Pune");
        screen.findViewById(R.id.apmcprofile_btnGo).performClick();
        assertTrue(driver.waitFor(a -> shows(a, "24260000"), 5000));
    }

    /** Taps a section link of the profile; the section opens with the APMC code and shows its row. */
    private Activity section(Activity profile, int link, Class<? extends Activity> cls, int title, String row) throws Exception {
        profile.findViewById(link).performClick();
        Activity section = driver.followNext(3000);
        assertNotNull(section);
        assertEquals(cls, section.getClass());
        // Every section must receive "1001", the APMC code that apmcProfileOfChosenApmc finds the
        // picked profile stored under.
        assertEquals("1001", section.getIntent().getStringExtra(AppConstants.APMC_CODE_EXTRA));
        // The short settle lets the section set its toolbar title and rows before they are read.
        AppDriver.settle(300);
        Toolbar toolbar = section.findViewById(R.id.toolbar_common);
        assertEquals(section.getString(title), toolbar.getTitle().toString());
        // The failure message names both the class and the row, so a failing run shows which
        // section lacked its row.
        assertTrue(cls.getSimpleName() + " shows " + row, shows(section, row));
        return section;
    }

    /** Runs the start chain as a guest to the main screen and taps the dashboard tile. */
    private Activity tapTile(int title) throws Exception {
        Activity activity = driver.startToMainScreen();
        RecyclerView tiles = activity.findViewById(R.id.dashboard_recyclerview);
        View tile = null;
        // Scrolls down the grid, a row at a time, until the tile shows.
        for (int row = 0; tile == null && row < tiles.getAdapter().getItemCount(); row += 3) {
            tiles.scrollToPosition(row);
            AppDriver.settle(200);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                // Tiles carry their title resource id as the view tag. getTag returns an Object,
                // so the id is boxed before equals; a missing tag never matches.
                if (Integer.valueOf(title).equals(tiles.getChildAt(i).getTag())) {
                    tile = tiles.getChildAt(i);
                }
            }
        }
        // The scan stops at the first row step that finds the tile, or once row passes the item
        // count. If it never matched, this assertion fails.
        assertNotNull(tile);
        tile.performClick();
        Activity next = driver.followNext(3000);
        assertTrue(next instanceof DashboardClickActivity);
        // Callers pick from the opened screen's drop-downs, so the screen is given 1500 ms to load
        // them first.
        AppDriver.settle(1500);
        return next;
    }

    /** Taps the input (which fills and opens its drop-down) and then the row with the name. */
    private static void pick(AutoCompleteTextView input, String name) {
        input.performClick();
        AppDriver.settle(200);
        assertTrue(input.isPopupShowing());
        int row = -1;
        // The loop does not break, so when a name appears twice the last matching row is chosen.
        for (int i = 0; i < input.getAdapter().getCount(); i++) {
            if (name.equals(input.getAdapter().getItem(i))) {
                row = i;
            }
        }
        assertTrue(name + " offered", row >= 0);
        // setListSelection followed by performCompletion commits the selected row as a tap would,
        // running the input's item listener. The final assertion checks that the text became the
        // name.
        input.setListSelection(row);
        input.performCompletion();
        AppDriver.settle(200);
        assertEquals(name, input.getText().toString());
    }

    private static String dialogMessage() {
        AppDriver.settle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        // Asserting isShowing rejects a dialog that was already dismissed. Without it, an old
        // dialog could be read again.
        assertTrue(d.isShowing());
        String msg = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        // Dismissing here makes sure the next call cannot return this same dialog as still
        // showing.
        d.dismiss();
        return msg;
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        return count(v, text) > 0;
    }

    /** How many shown texts under the view contain the text. */
    private static int count(View v, String text) {
        // A view that is not VISIBLE returns 0 without visiting its children, so text under GONE
        // or INVISIBLE parents is never counted.
        if (v.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // The match uses contains, not equals. For example, the bare registration-date label
        // matches the TextView that holds the label followed by " 01/06/2015".
        int n = v instanceof TextView && ((TextView) v).getText().toString().contains(text) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }
}
