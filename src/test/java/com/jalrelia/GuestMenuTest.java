/*
 * Exercises the main screen's side menu as a guest: its rows, the sub-menus some rows open, the
 * HTML information pages, search, the language and theme settings, and manual sync. The static
 * helpers here (openSideMenu, tapRow, rowText, find, findText, dialogMessage, openSync) are also
 * imported by GuestNoticesTest, so a change to them affects both. Both menus are DialogPlus
 * dialogs held by MainActivity as mainMenu and nestedMenu. A row is tapped by building its view
 * from the adapter and passing it to performItemClick, then idling the main looper past the delay
 * before a sub-menu opens. Page content is read from the data of the WebView's last
 * loadDataWithBaseURL call.
 */
package com.jalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.activity.CommonWebViewActivity;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.SearchMenuActivity;
import com.jalrelia.activity.SyncActivity;
import com.jalrelia.activity.UserLogin;
import com.jalrelia.activity.WebViewActivity;
import com.orhanobut.dialogplus.DialogPlus;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;

/** Side menu, information pages, search, settings and sync, as a guest from the main screen. */
@RunWith(JalreliaTestRunner.class)
public class GuestMenuTest {

    private final AppDriver driver = new AppDriver();

    /** Taps the toolbar's navigation icon and returns the list of the side menu it opens. */
    static AbsListView openSideMenu(MainActivity main) {
        // Every ImageButton child of the toolbar is clicked; the navigation icon is expected to be
        // one of them.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppDriver.settle(300);
        // The menu list is the first AbsListView found depth-first in the menu's holder view. The
        // result is null if the menu holds none.
        return find(main.mainMenu.getHolderView(), AbsListView.class);
    }

    /** A row's text; a sub-menu's list holds its header as row 0. */
    static String rowText(AbsListView list, int position) {
        // Header rows are skipped by adding their count. For example, in a ListView with one
        // header, position 0 reads adapter index 1. getView with a null convertView builds a fresh
        // row, so rows that are off screen can be read as well.
        int p = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        return find(list.getAdapter().getView(p, null, list), TextView.class).getText().toString();
    }

    static void tapRow(AbsListView list, int position) {
        int p = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        // The click gets a freshly built row view, with both the position and the id set to the
        // adapter index p.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // sub-menus open 500 ms later
        AppDriver.settle(300);
    }

