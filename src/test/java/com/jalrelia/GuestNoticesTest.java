/*
 * Covers notifications, feedback, the news gallery and circulars as a guest, reusing
 * GuestMenuTest's static helpers for the side menu, dialogs and text search. tapTile finds a
 * dashboard tile by its visible title. pickDate drives the date picker that a field opens and
 * reports the picker's earliest allowed day. shownList forces a RecyclerView to lay out rows down
 * to 4000 px so that findText can reach them, and newBadge reads the "new" marker of one row.
 * Expected dates are computed from today with day, so the expectations move with the clock.
 */
package com.jalrelia;

import static com.jalrelia.GuestMenuTest.dialogMessage;
import static com.jalrelia.GuestMenuTest.findText;
import static com.jalrelia.GuestMenuTest.openSideMenu;
import static com.jalrelia.GuestMenuTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;

/** Notifications, feedback, news gallery and circulars, as a guest from the main screen. */
@RunWith(JalreliaTestRunner.class)
public class GuestNoticesTest {

    private final AppDriver driver = new AppDriver();

    /** Taps the dashboard tile showing the given title. */
    static Activity tapTile(AppDriver driver, MainActivity main, int title) throws Exception {
        // The click listener sits on a container, so the loop climbs from the title's TextView to
        // the first ancestor that has one. If the title is not on screen, findText returns null
        // and the loop throws.
        View v = findText(main.getWindow().getDecorView(), main.getString(title));
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        return driver.followNext(5000);
    }

    static String day(int offset, String format) {
        Calendar c = Calendar.getInstance();
        // For example, day(-30, "dd/MM/yyyy") gives the date 30 days before today in that form.
        // Locale.US keeps the digits ASCII.
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat(format, Locale.US).format(c.getTime());
    }

