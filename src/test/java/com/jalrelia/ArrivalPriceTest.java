package com.jalrelia;

import static com.jalrelia.AppDriver.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.MitaNexInfoAtAPMCActivity;
import com.jalrelia.activity.MitaNexInfoChooserActivity;
import com.jalrelia.activity.arrivalpriceinfo.ApmcDashboard;
import com.jalrelia.activity.arrivalpriceinfo.MitaNexInfoDashBoardActivity;
import com.jalrelia.fragment.ApmcArrivalFragment;
import com.jalrelia.fragment.CommodityArrivalFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppConstants;

/**
 * The arrival and price information screens a guest reaches from the dashboard's
 * Arrival & Price tile, against the stand-in's seed (Onion 07001 at Pune APMC 1001, Mango 08001 at
 * Ratnagiri 1002, the Hadapsar private market 2001).
 */
@RunWith(JalreliaTestRunner.class)
public class ArrivalPriceTest {

    private final AppDriver driver = new AppDriver();

    /** This state opens the arrival/price menu, other states the agmarknet page. */
    @Test
    public void chooserOpensStateMenuOrOtherStatesPage() throws Exception {
        Activity chooser = driver.start(MitaNexInfoChooserActivity.class, new Intent(app(), MitaNexInfoChooserActivity.class));
        chooser.findViewById(R.id.relStateInfo).performClick();
        Activity menu = driver.followNext(3000);
        assertTrue(menu instanceof MitaNexInfoDashBoardActivity);
        assertEquals(4, ((RecyclerView) menu.findViewById(R.id.mitaNexInfoRecyclerView)).getAdapter().getItemCount());

        chooser.findViewById(R.id.relOtherStateInfo).performClick();
        Activity page = driver.followNext(3000);
        assertTrue(page instanceof DashboardClickActivity);
        WebView web = page.findViewById(R.id.commonwebview_webView);
        assertEquals("https://agmarknet.gov.in/PriceAndArrivals/arrivals1.aspx", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The hub's commodity-wise and APMC-wise views ask for one commodity's or one APMC's
     * dated rows, keep them, and show them from the cache when the stand-in cannot be reached.
     */
    @Test
    public void commodityAndApmcWiseShowRowsOfChosenItemAndKeepThem() throws Exception {
        Activity view = openHubView(0);
        AutoCompleteTextView commodity = view.findViewById(R.id.arraivalDirectCommoditySpinner);
        RecyclerView list = view.findViewById(R.id.arraivalDirectCommodityRecyclerview);
        pick(commodity, "Onion");
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertRow(rows.get(0), day(0), "Pune", "Red", "1200", "Quintal", "1500", "2400", "2000");
        assertRow(rows.get(1), day(-1), "Pune", "Red", "1100", "Quintal", "1400", "2300", "1900");

        JalreliaTestRunner.standIn().setDown(true);
        try {
            pick(commodity, "Mango");
            assertEquals(0, rows(list).size());
            pick(commodity, "Onion");
            assertEquals(rows, rows(list));
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }

        view = openHubView(1);
        pick(view.findViewById(R.id.arraivalDirectCommoditySpinner), "Ratnagiri");
        rows = rows(view.findViewById(R.id.arraivalDirectCommodityRecyclerview));
        assertEquals(1, rows.size());
        assertRow(rows.get(0), day(0), "Mango", "Alphonso", "300", "Dozen", "400", "900", "650");

        JalreliaTestRunner.standIn().setDown(true);
        try {
            pick(view.findViewById(R.id.arraivalDirectCommoditySpinner), "Pune");
            assertFalse(OtherUserTest.waitDialogShowing());
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }
    }

    /** Commodity -> district-wise and district -> commodity-wise rows, each date closed by its total. */
    @Test
    public void districtViewsShowRowsWithDailyTotals() throws Exception {
        Activity view = openHubView(2);
        pick(view.findViewById(R.id.arraivalDirectCommoditySpinner), "Onion");
        List<String> rows = rows(view.findViewById(R.id.arraivalDirectCommodityRecyclerview));
        assertEquals(4, rows.size());
        assertRow(rows.get(0), day(0), "Pune", "Red", "1200", "Quintal", "1500", "2400", "2000");
        assertRow(rows.get(1), view.getString(R.string.total_State) + " 1");
        assertRow(rows.get(2), day(-1), "Pune", "Red", "1100", "Quintal", "1400", "2300", "1900");

        view = openHubView(3);
        pick(view.findViewById(R.id.arraivalDirectCommoditySpinner), "Ratnagiri");
        rows = rows(view.findViewById(R.id.arraivalDirectCommodityRecyclerview));
        assertEquals(2, rows.size());
        assertRow(rows.get(0), day(0), "Mango", "Alphonso", "300", "Dozen", "400", "900", "650");
        assertRow(rows.get(1), view.getString(R.string.total_Arraivals) + " 1");
    }

    /**
     * Private-market prices, by commodity on the first tab and by market on the second,
     * each row with its variety.
     */
    @Test
    public void privateMarketTabsShowRowsOfChosenCommodityOrMarket() throws Exception {
        Activity view = openMenuTile(1);
        AppDriver.settle(1500);
        pick(view.findViewById(R.id.arraivalDirectCommoditySpinner), "Onion");
        List<String> rows = rows(view.findViewById(R.id.arraivalDirectCommodityRecyclerview));
        assertEquals(1, rows.size());
        assertRow(rows.get(0), sentToday(), "Hadapsar private market", "Red", "150.0", "Quintal", "1450", "2350", "1950");

        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(1).select();
        pick(view.findViewById(R.id.arrivalDirectMarketSpinner), "Hadapsar private market");
        rows = rows(view.findViewById(R.id.arrivalDirectMarketRecyclerview));
        assertEquals(1, rows.size());
        assertRow(rows.get(0), sentToday(), "Onion", "Red", "150.0", "Quintal", "1450", "2350", "1950");
    }

    /** Direct-marketing prices, by commodity on the first tab and by market on the second. */
    @Test
    public void directMarketingTabsShowRowsOfChosenCommodityOrMarket() throws Exception {
        Activity view = openMenuTile(2);
        AppDriver.settle(1000);
        AutoCompleteTextView commodity = view.findViewById(R.id.arraivalDirectCommoditySpinner);
        commodity.setText("On");   // typed with a capital: still offers Onion alone
        AppDriver.settle(300);
        assertEquals(1, commodity.getAdapter().getCount());
        pick(commodity, "Onion");
        List<String> rows = rows(view.findViewById(R.id.arraivalDirectCommodityRecyclerview));
        assertEquals(1, rows.size());
        assertRow(rows.get(0), day(0), "Hadapsar private market", "150.0", "1950.0", "Quintal");

        ((TabLayout) view.findViewById(R.id.tabs)).getTabAt(1).select();
        pick(view.findViewById(R.id.arrivalDirectMarketSpinner), "Hadapsar private market");
        rows = rows(view.findViewById(R.id.arrivalDirectMarketRecyclerview));
        assertEquals(1, rows.size());
        assertRow(rows.get(0), day(0), "Onion", "150.0", "1950.0", "Quintal");
    }

    /** The older two-tab screen (screen id 2 of the host): commodity tab, then APMC tab. */
    @Test
    public void olderTwoTabScreenShowsRowsOfChosenCommodityOrApmc() throws Exception {
        DashboardClickActivity host = driver.start(DashboardClickActivity.class,
                new Intent(app(), DashboardClickActivity.class).putExtra(AppConstants.KEY_MENU_ID, 2));
        AppDriver.settle(1500);
        View commodityTab = tab(host, CommodityArrivalFragment.class);
        pick(commodityTab.findViewById(R.id.subfragment_arrivalpriceinfo_spinner), "Onion");
        List<String> rows = rows(commodityTab.findViewById(R.id.subfragment_arrivalpriceinfo_recyclerview));
        assertEquals(2, rows.size());
        assertRow(rows.get(0), day(0), "Pune", "Red", "1200", "Quintal", "1500", "2400", "2000");

        ((TabLayout) host.findViewById(R.id.tabs)).getTabAt(1).select();
        View apmcTab = tab(host, ApmcArrivalFragment.class);
        pick(apmcTab.findViewById(R.id.subfragment_arrivalpriceinfo_spinner), "Ratnagiri");
        rows = rows(apmcTab.findViewById(R.id.subfragment_arrivalpriceinfo_recyclerview));
        assertEquals(1, rows.size());
        assertRow(rows.get(0), day(0), "Mango", "Alphonso", "300", "Dozen", "400", "900", "650");
    }

    /** The older four-mode screen refuses a search with nothing chosen, then shows the chosen APMC's rows. */
    @Test
    public void olderFourModeScreenShowsRowsOfChosenModeAndItem() throws Exception {
        Activity screen = driver.start(MitaNexInfoAtAPMCActivity.class, new Intent(app(), MitaNexInfoAtAPMCActivity.class));
        AutoCompleteTextView mode = screen.findViewById(R.id.commodity_spinner_commodity);
        AutoCompleteTextView item = screen.findViewById(R.id.commodity_spinner_maindropdown);
        RecyclerView list = screen.findViewById(R.id.commodity_variety_recylerview);
        pick(mode, screen.getString(R.string.apmc_wise));
        screen.findViewById(R.id.btn_commodity_detail).performClick();
        AppDriver.settle(500);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.validation_selectcommodity), message.getText().toString());
        assertEquals(0, rows(list).size());

        pick(item, "Pune");
        screen.findViewById(R.id.btn_commodity_detail).performClick();
        AppDriver.settle(1500);
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertRow(rows.get(0), day(0), "Onion", "Red", "1200", "Quintal", "1500", "2400", "2000");
    }

