/*
 * Drives the buyer and seller screens under Robolectric, starting from a login through the app's
 * login screen and following each started activity with the test's AppDriver. The helpers share
 * one pattern: tap a view, then call AppDriver.settle repeatedly until ShadowDialog's latest
 * dialog changes or a wait dialog closes, capped at 50 rounds. Results are read by walking view
 * trees with texts and by reading the last dialog's message with dialogText. Where a test writes
 * data, it reads it back either from a freshly opened screen or straight through ApiClient. Values
 * that must be told apart from earlier runs (usernames, registration numbers, quantities, totals)
 * get a System.nanoTime suffix.
 */
package com.jalrelia;

import static com.jalrelia.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.activity.AddCommoditiesActivity;
import com.jalrelia.activity.BuyerSellerDashboardActivity;
import com.jalrelia.activity.MainActivity;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.util.AppConstants;
import app.util.AppUtils;
import request.SignUpRequest;

/**
 * Buyers and sellers: logged in through the app's login screen as the stand-in's
 * buyer or seller, every screen is opened from the buyer/seller dashboard the login leads to.
 */
@RunWith(JalreliaTestRunner.class)
public class BuyerSellerTest {

    /**
     * JUnit creates a new instance for every test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    /** Logs in as the app does for buyers and sellers and follows it to the dashboard. */
    private BuyerSellerDashboardActivity dashboard(String user, String password) throws Exception {
        // The first settleLoaded waits out the login request. pressOk then needs an androidx
        // AlertDialog as the latest dialog, and only after its OK is the next started screen
        // looked for. The cast fails if that screen is not the dashboard.
        driver.logIn(false, user, password);
        settleLoaded();
        pressOk();
        Activity next = driver.followNext(5000);
        assertNotNull("no screen after login", next);
        settleLoaded();
        return (BuyerSellerDashboardActivity) next;
    }

    /** Taps a tile of the dashboard menu and returns the screen it opens. */
    private Activity openTile(BuyerSellerDashboardActivity d, int position) throws Exception {
        RecyclerView menu = d.findViewById(R.id.buyer_seller_dashboard_recyclerview);
        // The position must already be laid out; otherwise findViewHolderForAdapterPosition
        // returns null and the tap throws NullPointerException. Position 0 is My Commodities, and
        // position 1 is the offers list.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity screen = driver.followNext(3000);
        settleLoaded();
        return screen;
    }

    /** Taps a view and returns the screen it opens. */
    private Activity open(View view) throws Exception {
        view.performClick();
        Activity screen = driver.followNext(3000);
        settleLoaded();
        return screen;
    }

    /** Taps a dropdown field (the screens fill it on a tap) and then the row showing the label. */
    private static void pick(Activity a, int id, String label) {
        AutoCompleteTextView field = a.findViewById(id);
        // The tap comes first because the screens only fill the adapter on a tap. A null or empty
        // adapter skips the loop and fails with an empty list of seen labels.
        field.performClick();
        ListAdapter adapter = field.getAdapter();
        List<String> seen = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is inflated against a throwaway FrameLayout parent. A row matches if any
            // TextView in it equals the label, and the first match wins.
            List<String> row = texts(adapter.getView(i, null, new FrameLayout(a)));
            if (row.contains(label)) {
                // The listener is called directly, with null parent and view and with position i
                // as the id, so only the position reaches the screen's handling.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
            seen.addAll(row);
        }
        throw new AssertionError("no " + label + " in the dropdown " + seen);
    }

