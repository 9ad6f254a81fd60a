/*
 * Drives the APMC staff screens under Robolectric and checks both what each screen shows and what
 * reached the tables read through JalreliaTestRunner.standIn(). Every test logs in as an APMC
 * user, then opens each screen through DashboardClickActivity with a menu id. The helpers form a
 * chain: openMenu starts a screen, pick and pickDate set its fields, fillQuote combines them into
 * one submit, enterQuote adds the success check, and tapDialog answers whichever dialog appeared
 * last. Each helper ends with AppDriver.settle, so the main looper and network replies run before
 * the next step reads the screen.
 */
package com.jalrelia;

import static com.jalrelia.BuyerSellerTest.dialogText;
import static com.jalrelia.BuyerSellerTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.RowDailyArrivalBinding;
import app.util.AppConstants;

/**
 * APMC staff: logged in as the stand-in's APMC user, each screen is opened from the
 * APMC nested menu as MainActivity does (DashboardClickActivity with the menu id).
 */
@RunWith(JalreliaTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")     // a phone's screen: the report forms leave room for their rows
public class ApmcStaffTest {

    /**
     * These are string resource ids that fillQuote turns into dropdown labels with getString.
     * Callers pass 0 instead for a commodity without an MSP; a resource id is never 0, and
     * fillQuote then skips the FAQ dropdown.
     */
    private static final int FAQ = R.string.str_faq, NON_FAQ = R.string.str_nonfaq;

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver and an empty
     * back stack of activities.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void logIn() {
        // true selects the APMC staff login rather than buyer/seller. This runs before every test,
        // so each test starts logged in with the welcome dialog already dismissed.
        driver.logIn(true, "apmcpune", "apmc123");
        tapDialog(DialogInterface.BUTTON_POSITIVE);    // the welcome dialog's OK
    }

    /** Opens a screen of the APMC nested menu the way MainActivity.onNestedItemSelected does. */
    private Activity openMenu(int menuId) {
        // DashboardClickActivity chooses the screen from this extra. In these tests, 47 is Quotes
        // to fill, 48 the no-arrival form, 49 the daily report, 50 the commodity report and 51 the
        // monthly status report.
        Intent intent = new Intent(AppDriver.app(), DashboardClickActivity.class)
                .putExtra(AppConstants.INTENT_DASHBOARD_OPTION, menuId);
        Activity a = driver.start(DashboardClickActivity.class, intent);
        // Lets the screen's first replies come in before the caller reads its views.
        AppDriver.settle(1500);
        return a;
    }

    /** Taps a dropdown field and then the row with the given label. */
    private static void pick(Activity a, int id, String label) {
        AutoCompleteTextView field = a.findViewById(id);
        field.performClick();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched on String.valueOf of the adapter item, so the label must equal the
            // item's toString exactly, case included; when labels repeat, the first match wins.
            if (String.valueOf(adapter.getItem(i)).equals(label)) {
                // Parent and view are null and the id equals the position, so this works only with
                // listeners that read the position alone.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the dropdown");
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog last shown. */
    private static void tapDialog(int which) {
        // The cast follows the instance, so both androidx and framework AlertDialogs work; any
        // other dialog type, or no dialog at all, throws here.
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which)).performClick();
        // Lets the button's handler and any request it starts finish before the next check.
        AppDriver.settle(800);
    }

    /** The day daysAgo before today in the given pattern. */
    private static String day(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so daysAgo 14 on the 5th gives a day in
        // the previous month. Locale.US keeps month names in English, which the monthly report's
        // tab titles are compared against.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /** Taps a date field and sets the day daysAgo in the picker it opens; returns what the field then shows. */
    private static String pickDate(Activity a, int id, int daysAgo) {
        TextView field = a.findViewById(id);
        field.performClick();
        Calendar c = Calendar.getInstance();
        // Uses the same arithmetic as day, so the picked date and the strings from day name the
        // same calendar day unless the test crosses midnight.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker()
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback write the field before its text is read.
        AppDriver.settle(100);
        // Returns the field's own rendering, so callers compare against what the screen shows
        // rather than a format chosen here.
        return field.getText().toString();
    }

    /** Fills "Quotes to fill" (rates min, max, modal; arrivals min, max, modal) and submits it. */
    private static void fillQuote(Activity q, int daysAgo, String commodity, String brand, String unit, int faq, String... values) {
        pickDate(q, R.id.quotestofill_txtSelectDate, daysAgo);
        // The commodity is picked before its brand and unit, in the form's order.
        pick(q, R.id.quotestofill_spnAgriculturalName, commodity);
        pick(q, R.id.quotestofill_spnAgriculturalBrand, brand);
        pick(q, R.id.quotestofill_spnDimensions, unit);
        // faq 0 means no FAQ/non-FAQ choice, which fits commodities without an MSP such as Mango,
        // whose form hides that dropdown.
        if (faq != 0) pick(q, R.id.quotestofill_spnFaq, q.getString(faq));
        // ids and values pair by index: values[0..2] are the minimum, maximum and modal rate, and
        // values[3..5] the minimum, maximum and modal arrival. Fewer than six values throws
        // ArrayIndexOutOfBoundsException; extra values are ignored.
        int[] ids = {R.id.quotestofill_edtMinimumRate, R.id.quotestofill_edtHighRate, R.id.quotestofill_edtGeneralRate,
                R.id.quotestofill_edtMinimumRateOfIncome, R.id.quotestofill_edtHighRateofIncome, R.id.quotestofill_edtGeneralRateofIncome};
        for (int i = 0; i < ids.length; i++) ((TextView) q.findViewById(ids[i])).setText(values[i]);
        // Submitting validates and sends the quote; the 1 s settle lets the result dialog appear
        // so callers can read it with dialogText.
        q.findViewById(R.id.quotestofill_btnSubmit).performClick();
        AppDriver.settle(1000);
    }

    /** Enters one day's arrival and prices through "Quotes to fill", as APMC staff do. */
    private Activity enterQuote(int daysAgo, String commodity, String brand, String unit, int faq, String... values) {
        // Opens a fresh Quotes to fill screen on each call, so earlier entries leave nothing in
        // its fields.
        Activity q = openMenu(47);
        fillQuote(q, daysAgo, commodity, brand, unit, faq, values);
        // Checks the save before dismissing, so a test never builds on a quote that was refused.
        assertEquals("Arrival saved successfully", dialogText());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Returned so the caller can use the form's own buttons, such as the market price list.
        return q;
    }

    private static String standIn(String table) throws Exception {
        // Returns the named table's rows as text, so callers test for substrings such as
        // "\"FaqAverageRate\":1411" instead of parsing them.
        return JalreliaTestRunner.standIn().rows(table);
    }

    /** Taps row position of the DialogPlus menu MainActivity shows last. */
    private static void tapMenu(Activity main, int position) {
        List<AbsListView> lists = new ArrayList<>();
        collect(main.getWindow().getDecorView(), lists);
        // The last list in depth-first order is taken, so when the nested menu sits after the side
        // menu in the view tree, the nested one is tapped.
        AbsListView menu = lists.get(lists.size() - 1);
        // performItemClick counts header rows, so for a ListView the header count is added to the
        // row position; other AbsListViews get no offset.
        int header = menu instanceof ListView ? ((ListView) menu).getHeaderViewsCount() : 0;
        menu.performItemClick(null, position + header, 0);
        AppDriver.settle(1000);
    }

    private static void collect(View v, List<AbsListView> out) {
        // Matching the DialogPlus list id ignores every other list in the window; the recursion
        // visits each child of each ViewGroup.
        if (v instanceof AbsListView && v.getId() == com.orhanobut.dialogplus.R.id.dialogplus_list) out.add((AbsListView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void commodityListAddAndDelete() throws Exception {
        // From the main screen: side menu, row 3 (APMC user), nested menu item 0 (commodity entry)
        Activity main = driver.start(MainActivity.class, new Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(1000);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, which includes the navigation button that opens
        // the side menu.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        AppDriver.settle(500);
        // Each tapMenu settles 1 s, so the nested menu exists before its row is tapped.
        tapMenu(main, 3);
        tapMenu(main, 0);
        // driver.start pushes the main screen onto the driver's back stack; driver.back later pops
        // to this list.
        Activity list = driver.followNext(3000);
        AppDriver.settle(1500);
        // Onion/Red and Mango/Alphonso are present before the add, so seeing them afterwards shows
        // the add did not replace them.
        assertTrue(texts(list.findViewById(R.id.commodityentry_recyclerview)).containsAll(List.of("Onion", "Red", "Mango", "Alphonso")));

        list.findViewById(R.id.commodityentry_fbtn_add).performClick();
        Activity add = driver.followNext(3000);
        AppDriver.settle(1500);
        pick(add, R.id.addcommodity_spnAgriculturalType, "Fruits");
        pick(add, R.id.addcommodity_spnAgriculturalName, "Mango");
        pick(add, R.id.addcommodity_spnAgriculturalBrand, "Kesar");
        add.findViewById(R.id.addcommodity_btnSubmit).performClick();
        AppDriver.settle(1500);
        assertEquals("Commodity added", dialogText());

        // Back on the list: each commodity the stand-in holds for the APMC shows once.
        list = driver.back();
        RecyclerView rows = list.findViewById(R.id.commodityentry_recyclerview);
        assertTrue(texts(rows).contains("Kesar"));
        // Counts the ApmcCommodities rows with ApmcCode "1001". The adapter must hold exactly that
        // many, so a commodity shown twice or missing fails.
        int held = 0;
        for (JsonElement e : StartTest.rows("ApmcCommodities")) {
            if (e.getAsJsonObject().get("ApmcCode").getAsString().equals("1001")) held++;
        }
        assertEquals(held, rows.getAdapter().getItemCount());
        // Only laid-out children are searched, so the Kesar row must be on screen; its delete icon
        // opens a confirmation.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Kesar")) rows.getChildAt(i).findViewById(R.id.row_commodityentry_imgDelete).performClick();
        }
        AppDriver.settle(200);
        tapDialog(DialogInterface.BUTTON_POSITIVE);     // confirm the delete
        assertEquals("Commodity deleted", dialogText());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Alphonso must stay, which shows that deleting Kesar removed only that brand.
        assertTrue(!texts(rows).contains("Kesar") && texts(rows).contains("Alphonso"));
    }

    @Test
    public void quoteToFillReachesTheStandIn() throws Exception {
        Activity q = openMenu(47);
        // The quote is dated three days back and marked FAQ. Its minimum of 1300 is at or above
        // Onion's MSP of 1200, shown in mspListOpensFromQuotes, and its modal of 1411 lies between
        // 1300 and 1500, so it passes every rule.
        fillQuote(q, 3, "Onion", "Red", "QUINTAL", FAQ, "1300", "1500", "1411", "10", "30", "20");
        assertEquals(View.VISIBLE, q.findViewById(R.id.quotestofill_linFaq).getVisibility());
        assertEquals("Arrival saved successfully", dialogText());
        // A FAQ quote's modal rate is stored under the FaqAverageRate key.
        assertTrue(standIn("Arrivals").contains("\"FaqAverageRate\":1411"));
        // After a save the modal rate field is emptied, ready for the next entry.
        assertEquals("", ((TextView) q.findViewById(R.id.quotestofill_edtGeneralRate)).getText().toString());
        pick(q, R.id.quotestofill_spnAgriculturalName, "Mango");      // no MSP: no FAQ/non-FAQ choice
        assertEquals(View.GONE, q.findViewById(R.id.quotestofill_linFaq).getVisibility());
    }

    @Test
    public void mspAndRateRulesRefuseBadQuotes() throws Exception {
        Activity q = openMenu(47);
        // Each row holds the minimum, maximum and modal rate, then the assertion message, and row
        // i must raise messages[i]. Row 0 is FAQ and the rest non-FAQ. Against Onion's MSP of
        // 1200: a FAQ minimum of 1100 is below it, a non-FAQ maximum of 1250 is at or above it,
        // and a modal of 1103 lies outside 800 to 1000.
        String[][] cases = {
                {"1100", "1500", "1301", "Minimum rate below the MSP"},
                {"900", "1250", "1002", "Maximum rate at or above the MSP"},
                {"800", "1000", "1103", "Modal rate above the maximum"},
                {"", "1000", "904", "Empty minimum rate"},
        };
        String[] messages = {
                q.getString(R.string.validation_minrate_less_msp), q.getString(R.string.validation_max_rate_less_msp),
                q.getString(R.string.validation_modal_rate_between_min_max), q.getString(R.string.validation_minrate_nonempty)};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            // Reuses one form, one day back; the arrivals 5, 9 and 7 are valid, so only the rates
            // decide the outcome.
            fillQuote(q, 1, "Onion", "Red", "QUINTAL", i == 0 ? FAQ : NON_FAQ, c[0], c[1], c[2], "5", "9", "7");
            assertEquals(c[3], messages[i], dialogText());
            tapDialog(DialogInterface.BUTTON_POSITIVE);
            // Each modal rate is unique to its case, and "AverageRate\":" also matches inside the
            // FaqAverageRate key, so this proves the refused quote was stored under neither key.
            assertTrue(c[3], !standIn("Arrivals").contains("AverageRate\":" + c[2]));
        }
    }

    @Test
    public void quoteDateStaysWithinTheLastFifteenDays() {
        Activity q = openMenu(47);
        // The form opens on today's date in dd/MM/yyyy.
        assertEquals(day(0, "dd/MM/yyyy"), ((TextView) q.findViewById(R.id.quotestofill_txtSelectDate)).getText().toString());
        q.findViewById(R.id.quotestofill_txtSelectDate).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // A day is 86,400,000 ms, so the minimum date should be 1,296,000,000 ms before now.
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        // A minute of tolerance covers the time between the form setting its limits and this
        // check.
        assertTrue(Math.abs(picker.getMinDate() - (now - 15 * day)) < 60000 && Math.abs(picker.getMaxDate() - now) < 60000);
    }

    @Test
    public void mspListOpensFromQuotes() throws Exception {
        Activity q = openMenu(47);
        q.findViewById(R.id.quotestofill_btnMsp).performClick();
        Activity msp = driver.followNext(3000);
        AppDriver.settle(1500);
        // 1200 is the Onion/Red MSP the quote rules compare against.
        assertTrue(texts(msp.findViewById(R.id.commodityPrice_recyclerview)).containsAll(List.of("Onion", "Red", "1200")));
    }

    @Test
    public void enteredArrivalsOfADayAreListedAndDeleted() throws Exception {
        // faq is 0 because Mango has no MSP; 521 is the modal rate to find again in the list.
        Activity q = enterQuote(5, "Mango", "Alphonso", "DOZEN", 0, "400", "600", "521", "1", "3", "2");
        q.findViewById(R.id.quotestofill_btnMarketPrice).performClick();
        Activity list = driver.followNext(3000);
        AppDriver.settle(1500);
        // The from date is set to the entry's own day, five days back.
        pickDate(list, R.id.dailyarrival_txtFromDate, 5);
        list.findViewById(R.id.dailyarrival_btnSubmit).performClick();
        AppDriver.settle(1500);
        RecyclerView rows = list.findViewById(R.id.dailyarrival_recyclerview);
        assertTrue(String.join(" ", texts(rows)).contains("521"));
        ((RowDailyArrivalBinding) DataBindingUtil.findBinding(rows.getChildAt(0))).commodityIcon.performClick();
        AppDriver.settle(200);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Arrival deleted", dialogText());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // After the delete, the list must be empty and hidden and the stored row gone.
        assertTrue(rows.getAdapter().getItemCount() == 0 && rows.getVisibility() == View.GONE && !standIn("Arrivals").contains("\"AverageRate\":521"));
    }

    @Test
    public void noArrivalDayDeclaredShownAndUndone() throws Exception {
        Activity f = openMenu(48);
        // Keeps the date as the form renders it, so it can be compared with the display row.
        String date = pickDate(f, R.id.noarrival_txtSelectDate, 9);
        pick(f, R.id.noarrival_spnArrivals, "Strike");
        f.findViewById(R.id.noarrival_btnSubmit).performClick();
        AppDriver.settle(1500);
        assertEquals("No-arrival day saved", dialogText());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // The saved day appears in a display row under the form.
        assertEquals(View.VISIBLE, f.findViewById(R.id.noarrival_relDisplayRow).getVisibility());
        assertEquals(List.of(date, "Strike"), List.of(((TextView) f.findViewById(R.id.row_noarrival_txtDate)).getText().toString(),
                ((TextView) f.findViewById(R.id.row_noarrival_txtNoarrivalReason)).getText().toString()));
        assertTrue(standIn("NoArrivals").contains("Strike"));

        // Deleting from the display row must hide it again and remove the entry from NoArrivals.
        f.findViewById(R.id.row_noarrival_imgDelete).performClick();
        AppDriver.settle(200);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No-arrival entry deleted", dialogText());
        assertEquals(View.GONE, f.findViewById(R.id.noarrival_relDisplayRow).getVisibility());
        assertTrue(!standIn("NoArrivals").contains("Strike"));
    }

    @Test
    public void dailyReportShowsTheDaysArrivals() {
        enterQuote(8, "Mango", "Alphonso", "KG", 0, "70", "90", "83", "4", "8", "6");
        Activity r = openMenu(49);
        // The report is asked for the same day the quote was entered, eight days back.
        pickDate(r, R.id.dailyreport_txtFromDate, 8);
        r.findViewById(R.id.dailyreport_btnSubmit).performClick();
        AppDriver.settle(1500);
        String shown = String.join(" ", texts(r.findViewById(R.id.dailyreport_recyclerview)));
        assertTrue(shown.contains("Mango") && shown.contains("83"));
    }

    @Test
    public void commodityReportCoversADateRange() {
        enterQuote(11, "Mango", "Alphonso", "DOZEN", 0, "500", "700", "611", "2", "4", "3");
        // Both entries fall inside the 13-to-10-days range picked below, so only the Mango filter
        // can keep Onion's 1012 out of the report.
        enterQuote(12, "Onion", "Red", "QUINTAL", NON_FAQ, "900", "1100", "1012", "5", "9", "7");
        Activity r = openMenu(50);
        pickDate(r, R.id.dailyreport_txtFromDate, 13);
        pickDate(r, R.id.dailyreport_txtToDate, 10);
        pick(r, R.id.dailyreport_spnCommodityName, "Mango");
        r.findViewById(R.id.dailyreport_btnSubmit).performClick();
        AppDriver.settle(1500);
        String shown = String.join(" ", texts(r.findViewById(R.id.dailyreport_recyclerview)));
        assertTrue(shown.contains("611") && !shown.contains("1012"));
    }

    @Test
    public void monthlyStatusReportCountsArrivalsAndNoArrivalDays() {
        enterQuote(14, "Mango", "Alphonso", "DOZEN", 0, "450", "650", "555", "2", "4", "3");
        Activity f = openMenu(48);
        // The no-arrival day is the same day as the Mango arrival, so both land in one entry of
        // the month.
        pickDate(f, R.id.noarrival_txtSelectDate, 14);
        pick(f, R.id.noarrival_spnArrivals, "Market holiday");
        f.findViewById(R.id.noarrival_btnSubmit).performClick();
        AppDriver.settle(1000);

        Activity r = openMenu(51);
        TabLayout tabs = r.findViewById(R.id.statusreport_tabs);
        // Fourteen days back may fall in the previous month, so the tab is found by its English
        // month title rather than assumed to be the current one.
        String month = day(14, "MMMM yyyy");
        for (int i = 0; i < tabs.getTabCount(); i++) if (month.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        AppDriver.settle(500);
        String shown = String.join(" ", texts(r.findViewById(R.id.statusreport_viewpager)));
        // The expected text joins the day of the month, the arrived commodity and the no-arrival
        // reason in a single entry.
        assertTrue(shown.contains(day(14, "dd") + " Mango, No arrival: Market holiday"));
    }
}
