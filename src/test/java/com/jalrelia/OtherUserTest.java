/*
 * Drives the screens that the five-tile buyer/seller dashboard opens for the officer login,
 * against the local server that JalreliaTestRunner.standIn() shares across all tests. Each test
 * logs in and taps a tile through openTile, then fills the form with SignInTest's pick and type
 * helpers. It taps the button that fetches, waits with AppDriver.settle, and reads the validation
 * dialog, the list's rows through texts and the totals through count. The server's down switch is
 * shared state, so a test that sets it resets it in a finally block. The last test checks that the
 * list fragments fill their host's list with as many rows as the server returns for the same
 * query.
 */
package com.jalrelia;

import static com.jalrelia.SignInTest.dialogText;
import static com.jalrelia.SignInTest.ok;
import static com.jalrelia.SignInTest.pick;
import static com.jalrelia.SignInTest.text;
import static com.jalrelia.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import com.jalrelia.activity.BuyerSellerDashboardActivity;
import com.jalrelia.activity.CommodityBuySellActivity;
import com.jalrelia.activity.CommodityBuyersSellerListActivity;
import com.jalrelia.activity.CommodityLocationBuyersSellerListActivity;
import com.jalrelia.activity.OfferDetailActivity;
import com.jalrelia.fragment.BuyersSellersListFragment;
import com.jalrelia.fragment.LocationBuyersSellersFragment;

/**
 * The jobs of a logged-in user who is neither APMC staff nor a buyer or seller (the seed's
 * "officer", type O), whom the buyer/seller dashboard gives the five-tile menu.
 */