    /** The message of the dialog shown last (the app's dialogs are AndroidX alert dialogs). */
    static String dialogMessage() {
        // Unlike GuestApmcTest's version, this neither asserts that the dialog is showing nor
        // dismisses it. Callers dismiss it themselves, as the sync test does.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Searches depth-first, testing the root before its children and the children in order. The
     * first match is returned, or null when there is none.
     */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        // contentEquals needs the whole text to be equal, unlike count in GuestApmcTest, which
        // uses contains. Visibility is not checked here.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view whose background the code sets from the theme. */
    static View themed(Activity activity) {
        return find(activity.getWindow().getDecorView(), CoordinatorLayout.class);
    }

    static String html(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        // Reads the data of the last loadDataWithBaseURL call on the first WebView found. A page
        // opened with loadUrl would not be seen here.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The rows route a guest as the code says; About us, Export, Project and Scheme open their sub-menus. */
    @Test
    public void sideMenuRowsOpenTheirScreens() throws Exception {
        MainActivity main = driver.startToMainScreen();
        AbsListView menu = openSideMenu(main);
        // The menu has 12 rows, and row 7 is the FAQ. The indices used below follow this order:
        // row 3 opens login, row 10 opens DashboardClickActivity with menu id 19, rows 1, 4, 5 and
        // 6 open sub-menus, and row 0 closes the menu.
        assertEquals(12, menu.getAdapter().getCount());
        assertEquals(main.getString(R.string.menu_faq), rowText(menu, 7));

        tapRow(menu, 3);
        // getNextStartedActivity takes the queued intent off the queue, so each later check sees
        // only the starts that came after it.
        assertEquals(UserLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // openSideMenu is called again before each tap, and it returns the list of the menu now
        // showing.
        menu = openSideMenu(main);
        tapRow(menu, 10);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DashboardClickActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(19, next.getIntExtra(app.util.AppConstants.KEY_MENU_ID, 0));

        int[] subMenuRows = {1, 4, 5, 6};
        String[] firstItems = {"About us", "Export", "Projects", "Schemes"};
        for (int i = 0; i < subMenuRows.length; i++) {
            tapRow(openSideMenu(main), subMenuRows[i]);
            DialogPlus sub = main.nestedMenu;
            assertTrue(sub.isShowing());
            assertEquals(firstItems[i], rowText(find(sub.getHolderView(), AbsListView.class), 0));
            // The sub-menu is dismissed before the next row is tapped, so only the sub-menu just
            // opened is showing when nestedMenu is read.
            sub.dismiss();
        }

        menu = openSideMenu(main);
        tapRow(menu, 0);
        // Row 0 only closes the menu; this test checks no started screen for it.
        assertFalse(main.mainMenu.isShowing());
    }

    /** A sub-menu item opens CommonWebViewActivity with its English HTML, theme class swapped. */
    @Test
    public void subMenuItemShowsItsHtml() throws Exception {
        MainActivity main = driver.startToMainScreen();
        tapRow(openSideMenu(main), 4);
        tapRow(find(main.nestedMenu.getHolderView(), AbsListView.class), 0);
        Activity page = driver.followNext(5000);
        assertTrue(page instanceof CommonWebViewActivity);
        // The Export page must arrive unchanged. The About us page below must have the theme class
        // inserted in its paragraph tag.
        assertEquals("<p>Export facilities.</p>", html(page));

        tapRow(openSideMenu(main), 1);
        tapRow(find(main.nestedMenu.getHolderView(), AbsListView.class), 0);
        page = driver.followNext(5000);
        assertEquals("<p class='brunswicktheme'>The market board links farmers, markets and traders.</p>", html(page));
    }

    /** Information rows open DashboardClickActivity -> FragCommonWebView with the page from the settings table. */
    @Test
    public void informationPagesShowSettingsHtml() throws Exception {
        MainActivity main = driver.startToMainScreen();
        // Each row index is paired with the HTML expected on its page. followNext returns the
        // activity started by that row's tap.
        int[] rows = {2, 7, 9, 11};
        String[] pages = {"<p>Regulation</p>", "<p>FAQ</p>", "<p>Contact: 020-0000000</p>", "<p>Mobile policy</p>"};
        for (int i = 0; i < rows.length; i++) {
            tapRow(openSideMenu(main), rows[i]);
            Activity page = driver.followNext(5000);
            assertTrue(page instanceof DashboardClickActivity);
            assertEquals(pages[i], html(page));
        }
    }

    /** The dashboard's search action; a key lists the stand-in's matching pages, a tap opens WebViewActivity. */
    @Test
    public void searchListsMatchingPagesAndEmptyKeyFindsNothing() throws Exception {
        MainActivity main = driver.startToMainScreen();
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchMenuActivity search = (SearchMenuActivity) driver.followNext(5000);

        ((EditText) search.findViewById(R.id.edSearch)).setText("");
        search.findViewById(R.id.btnGo).performClick();
        AppDriver.settle(1500);
        RecyclerView list = search.findViewById(R.id.recycleView_search);
        // The parent of empty_tv is the container whose visibility changes between the empty and
        // non-empty results.
        View empty = (View) search.findViewById(R.id.empty_tv).getParent();
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With an empty key the list never gets an adapter, so no results are built at all.
        assertEquals(null, list.getAdapter());

        ((EditText) search.findViewById(R.id.edSearch)).setText("orchards");
        search.findViewById(R.id.btnGo).performClick();
        AppDriver.settle(1500);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // needs these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertTrue(findText(row, "How to register mango orchards") != null);
        row.findViewById(R.id.constLayout).performClick();
        Intent web = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The "URL" extra carries the page's HTML itself, not an address.
        assertEquals("<p>Register mango orchards on mango-net before export.</p>", web.getStringExtra("URL"));
    }

    /** Settings from the side menu; Marathi changes the strings and the E/M data, theme 2 the backgrounds. */
    @Test
    public void settingsSwitchLanguageAndTheme() throws Exception {
        MainActivity main = driver.startToMainScreen();
        openSideMenu(main);
        main.mainMenu.getHeaderView().findViewById(R.id.btnSettings).performClick();
        Activity settings = driver.followNext(5000);
        CompoundButton language = settings.findViewById(R.id.setting_switch);
        // The switch starts checked. The first click turns the app to Marathi, as the strings that
        // follow show, and the second click at the later step turns it back.
        assertTrue(language.isChecked());
        language.performClick();
        AppDriver.settle(300);
        assertEquals(settings.getString(R.string.lang_marathi), language.getText().toString());
        // getString on the already-open settings activity returns Marathi, so the language change
        // reaches existing activities' resources.
        assertEquals("सूचना", settings.getString(R.string.menu_notification));

        tapRow(openSideMenu(main), 1);
        AbsListView items = find(main.nestedMenu.getHolderView(), AbsListView.class);
        // The sub-menu rows and the page they open come in Marathi too, not just the resource
        // strings.
        assertEquals("आमच्याविषयी", rowText(items, 0));
        tapRow(items, 0);
        assertEquals("<p>कृषी पणन मंडळ</p>", html(driver.followNext(5000)));

        language.performClick();
        AppDriver.settle(300);
        assertEquals("Notifications", settings.getString(R.string.menu_notification));
        assertEquals("FAQs", rowText(openSideMenu(main), 7));

        // getCreatedFromResId gives the drawable the background was loaded from: green under the
        // first theme. After theme2 is chosen, only a newly opened FAQ page is checked, and it
        // must be orange.
        int green = shadowOf(themed(settings).getBackground()).getCreatedFromResId();
        assertEquals(R.drawable.bg_gradient_vertical_border_green, green);
        settings.findViewById(R.id.theme2).performClick();
        AppDriver.settle(300);
        tapRow(openSideMenu(main), 7);
        Activity faq = driver.followNext(5000);
        assertEquals(R.drawable.bg_gradient_vertical_border_orange,
                shadowOf(themed(faq).getBackground()).getCreatedFromResId());
    }

    /** Sync from Settings refills the tables its guest steps name; closing asks first. */
    @Test
    public void manualSyncRefillsTablesAndCloseAsks() throws Exception {
        MainActivity main = driver.startToMainScreen();
        // Both tables are empty before the sync, so any rows found afterwards came from the sync.
        assertEquals(0, AppUtils.getRecordCount(main, "M_CommoditiesMitaNexInfo"));
        assertEquals(0, AppUtils.getRecordCount(main, "M_Department"));
        SyncActivity sync = openSync(driver, main);
        sync.findViewById(R.id.sync_imgclose).performClick();
        assertEquals(sync.getString(R.string.msg_forceclosesync), dialogMessage());
        // The close question is dismissed without an answer. The sync keeps running, and after
        // 3000 ms it reports success and finishes.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.settle(3000);
        assertEquals(sync.getString(R.string.msg_sync_sucessfully), ShadowToast.getTextOfLatestToast());
        assertTrue(sync.isFinishing());
        assertTrue(AppUtils.getRecordCount(main, "M_CommoditiesMitaNexInfo") > 0);
        // The sync must leave exactly two departments.
        assertEquals(2, AppUtils.getRecordCount(main, "M_Department"));

        // a sync that cannot reach the server tells so instead of reporting success
        JalreliaTestRunner.standIn().setDown(true);
        try {
            // A new sync screen is opened while the server is down. It must end with the network
            // error and finish instead of reporting success.
            sync = openSync(driver, main);
            AppDriver.settle(3000);
            assertEquals(sync.getString(R.string.msg_network_error), ShadowToast.getTextOfLatestToast());
            assertTrue(sync.isFinishing());
        } finally {
            JalreliaTestRunner.standIn().setDown(false);
        }
    }

    /** For a logged-in APMC user, the sync also refills that role's tables. */
    @Test
    public void manualSyncForApmcUserRefillsItsTables() throws Exception {
        MainActivity main = driver.startToMainScreen();
        driver.logIn(true, "apmcpune", "apmc123");
        // This role table is empty before the sync and must have rows afterwards, along with the
        // commodity type table for the role.
        assertEquals(0, AppUtils.getRecordCount(main, "M_NoArrivalReasonsForAPMCUser"));
        openSync(driver, main);
        AppDriver.settle(3000);
        assertTrue(AppUtils.getRecordCount(main, "M_NoArrivalReasonsForAPMCUser") > 0);
        assertTrue(AppUtils.getRecordCount(main, "M_CommodityTypeForAPMCUser") > 0);
    }

    /** Settings (side-menu header button) -> Sync, as a user refreshes the cached lists; returns the sync screen. */
    static SyncActivity openSync(AppDriver driver, MainActivity main) throws Exception {
        openSideMenu(main);
        // Settings is reached through the button in the side menu's header, not through a menu
        // row.
        main.mainMenu.getHeaderView().findViewById(R.id.btnSettings).performClick();
        Activity settings = driver.followNext(5000);
        settings.findViewById(R.id.setting_txtSync).performClick();
        return (SyncActivity) driver.followNext(5000);
    }
}