    /** Picks a date in the date picker that tapping the field opens; returns the picker's earliest day. */
    static String pickDate(Activity screen, int field, int daysFromToday) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The minimum date is read before the picker is changed, because it is the bound the app
        // set.
        String min = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(picker.getDatePicker().getMinDate());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysFromToday);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button runs the app's date listener, which fills the field with the picked
        // day.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(200);
        return min;
    }

    static RecyclerView shownList(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Measuring at exactly 480 by 4000 px binds all rows that fit in that height, including
        // rows below the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The visibility of the "new" badge on the row of the news item. */
    static int newBadge(RecyclerView list, String news) {
        View row = findText(list, news);
        // Climbs until the parent is the list itself, which gives the row's own item view, and
        // looks for the badge only inside that row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.row_txt_NEW).getVisibility();
    }

    /** Side-menu Notifications shows page 1 of getnotifications, cached; scrolling to the end loads page 2. */
    @Test
    public void notificationsPageOnScroll() throws Exception {
        MainActivity main = driver.startToMainScreen();
        // Row 10 is the same index that GuestMenuTest expects to start DashboardClickActivity with
        // menu id 19; here it leads to the notification list.
        tapRow(openSideMenu(main), 10);
        Activity screen = driver.followNext(5000);
        AppDriver.settle(1500);
        RecyclerView list = screen.findViewById(R.id.notification_recyclerview);
        // The first page has 10 items, and all 10 are also written to the Notification table.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(10, AppUtils.getRecordCount(screen, "Notification"));

        // the user keeps scrolling at the end while page 2 is on its way: it is asked for once
        list.scrollBy(0, 10000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        AppDriver.settle(1500);
        // 12 items, both in the list and in the table, show that page 2 was added only once
        // despite the repeated scrolling.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(12, AppUtils.getRecordCount(screen, "Notification"));
        // shownList lays out the whole list, so the item after the first page can be found by its
        // text.
        assertTrue(findText(shownList(screen, R.id.notification_recyclerview), "Price bulletin 10") != null);

        // a tapped push opens the main screen on the same list
        MainActivity pushed = driver.start(MainActivity.class,
                new Intent(AppDriver.app(), MainActivity.class).putExtra("isFromNotification", true));
        AppDriver.settle(1500);
        // The screen opened from the push must show 10 items in its list.
        assertEquals(10, ((RecyclerView) pushed.findViewById(R.id.notification_recyclerview)).getAdapter().getItemCount());
    }

    /** Side-menu Feedback; a filled form is kept by the stand-in; each missing field is refused and nothing sent. */
    @Test
    public void feedbackSentAndMissingFieldsRefused() throws Exception {
        MainActivity main = driver.startToMainScreen();
        // the department list is the table a sync fills
        GuestMenuTest.openSync(driver, main);
        // The sync needs time to fill the department table before the form reads it.
        AppDriver.settle(3000);
        tapRow(openSideMenu(main), 8);
        Activity form = driver.followNext(5000);
        // A random UUID makes the name unique, so rows left from other runs cannot match it.
        String name = "Guest " + UUID.randomUUID();
        int[] fields = {R.id.feedback_edtName, R.id.feedback_edtEmail, R.id.feedback_edtMobile, R.id.feedback_edtmessage};
        int[] labels = {R.string.feedback_name, R.string.feedback_email, R.string.feedback_Mobile, R.string.feedback_msg};
        String[] values = {name, "guest@example.org", "9800000099", "Please add the onion rates."};
        AutoCompleteTextView department = form.findViewById(R.id.feedback_spnr_dprtmnt);

        // missing runs from 0 to 4. Rounds 0 to 3 blank one field; for example, round 1 blanks the
        // email and expects "Please enter " plus the email label plus ".". Round 4 fills every
        // field, but the department is cleared each round, so that round is refused for the
        // department.
        for (int missing = 0; missing <= fields.length; missing++) {
            for (int i = 0; i < fields.length; i++) {
                ((EditText) form.findViewById(fields[i])).setText(i == missing ? "" : values[i]);
            }
            department.setText("");
            form.findViewById(R.id.feedback_btnSubmit).performClick();
            AppDriver.settle(500);
            String expected = missing < fields.length
                    ? "Please enter " + form.getString(labels[missing]) + "." : "Please Select Department";
            assertEquals(expected, dialogMessage());
        }
        // No kept Feedback row contains the name, so none of the refused forms was sent.
        assertFalse(JalreliaTestRunner.standIn().rows("Feedback").contains(name));

        department.performClick();
        // Calls the item listener directly with position 1, passing null for the parent and the
        // view. The input must then read "Export cell".
        department.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("Export cell", department.getText().toString());
        form.findViewById(R.id.feedback_btnSubmit).performClick();
        AppDriver.settle(1500);
        assertEquals("Thank you for your feedback", dialogMessage());
        String kept = JalreliaTestRunner.standIn().rows("Feedback");
        // The kept row must contain the name, the mobile and the address that goes with Export
        // cell.
        assertTrue(kept.contains(name) && kept.contains("export@example.org") && kept.contains("9800000099"));
    }

    /** The News tile lists news between two dates (from-date bounded by MaxArchivalInDays); a tap opens WebViewActivity. */
    @Test
    public void newsBetweenTwoDates() throws Exception {
        MainActivity main = driver.startToMainScreen();
        Activity news = tapTile(driver, main, R.string.dashboard_news_gallery);
        AppDriver.settle(1500);
        assertEquals(1, shownList(news, R.id.newsgallery_recyclerview).getAdapter().getItemCount());
        // The default list holds one item, and its "new" badge is visible.
        assertEquals(View.VISIBLE, newBadge(shownList(news, R.id.newsgallery_recyclerview), "Onion arrivals rise"));

        // Picks 12 days ago. The from-date picker's earliest day must be today minus 30 days.
        assertEquals(day(-30, "dd/MM/yyyy"), pickDate(news, R.id.newsgalleryFromdate, -12));
        // the to-date picker starts at the from-date: a to-date before it cannot be picked
        assertEquals(day(-12, "dd/MM/yyyy"), pickDate(news, R.id.newsgalleryTodate, -1));
        news.findViewById(R.id.btnNewsgalleryGo).performClick();
        AppDriver.settle(1500);
        RecyclerView list = shownList(news, R.id.newsgallery_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        // The ranged search gives a different single item, and its "new" badge is hidden.
        assertEquals(View.GONE, newBadge(list, "Mango export season opens"));

        findText(list, "Mango export season opens").performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The "URL" extra carries the news file name.
        assertEquals("news2.pdf", web.getStringExtra("URL"));
    }

    /** The Circular tile lists circulars or other tenders by date range; a tap opens WebViewActivity. */
    @Test
    public void circularsByTypeAndDateRange() throws Exception {
        MainActivity main = driver.startToMainScreen();
        Activity circulars = tapTile(driver, main, R.string.dashboard_circular);
        AppDriver.settle(1500);
        // By default one circular is listed.
        assertEquals(1, shownList(circulars, R.id.newsgallery_recyclerview).getAdapter().getItemCount());

        // Only the from-date is changed; the to-date keeps its default, and the range then gives
        // two circulars.
        pickDate(circulars, R.id.newsgalleryFromdate, -12);
        circulars.findViewById(R.id.btnNewsgalleryGo).performClick();
        AppDriver.settle(1500);
        RecyclerView list = shownList(circulars, R.id.newsgallery_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        // Switching to Other and pressing Go again lists one tender. Its tap passes the file name
        // as "URL" and "c_other" as the title.
        circulars.findViewById(R.id.radiobtnOther).performClick();
        circulars.findViewById(R.id.btnNewsgalleryGo).performClick();
        AppDriver.settle(1500);
        list = shownList(circulars, R.id.newsgallery_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        findText(list, "Warehouse tender").performClick();
        Intent web = shadowOf(circulars).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("tender1.pdf", web.getStringExtra("URL"));
        assertEquals("c_other", web.getStringExtra("title"));
    }
}