@RunWith(JalreliaTestRunner.class)
public class OtherUserTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver and
     * no driver state carries over.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void commodityWiseBuyersAndSellersWithTotalsAndFromTheCacheOffline() throws Exception {
        Activity screen = openTile(0);
        assertTrue(screen instanceof CommodityBuyersSellerListActivity);
        // Before any tap that fetches, no ProgressDialog is up; this is the baseline for the check
        // at the end that a failed load leaves none showing.
        assertFalse(waitDialogShowing());
        View go = screen.findViewById(R.id.btn_commodity_go);
        go.performClick();
        // Tapping before a commodity is picked only shows the validation dialog.
        assertEquals("Please Select Commodity Name", dialogText());

        // Either label matches, so the pick works whichever language the dropdown shows.
        pick(screen, R.id.addcommodity_spnr_cname, "Mango", "आंबा");
        screen.findViewById(R.id.radiobtnSell).performClick();
        go.performClick();
        AppDriver.settle(1000);
        RecyclerView list = screen.findViewById(R.id.recycleview_commodity);
        int sellers = list.getAdapter().getItemCount();
        assertTrue(sellers >= 1);
        // The total is the sellers string, a colon, a space and the row count, so two rows give
        // "<sellers>: 2".
        assertEquals(screen.getString(R.string.sellers) + ": " + sellers, text(screen, R.id.txtSellerTotal));
        assertTrue(texts(list).contains("Sunita Jadhav"));

        screen.findViewById(R.id.radiobtnBoth).performClick();
        go.performClick();
        AppDriver.settle(1000);
        int all = list.getAdapter().getItemCount();
        // With Both chosen, every row is counted as a buyer or a seller, so the two totals add up
        // to the rows, and the sellers total still matches the Sell-only run.
        assertEquals(all, count(screen, R.id.txtBuyerTotal) + count(screen, R.id.txtSellerTotal));
        assertEquals(sellers, count(screen, R.id.txtSellerTotal));

        // With the server unreachable the screen says so; only without a network does it show its cache.
        JalreliaTestRunner.standIn().setDown(true);
        // setDown acts on the one server every test shares, so the finally block must bring it
        // back up even when an assertion fails, or every later request in the run would fail too.
        try {
            go.performClick();
            AppDriver.settle(1000);
            assertEquals(screen.getString(R.string.msg_cantload_data), dialogText());
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }
        // The active network is kept so it can be restored below; setting it to null makes the app
        // see no network at all, which is the case that reads the cache.
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clearing the adapter means the counts below can only come from rows the screen sets
        // again from its cache, not from the list left by the earlier online load.
        list.setAdapter(null);
        go.performClick();
        AppDriver.settle(500);
        // The offline list matches the last successful load, the Both query: all rows, with the
        // same sellers total.
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(sellers, count(screen, R.id.txtSellerTotal));

        // Opened with the server unreachable, the screen says so, with no wait dialog left up.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back on the dashboard, the first tile is tapped again with the server down, so the
        // screen opens fresh into a failing load.
        RecyclerView menu = driver.back().findViewById(R.id.buyer_seller_dashboard_recyclerview);
        JalreliaTestRunner.standIn().setDown(true);
        try {
            menu.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(driver.followNext(3000) instanceof CommodityBuyersSellerListActivity);
            AppDriver.settle(1000);
            assertEquals(screen.getString(R.string.msg_cantload_data), dialogText());
            // The failed load must also close its wait dialog.
            assertFalse(waitDialogShowing());
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }
    }

    /**
     * ShadowDialog.getShownDialogs lists the dialogs shown so far in the test; this is true only
     * if one of them is a ProgressDialog still on screen, and false when none was shown.
     */
    static boolean waitDialogShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    @Test
    public void locationWiseBuyersAndSellersOfAState() throws Exception {
        driver.startToMainScreen();   // the start chain caches the country to village masters
        Activity screen = openTile(1);
        assertTrue(screen instanceof CommodityLocationBuyersSellerListActivity);
        View go = screen.findViewById(R.id.btn_commodity_location);
        go.performClick();
        // The country is demanded first.
        assertEquals("Please Select Country", dialogText());

        pick(screen, R.id.commodity_spinner_country, "India");
        pick(screen, R.id.commodity_spinner_state, "Maharashtra");
        go.performClick();
        AppDriver.settle(1000);
        RecyclerView list = screen.findViewById(R.id.recycleview_commodity_location);
        List<String> shown = texts(list);
        assertTrue(shown.contains("Sunita Jadhav") && shown.contains("Amit Shah"));
        // Before any radio button is tapped here, the row count equals the buyer and seller totals
        // added together.
        assertEquals(list.getAdapter().getItemCount(), count(screen, R.id.txtBuyerTotal) + count(screen, R.id.txtSellerTotal));

        screen.findViewById(R.id.radiobtnBuy).performClick();
        go.performClick();
        AppDriver.settle(1000);
        shown = texts(list);
        assertTrue(shown.contains("Amit Shah"));
        // With Buy chosen, the seller drops out and the rows equal the buyer total alone.
        assertFalse(shown.contains("Sunita Jadhav"));
        assertEquals(list.getAdapter().getItemCount(), count(screen, R.id.txtBuyerTotal));
    }

    @Test
    public void offersByDateRangeAndType() throws Exception {
        Activity screen = openTile(2);
        assertTrue(screen instanceof OfferDetailActivity);
        View go = screen.findViewById(R.id.offerdetail_btn_submit);
        go.performClick();
        assertEquals("Please Select Offer Type", dialogText());

        Calendar from = Calendar.getInstance();
        // Three days back, so the range ends today.
        from.add(Calendar.DATE, -3);
        screen.findViewById(R.id.offerdetail_edt_fromdate).performClick();
        AppDriver.settle(200);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The from-date picker allows today: its max date is no earlier than now, with a minute's
        // slack for time spent in the test.
        assertTrue(picker.getDatePicker().getMaxDate() >= System.currentTimeMillis() - 60000);
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the values pass
        // straight through.
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(200);
        // Locale.US gives ASCII digits whatever the JVM's default locale is.
        String fromText = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(from.getTime());
        assertEquals(fromText, text(screen, R.id.offerdetail_edt_fromdate));

        // the to-date picker does not go back before the from-date
        screen.findViewById(R.id.offerdetail_edt_todate).performClick();
        AppDriver.settle(200);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Parsing the day back gives midnight of the from-day in the default time zone, so the
        // to-date picker's min date must be exactly the start of that day.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(fromText).getTime(), picker.getDatePicker().getMinDate());
        // Dismissed without a choice, so the to-date field keeps what it had.
        picker.dismiss();

        pick(screen, R.id.offerdetail_spnr_commodity, screen.getString(R.string.offer_to_sell));
        go.performClick();
        AppDriver.settle(1000);
        RecyclerView list = screen.findViewById(R.id.offerdetail_recyclerview);
        int n = list.getAdapter().getItemCount();
        assertTrue(n >= 1);
        // The total label is the total string, two spaces and the row count.
        assertEquals(screen.getString(R.string.total) + "  " + n, text(screen, R.id.offerdetail_txt_total));
        List<String> shown = texts(list);
        // The shown texts are the assertion's message, so a failure reports what the list held.
        assertTrue(shown.toString(), shown.contains("Alphonso") || shown.contains("हापूस"));
    }

    @Test
    public void offersOfAStateByDistrictOrAll() throws Exception {
        driver.startToMainScreen();   // the start chain caches the state and district masters
        Activity screen = openTile(3);
        assertTrue(screen instanceof CommodityBuySellActivity);
        type(screen, R.id.commodity_spinner_state, "Maha");
        screen.findViewById(R.id.commodity_spinner_district).performClick();   // typed, not picked: no district list yet
        pick(screen, R.id.commodity_spinner_state, "Maharashtra");
        // Picking a state resets the district field to "All District".
        assertEquals("All District", text(screen, R.id.commodity_spinner_district));
        View go = screen.findViewById(R.id.btn_commodity_detail);
        go.performClick();
        AppDriver.settle(1000);
        RecyclerView list = screen.findViewById(R.id.commodity_variety_recylerview);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Mango") || shown.contains("आंबा"));
        assertTrue(shown.toString(), shown.contains("Onion") || shown.contains("कांदा"));

        // Narrowed to one district, the onion offer is still listed.
        pick(screen, R.id.commodity_spinner_district, "Pune");
        go.performClick();
        AppDriver.settle(1000);
        shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Onion") || shown.contains("कांदा"));

        pick(screen, R.id.commodity_spinner_state, "Maharashtra");   // the state again: back to all its districts
        assertEquals("All District", text(screen, R.id.commodity_spinner_district));
        go.performClick();
        AppDriver.settle(1000);
        shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Mango") || shown.contains("आंबा"));
    }

    @Test
    public void listFragmentsFillTheListsOfTheActivitiesThatHostThem() throws Exception {
        FragmentActivity host = (FragmentActivity) openTile(0);
        // rows asks the server directly with the session's token, so the expected count comes from
        // the same data the fragment fetches.
        assertEquals(rows("GetCommoditywiseBuyersSellersList?CommodityCode=07001&Type=S"),
                runIn(host, new BuyersSellersListFragment(), "Commodity Wise Buyers And Sellers List", R.id.recycleview_commodity));

        // The second host is started directly rather than through the dashboard.
        host = driver.start(CommodityLocationBuyersSellerListActivity.class,
                new android.content.Intent(host, CommodityLocationBuyersSellerListActivity.class));
        AppDriver.settle(1000);
        assertEquals(rows("GetBuyersSellersListByStateId?stateId=1"),
                runIn(host, new LocationBuyersSellersFragment(), "Location Wise Buyers And Sellers List", R.id.recycleview_commodity_location));
    }

    /** Adds the fragment to its host, lets it fetch, checks its title; returns the rows in the host's list. */
    private static int runIn(FragmentActivity host, Fragment fragment, String title, int listId) {
        // commitNow runs the transaction at once, so the fragment is attached before the wait
        // below begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppDriver.settle(1000);
        assertEquals(title, host.getTitle().toString());
        RecyclerView list = host.findViewById(listId);
        // A list the fragment never filled has no adapter and counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** How many rows the stand-in holds for a query, asked with the session's token. */
    private static int rows(String query) throws Exception {
        String reply = SignInTest.standInGet(query, (String) app.util.AppUtils.getPref(AppDriver.app(), "pref_user_token", ""));
        // Counts the key's occurrences: splitting with limit -1 keeps trailing empty parts, so k
        // occurrences give k + 1 parts. Two rows give three parts and return 2; a reply with none
        // gives one part and 0.
        return reply.split("\"RowNumber\"", -1).length - 1;
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the other-type user, checks the five-tile menu and taps one tile. */
    private Activity openTile(int position) throws Exception {
        // Each test logs in afresh as officer/officer123 and confirms the login dialog with ok
        // before following to the dashboard.
        driver.logIn(false, "officer", "officer123");
        ok();
        BuyerSellerDashboardActivity dashboard = (BuyerSellerDashboardActivity) driver.followNext(3000);
        AppDriver.settle(500);
        RecyclerView menu = dashboard.findViewById(R.id.buyer_seller_dashboard_recyclerview);
        // The officer's dashboard has exactly five tiles; the tests above open positions 0 to 3.
        assertEquals(5, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity screen = driver.followNext(3000);
        AppDriver.settle(1000);
        return screen;
    }

    /** The number at the end of a total such as "Sellers: 2". */
    private static int count(Activity a, int id) {
        String t = text(a, id);
        // Everything after the last space is parsed: "Sellers: 2" has its last space at index 8,
        // leaving "2". A total with no trailing number throws NumberFormatException.
        return Integer.parseInt(t.substring(t.lastIndexOf(' ') + 1));
    }

    /** Every text of every row of a list, each row bound as the list binds it when scrolled to. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder for each position, bound as the adapter binds it, reaches rows that
            // are off screen, which reading the list's children would miss; a null adapter gives
            // an empty list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.addAll(texts(row.itemView));
        }
        return out;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Depth first, a view's own text comes before its children's; texts are trimmed so padded
        // labels compare equal.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