    /** Opens the arrival/price menu as the chooser's "this state" card does and taps one of its tiles. */
    private Activity openMenuTile(int tile) throws Exception {
        Activity menu = driver.start(MitaNexInfoDashBoardActivity.class, new Intent(app(), MitaNexInfoDashBoardActivity.class)
                .putExtra(AppConstants.EXTRA_TYPE, 2));
        ((RecyclerView) menu.findViewById(R.id.mitaNexInfoRecyclerView)).findViewHolderForAdapterPosition(tile).itemView.performClick();
        return driver.followNext(3000);
    }

    /** Opens the APMC hub as the arrival/price menu's first tile does and taps one of its four tiles. */
    private Activity openHubView(int tile) throws Exception {
        Activity hub = openMenuTile(0);
        assertTrue(hub instanceof ApmcDashboard);
        AppDriver.settle(1000);
        RecyclerView tiles = hub.findViewById(R.id.ApmcDashboardRecyclerView);
        tiles.findViewHolderForAdapterPosition(tile).itemView.performClick();
        Activity view = driver.followNext(3000);
        assertTrue(view instanceof DashboardClickActivity);
        AppDriver.settle(500);
        return view;
    }

    /** Taps the dropdown field and picks the entry that shows label, as a user does; lets the reply come in. */
    private static void pick(AutoCompleteTextView field, String label) {
        field.performClick();
        AppDriver.settle(200);
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, (ViewGroup) field.getParent());
            if (texts(row).equals(label + "|")) {
                field.setListSelection(i);
                AppDriver.settle(100);
                field.performCompletion();
                AppDriver.settle(1000);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** The texts each shown row of a list holds, each closed by "|", the row opened by "|". */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) {
            return out;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add("|" + texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The view of the tab page of the given class, held by the screen's tab host. */
    private static View tab(FragmentActivity host, Class<? extends Fragment> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(page)) {
                    return page.requireView();
                }
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** Asserts that a row shows the values in this order. */
    private static void assertRow(String row, String... values) {
        int from = 0;
        for (String v : values) {
            int at = row.indexOf("|" + v + "|", from);
            assertTrue("'" + v + "' in " + row, at >= 0);
            from = at + v.length() + 1;
        }
    }

    /** A day relative to today as the price lists show it, and as the stand-in dates it. */
    private static String day(int offset) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Today as the private-market lists show it: the stand-in's date as sent. */
    private static String sentToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + " 00:00:00";
    }

    /** The texts a view shows, each closed by "|". */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