    /** The texts of every TextView under a view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // EditTexts and Buttons are TextViews, so their text is collected too. Children are walked
        // depth-first in child order. For example, a row of "Onion" followed by a group holding
        // "50 " and "QUINTAL" gives [Onion, 50 , QUINTAL].
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched, that is, rows currently laid out and not every
        // adapter item. The result is null when no laid-out row shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The message of the dialog shown last. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Yields null both when no dialog has been shown and when the latest dialog has no
        // android.R.id.message view, such as a date picker.
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** Lets time pass until the screen's wait dialog is gone (what it asked for has come in). */
    private static void settleLoaded() {
        // The wait is 200 ms, then up to 50 rounds of 100 ms while a ProgressDialog is the latest
        // dialog and still showing, so at most 5.2 s. Past the cap it returns quietly, and a slow
        // load surfaces as a later failed assertion.
        AppDriver.settle(200);
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing(); i++) {
            AppDriver.settle(100);
        }
    }

    /** Taps a view and lets time pass until a new message shows (e.g. the reply to what the tap sent). */
    private static void tapForDialog(View view) {
        // Recording the dialog already shown keeps it from ending the wait. The loop stops once a
        // different androidx AlertDialog is latest and showing, or after 50 rounds of 100 ms; a
        // framework android.app.AlertDialog never ends it early.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()); i++) {
            AppDriver.settle(100);
        }
    }

    private static View okButton() {
        // Throws ClassCastException when the latest dialog is not an androidx AlertDialog.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses the OK button of the dialog shown last. */
    private static void pressOk() {
        okButton().performClick();
        // The 300 ms settle lets what the OK handler started run, such as finishing the screen or
        // starting the next one.
        AppDriver.settle(300);
    }

    @Test
    public void dashboardListsCounterpartOffersAndContactsTheirOwner() throws Exception {
        // A seller sees buyers' offers (the stand-in's buyer wants onions), a buyer sellers' offers.
        BuyerSellerDashboardActivity seller = dashboard("seller", "seller123");
        List<String> shown = texts(seller.findViewById(R.id.linearBuyerSellerDashboard));
        // The first five texts are the fixed header and tile labels, and they differ by role; the
        // offers' texts follow them.
        assertEquals(Arrays.asList("My Commodities", "Offers to Sell", "Buyer Details", "Change Password", "Buyer Details"), shown.subList(0, 5));
        assertTrue(shown.contains("Onion"));
        // A quantity is shown with a trailing space and its unit in a separate view, which is why
        // "50 " carries the space.
        assertTrue(shown.contains("50 ") && shown.contains("QUINTAL"));
        assertFalse(shown.contains("Mango"));

        BuyerSellerDashboardActivity buyer = dashboard("buyer", "buyer123");
        shown = texts(buyer.findViewById(R.id.linearBuyerSellerDashboard));
        assertEquals(Arrays.asList("My Commodities", "Offers to Buy", "Seller Details", "Change Password", "Seller Details"), shown.subList(0, 5));
        assertFalse(shown.contains("Onion"));

        // The seller's mango offer opens her contact screen; call, SMS and e-mail start their intents.
        Activity detail = open(row(buyer.findViewById(R.id.buyer_seller_dashboard_offerRecyclerview), "Alphonso"));
        // The default of 0 makes a missing OFFER_ID extra fail the check just as a wrong one
        // would.
        assertEquals(1, detail.getIntent().getIntExtra(AppConstants.OFFER_ID, 0));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Sunita Jadhav"));
        detail.findViewById(R.id.offerdetailbs_edtMobile).performClick();
        // Tapping the mobile field shows the call/SMS dialog, whose call entry starts ACTION_DIAL
        // with a tel: URI; the phone field's SMS entry starts ACTION_VIEW with an sms: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.callsms_txtCall).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9800000002", call.getDataString());
        detail.findViewById(R.id.offerdetailbs_edtPhone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.callsms_txtSMS).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9800000002", sms.getDataString());
        detail.findViewById(R.id.offerdetailbs_edtEmail).performClick();
        // The e-mail tap starts an intent carrying the ACTION_SEND intent in its EXTRA_INTENT, as
        // a chooser intent does, so the recipient is read from the inner one.
        Intent email = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("sunita@example.org", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void deleteMyAccount() throws Exception {
        // A buyer registered as SignUpActivity registers one; the stand-in's reply gives the password.
        SignUpRequest signUp = new SignUpRequest();
        signUp.userType = "B";
        // The nanoTime suffix gives a different username on most runs, so the sign-up does not
        // collide with an account left by an earlier run.
        signUp.username = "w7gone" + (System.nanoTime() % 100000);
        signUp.name = "Leaving Buyer";
        signUp.phone = "9800000077";
        signUp.email = "leaving@example.org";
        // Calls the sign-up API synchronously with Retrofit's execute, bypassing the sign-up
        // screen.
        String reply = ApiClient.getApi().signUp(signUp).execute().body().message;
        // The password is the reply's last space-separated word, so a reply ending in " pass1234"
        // gives "pass1234". A reply with no space gives index -1 + 1 = 0, which is the whole
        // message.
        String password = reply.substring(reply.lastIndexOf(' ') + 1);

        BuyerSellerDashboardActivity d = dashboard(signUp.username, password);
        shadowOf(d).clickMenuItem(R.id.action_delete_user);
        assertEquals("Are you sure you want to delete your buyer / seller account?", dialogText());
        // Pressing the confirmation's OK sends the delete, and tapForDialog waits for the reply
        // dialog.
        tapForDialog(okButton());
        assertEquals("Account deleted", dialogText());
        pressOk();
        assertTrue(d.isFinishing());
        // The default of true means a missing login flag fails just as a set one would.
        assertFalse((boolean) AppUtils.getPref(d, AppConstants.PREF_IS_LOGGED_IN, true));
        assertEquals("", AppUtils.getUserCode(d));

        // The deleted account must then be refused at the login screen.
        driver.logIn(false, signUp.username, password);
        settleLoaded();
        assertEquals("Invalid user name or password", dialogText());
    }

    @Test
    public void myCommoditiesAddListAndDelete() throws Exception {
        BuyerSellerDashboardActivity d = dashboard("seller", "seller123");
        Activity mine = openTile(d, 0);
        assertTrue(texts(mine.findViewById(R.id.commodityoffer_recyclerview)).contains("Alphonso"));

        Activity add = open(mine.findViewById(R.id.commodityoffer_fbtn_add));
        // The manage and harvest-chart buttons stay hidden on an empty form and after picking
        // onion; only the mango path in chooseMango shows them.
        assertEquals(View.GONE, add.findViewById(R.id.addcommodity_btnmanage).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.addcommodity_btnharvestchart).getVisibility());
        // Submitting with nothing picked must name the commodity type first.
        tapForDialog(add.findViewById(R.id.addcommodity_btnsubmit));
        assertEquals(add.getString(R.string.msg_select_commoditytype), dialogText());
        // The picks follow the form's order: type, then name, then variety.
        pick(add, R.id.addcommodity_spnr_ctype, "Vegetables");
        pick(add, R.id.addcommodity_spnr_cname, "Onion");
        assertEquals(View.GONE, add.findViewById(R.id.addcommodity_btnmanage).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.addcommodity_btnharvestchart).getVisibility());
        pick(add, R.id.addcommodity_spnr_cvarity, "White");
        tapForDialog(add.findViewById(R.id.addcommodity_btnsubmit));
        assertEquals("Commodity added", dialogText());
        pressOk();
        add.onBackPressed();
        // Leaving after an add must report RESULT_OK to the screen that opened the form.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Reopening the tile gives a list loaded anew, so the added White row comes from stored
        // data.
        mine = openTile(d, 0);
        RecyclerView list = mine.findViewById(R.id.commodityoffer_recyclerview);
        View white = row(list, "White");
        assertNotNull(texts(list).toString(), white);
        white.findViewById(R.id.row_commodityofferbs_imgDelete).performClick();
        assertEquals(mine.getString(R.string.msg_common_delete), dialogText());
        tapForDialog(okButton());
        assertEquals("Commodity deleted", dialogText());
        pressOk();
        AppDriver.settle(500);
        // The row must leave both the list already shown and a freshly opened one, so both the
        // screen's own update and the stored data are checked.
        assertFalse(texts(list).contains("White"));
        assertFalse(texts(openTile(d, 0).findViewById(R.id.commodityoffer_recyclerview)).contains("White"));
    }

    /** Opens AddCommoditiesActivity from My commodities with mango of the variety chosen. */
    private Activity chooseMango(String variety) throws Exception {
        // Each call logs in anew as the seller and opens the add form from My Commodities.
        BuyerSellerDashboardActivity d = dashboard("seller", "seller123");
        Activity add = open(openTile(d, 0).findViewById(R.id.commodityoffer_fbtn_add));
        pick(add, R.id.addcommodity_spnr_ctype, "Fruits");
        pick(add, R.id.addcommodity_spnr_cname, "Mango");
        pick(add, R.id.addcommodity_spnr_cvarity, variety);
        // Only after a mango variety is picked do both mango buttons become visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.addcommodity_btnmanage).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.addcommodity_btnharvestchart).getVisibility());
        return add;
    }

    @Test
    public void mangoRegistrationsAddAndDelete() throws Exception {
        Activity mango = open(chooseMango("Alphonso").findViewById(R.id.addcommodity_btnmanage));
        // The field with id mangonet_spnMarket starts out holding the variety picked before.
        assertEquals("Alphonso", ((TextView) mango.findViewById(R.id.mangonet_spnMarket)).getText().toString());
        AutoCompleteTextView variety = mango.findViewById(R.id.mangonet_spnMarket);
        variety.setText("Kes");   // typing narrows the varieties; the first one left is tapped
        AppDriver.settle(300);
        variety.showDropDown();
        // The latest popup's content view is the dropdown's ListView; clicking its first row after
        // typing "Kes" must give "Kesar".
        ListView shown = (ListView) shadowOf(mango.getApplication()).getLatestPopupWindow().getContentView();
        shown.performItemClick(shown.getAdapter().getView(0, null, shown), 0, 0);
        assertEquals("Kesar", variety.getText().toString());
        tapForDialog(mango.findViewById(R.id.mangonet_btnSubmit));
        // Submitting without a registration number is refused first.
        assertEquals(mango.getString(R.string.validation_register_number), dialogText());

        // A per-run registration number keeps this row apart from rows left by earlier runs.
        String regNo = "MH-RTN-" + (System.nanoTime() % 100000);
        type(mango, R.id.mangonet_edtRegNo, regNo);
        pick(mango, R.id.mangonet_spnVariety, "P. Sawant");
        pick(mango, R.id.mangonet_spnAgriOfficer, "K. Naik");
        tapForDialog(mango.findViewById(R.id.mangonet_btnSubmit));
        assertEquals("Registration saved", dialogText());
        pressOk();
        // The result is checked through the API as well as on screen. String.valueOf makes the
        // contains a plain text search of the result.
        assertTrue(sellersRegistrations(mango).contains(regNo));

        RecyclerView list = mango.findViewById(R.id.mangonet_recyclerview);
        // Tapping the row itself, not an icon, asks for the delete confirmation.
        row(list, regNo).performClick();
        assertEquals(mango.getString(R.string.msg_common_delete), dialogText());
        tapForDialog(okButton());
        assertEquals("Registration number deleted", dialogText());
        pressOk();
        assertNull(row(list, regNo));
        assertFalse(sellersRegistrations(mango).contains(regNo));
    }

    /** The seller's mango registrations the stand-in holds, asked as the screen asks. */
    private static String sellersRegistrations(Activity a) throws Exception {
        // The "2" is passed as the screen passes it when asking.
        return String.valueOf(ApiClient.getApi().getMangoRegistration(AppUtils.getUserToken(a), "2").execute().body().result);
    }

    /** Opens the screen again with the intent it was opened with. */
    private Activity reopen(Activity a) {
        // Starts a new instance of the same activity class with the same intent, so it loads its
        // data from scratch.
        Activity again = driver.start(a.getClass(), a.getIntent());
        settleLoaded();
        return again;
    }

    @Test
    public void harvestChartOfThreeSeasons() throws Exception {
        Activity chart = open(chooseMango("Kesar").findViewById(R.id.addcommodity_btnharvestchart));
        // The total lies between 100 and 999, which tells this run's saved total apart from the
        // values typed for the later seasons.
        String total = String.valueOf(100 + System.nanoTime() % 900);
        // There are three seasons: the first gets days 1 to 3, April gets days 1 to 2, and May
        // gets days 1 to 15.
        fillSeason(chart, total, "40", 3);
        chart.findViewById(R.id.harvestchart_btnapril).performClick();
        fillSeason(chart, "80", "30", 2);
        chart.findViewById(R.id.harvestchart_btnmay).performClick();
        fillSeason(chart, "50", "20", 15);
        // With 15 days already chosen, tapping day 16 shows the date15_greater toast and leaves 15
        // selected, so a season holds at most 15 days.
        tapDays(chart, 16, 16);
        assertEquals(chart.getString(R.string.bs_harvestchart_date15_greater), ShadowToast.getTextOfLatestToast());
        assertEquals(15, calendar(chart).getSelectedDates().size());
        tapForDialog(chart.findViewById(R.id.mgtharvstchart_btn_submit));
        assertEquals("Harvest chart saved", dialogText());
        pressOk();

        // Opened anew, the screen shows what the stand-in holds, from the first season on.
        chart = reopen(chart);
        // The reopened screen shows the first season: this run's total and its 3 days. May then
        // shows its export of 20 and its 15 days.
        assertEquals(total, ((TextView) chart.findViewById(R.id.harvestdetail_edt_totalprod)).getText().toString());
        assertEquals(3, calendar(chart).getSelectedDates().size());
        chart.findViewById(R.id.harvestchart_btnmay).performClick();
        AppDriver.settle(500);
        assertEquals("20", ((TextView) chart.findViewById(R.id.harvestdetail_edt_export)).getText().toString());
        assertEquals(15, calendar(chart).getSelectedDates().size());
    }

    /** Types a season's total and export quantities and taps its first days. */
    private static void fillSeason(Activity chart, String total, String export, int days) {
        // The 500 ms settle lets the season switch finish before its fields are typed into.
        AppDriver.settle(500);
        type(chart, R.id.harvestdetail_edt_totalprod, total);
        type(chart, R.id.harvestdetail_edt_export, export);
        tapDays(chart, 1, days);
    }

    /** Taps the days from to last of the month the calendar shows. */
    private static void tapDays(Activity chart, int from, int last) {
        for (CalendarCellView cell : cells(chart)) {
            String day = cell.getDayOfMonthTextView().getText().toString();
            // Disabled cells and cells with empty day text are skipped. Tapping days 1 to 3 clicks
            // only the enabled cells numbered 1, 2 and 3.
            if (cell.isEnabled() && !day.isEmpty() && Integer.parseInt(day) >= from && Integer.parseInt(day) <= last) cell.performClick();
        }
        AppDriver.settle(300);
    }

    private static CalendarPickerView calendar(Activity chart) {
        return chart.findViewById(R.id.mgt_harvestchart_calendarview);
    }

    @Test
    public void offerToBuyIsAddedEditedAndDeleted() throws Exception {
        BuyerSellerDashboardActivity d = dashboard("buyer", "buyer123");
        // For a buyer, tile 1 is the offers list, labelled Offers to Buy.
        Activity offers = openTile(d, 1);
        Activity add = open(offers.findViewById(R.id.offertosell_fbtn_add));
        // The random quantity identifies this offer's row. Rows show the quantity followed by a
        // space, so row(list, qty + " ") finds it.
        String qty = String.valueOf(100 + System.nanoTime() % 900);
        pick(add, R.id.addoffertosell_spnr_commodity, "Onion");
        pick(add, R.id.addoffertosell_spnr_variety, "Red");
        type(add, R.id.addoffertosell_edt_qty, qty);
        type(add, R.id.addoffertosell_edt_rate, "1900");
        setValidTill(add, 10);
        tapForDialog(add.findViewById(R.id.addoffertosell_btn_add));
        assertEquals("Offer added successfully", dialogText());
        pressOk();
        add.onBackPressed();

        offers = openTile(d, 1);
        RecyclerView list = offers.findViewById(R.id.offertosell_recyclerview);
        View mine = row(list, qty + " ");
        assertNotNull(texts(list).toString(), mine);
        // The edit icon opens the same form, and only the rate is changed before submitting.
        Activity edit = open(mine.findViewById(R.id.commodity_offertosell_imgedt));
        type(edit, R.id.addoffertosell_edt_rate, "2050");
        tapForDialog(edit.findViewById(R.id.addoffertosell_btn_add));
        assertEquals("Offer updated successfully", dialogText());
        pressOk();

        offers = openTile(d, 1);
        list = offers.findViewById(R.id.offertosell_recyclerview);
        mine = row(list, qty + " ");
        assertTrue(texts(mine).contains("2050"));
        mine.findViewById(R.id.commodity_offertosell_imgdel).performClick();
        assertEquals(offers.getString(R.string.msg_common_delete), dialogText());
        tapForDialog(okButton());
        assertEquals("Offer deleted", dialogText());
        pressOk();
        // The offer must be gone both from the list already shown and from a freshly opened one.
        assertNull(row(list, qty + " "));
        assertNull(row(openTile(d, 1).findViewById(R.id.offertosell_recyclerview), qty + " "));
    }

    /** Picks the offer's valid-till date in the app's date picker, days from today. */
    private static void setValidTill(Activity add, int days) {
        // The tap on the valid-till field opens the DatePickerDialog read below.
        add.findViewById(R.id.addoffertosell_edt_offertill).performClick();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over months and years, so 25 December plus 10 days gives 4 January of
        // the next year. Calendar's zero-based month is the form DatePicker takes.
        c.add(Calendar.DATE, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(300);
    }

    @Test
    public void offerFormRefusesIncompleteInput() throws Exception {
        Activity add = open(openTile(dashboard("buyer", "buyer123"), 1).findViewById(R.id.offertosell_fbtn_add));
        View submit = add.findViewById(R.id.addoffertosell_btn_add);
        // The checks fire in a fixed order: commodity, variety, quantity (0 is refused), rate,
        // then validity date. Each step fills just enough to reach the next message.
        tapForDialog(submit);
        assertEquals("Select Commodity", dialogText());
        pick(add, R.id.addoffertosell_spnr_commodity, "Onion");
        tapForDialog(submit);
        // The variety message is built from REQUIRED_PREFIX, REQUIRED_SUFFIX and the variety
        // label.
        assertEquals(AppConstants.REQUIRED_PREFIX + AppConstants.REQUIRED_SUFFIX + add.getString(R.string.addcommodity_variety), dialogText());
        pick(add, R.id.addoffertosell_spnr_variety, "Red");
        type(add, R.id.addoffertosell_edt_qty, "0");
        tapForDialog(submit);
        assertEquals(add.getString(R.string.validation_enter_offer_qty), dialogText());
        type(add, R.id.addoffertosell_edt_qty, "12");
        tapForDialog(submit);
        assertEquals(add.getString(R.string.validation_enter_offer_rate_quintal), dialogText());
        type(add, R.id.addoffertosell_edt_rate, "1500");
        tapForDialog(submit);
        assertEquals(add.getString(R.string.validation_select_offer_validity), dialogText());
        // The date picker offers no day before today.
        add.findViewById(R.id.addoffertosell_edt_offertill).performClick();
        long minDate = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate();
        // The picker's minimum date must be within 60 s of now.
        assertTrue(Math.abs(System.currentTimeMillis() - minDate) < 60_000);
    }

    /** In the language chosen in Settings, a mango offer is counted in dozens and asks for a rate per kg. */
    @Test
    public void mangoOfferTakesItsUnitAndRateMessageInEachLanguage() throws Exception {
        // Each row holds the commodity, the variety and the expected unit label; the second row is
        // in the app's other language.
        String[][] languages = {{"Mango", "Alphonso", "DOZEN"}, {"आंबा", "हापूस", "डझन"}};
        for (int l = 0; l < languages.length; l++) {
            MainActivity main = driver.startToMainScreen();
            GuestMenuTest.openSideMenu(main);
            main.mainMenu.getHeaderView().findViewById(R.id.btnSettings).performClick();
            CompoundButton english = driver.followNext(5000).findViewById(R.id.setting_switch);
            // The first click always toggles the switch, and a second one follows only if its
            // state is wrong. The switch ends checked for the first row and unchecked for the
            // second; for example, starting checked with l = 0, it goes unchecked, then back to
            // checked.
            english.performClick();
            if (english.isChecked() != (l == 0)) english.performClick();
            AppDriver.settle(300);

            Activity add = open(openTile(dashboard("seller", "seller123"), 1).findViewById(R.id.offertosell_fbtn_add));
            pick(add, R.id.addoffertosell_spnr_commodity, languages[l][0]);
            pick(add, R.id.addoffertosell_spnr_variety, languages[l][1]);
            assertEquals(languages[l][2], ((TextView) add.findViewById(R.id.addoffertosell_edt_unit)).getText().toString());
            type(add, R.id.addoffertosell_edt_qty, "12");
            tapForDialog(add.findViewById(R.id.addoffertosell_btn_add));
            // With a quantity but no rate, a mango offer asks for a rate per kg rather than per
            // quintal.
            assertEquals(add.getString(R.string.validation_enter_offer_rate_kg), dialogText());
        }
    }

    @Test
    public void sellersOfMyCommodity() throws Exception {
        Activity sellers = openTile(dashboard("buyer", "buyer123"), 2);
        // For a buyer, tile 2 is the seller-details screen, titled with menu_sellerdetail.
        assertEquals(sellers.getString(R.string.menu_sellerdetail), sellers.getTitle().toString());
        pick(sellers, R.id.commoditybs_spnr_name, "Mango");
        // Picking a commodity starts a load, so its wait dialog is waited out before rows are
        // read.
        settleLoaded();
        RecyclerView list = sellers.findViewById(R.id.commodityoffer_bsdetail_recyclerview);
        Activity detail = open(row(list, "Alphonso"));
        assertEquals(1, detail.getIntent().getIntExtra(AppConstants.OFFER_ID, 0));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Sunita Jadhav"));
    }

    /** The day cells of the harvest calendar. */
    private static List<CalendarCellView> cells(Activity a) {
        List<CalendarCellView> out = new ArrayList<>();
        collect(a.findViewById(R.id.mgt_harvestchart_calendarview), out);
        return out;
    }

    private static void collect(View v, List<CalendarCellView> out) {
        // The else means a CalendarCellView's own children are not searched further. Other groups
        // are walked depth-first, giving the cells in layout order.
        if (v instanceof CalendarCellView) out.add((CalendarCellView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
