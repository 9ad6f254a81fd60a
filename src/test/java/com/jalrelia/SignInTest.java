/*
 * Exercises the login, registration, logout and change-password flows through the app's screens.
 * Each outcome is checked on three sides: the dialog or toast shown, the app's preferences and
 * userInfoDao, and what the local server from JalreliaTestRunner.standIn() recorded or now
 * answers. Tests reach the login screen from the main screen's side menu or its buyer/seller tile,
 * fill forms with type and pick, and confirm dialogs with ok. Server hit counts taken before and
 * after refused forms prove that those refusals never left the app. OtherUserTest also uses the
 * static helpers pick, type, text, dialogText, ok and standInGet.
 */
package com.jalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppConstants;
import app.util.AppUtils;
import com.jalrelia.activity.BuyerSellerDashboardActivity;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.SignUpActivity;
import com.jalrelia.activity.UserLogin;

/** Log in, register, log out, change password; the captcha and password rules. */
@RunWith(JalreliaTestRunner.class)
public class SignInTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void apmcUserLogsInFromMenuRow3AndGetsTheApmcMenu() throws Exception {
        MainActivity main = driver.startToMainScreen();
        // While logged out, row 3 of the side menu opens the login screen.
        menuRow(main, 3);
        UserLogin login = (UserLogin) driver.followNext(3000);
        // Reached from the menu, the login screen hides its new-user link; reached from the
        // dashboard tile, it shows it.
        assertEquals(View.GONE, login.findViewById(R.id.login_txtNewUser).getVisibility());
        submitLogin(login, "apmcpune", "apmc123", captchaOf(login));
        TextView welcome = ShadowDialog.getLatestDialog().findViewById(R.id.welcome_apmclogin_txtUSerInfoText);
        assertEquals("Please enter today's arrivals before 6 pm.", welcome.getText().toString());
        ok();
        // Confirming the welcome dialog closes the login screen.
        assertTrue(login.isFinishing());

        assertEquals("A", pref("pref_user_type"));
        assertEquals("1", pref("SP_LOGIN_USERID"));
        assertEquals("1001", pref("pref_apmc_code"));
        assertFalse(pref("pref_user_token").isEmpty());
        assertTrue((boolean) AppUtils.getPref(main, AppConstants.PREF_IS_LOGGED_IN, false));
        // The raw Email column does not hold the plain address, yet userInfoDao.getFirst reads the
        // plain one back.
        try (Cursor c = JALRELIAApp.database.rawQuery("SELECT Email FROM UserInfo", null)) {
            assertTrue(c.moveToFirst());
            assertNotEquals("apmc.pune@example.org", c.getString(0));
        }
        assertEquals("apmc.pune@example.org", ((JALRELIAApp) main.getApplication()).userInfoDao.getFirst().email);

        // Once the APMC user is logged in, the same row 3 opens the nested menu instead of the
        // login screen.
        menuRow(main, 3);
        AppDriver.settle(1000);
        assertTrue(main.nestedMenu.isShowing());
        ListView items = (ListView) main.nestedMenu.findViewById(R.id.dialogplus_list);
        // Header rows are subtracted so that only the six menu items count.
        assertEquals(6, items.getAdapter().getCount() - items.getHeaderViewsCount());
    }

    @Test
    public void sellerLogsInFromTheDashboardTileToTheBuyerSellerDashboard() throws Exception {
        MainActivity main = driver.startToMainScreen();
        tapTile(main, R.string.dashboard_buyerseller_info);
        UserLogin login = (UserLogin) driver.followNext(3000);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_txtNewUser).getVisibility());
        submitLogin(login, "seller", "seller123", captchaOf(login));
        // A seller gets a plain success dialog and then the buyer/seller dashboard, not the APMC
        // welcome.
        assertEquals("Login successful", dialogText());
        ok();
        assertTrue(driver.followNext(3000) instanceof BuyerSellerDashboardActivity);
        assertEquals("S", pref("pref_user_type"));
        assertEquals("2", pref("SP_LOGIN_USERID"));
        assertEquals("seller", pref("SP_LOGIN_USERNAME"));
        assertEquals("9800000002", ((JALRELIAApp) main.getApplication()).userInfoDao.getFirst().mobile);
    }

    @Test
    public void loginRefusesWrongCaptchaEmptyFieldsAndWrongPassword() throws Exception {
        // Started directly, with EXTRA_FROM_DASHBOARD set to false.
        UserLogin login = driver.start(UserLogin.class,
                new Intent(AppDriver.app(), UserLogin.class).putExtra(AppConstants.EXTRA_FROM_DASHBOARD, false));
        String first = captchaOf(login);
        // The captcha is six letters or digits, and tapping it draws a new one.
        assertTrue(first.matches("[A-Za-z0-9]{6}"));
        login.findViewById(R.id.txtcaptcha).performClick();
        String second = captchaOf(login);
        assertTrue(second.matches("[A-Za-z0-9]{6}"));
        assertNotEquals(first, second);

        // Login hits are counted here; every refusal up to the wrong password must leave the count
        // unchanged.
        int sent = JalreliaTestRunner.standIn().hits("login");
        // The first captcha is stale after the redraw, so it is refused with a toast.
        submitLogin(login, "buyer", "buyer123", first);
        assertEquals("WrongCaptcha", ShadowToast.getTextOfLatestToast());
        // Swapping case checks that the captcha compare is case-sensitive; an all-digit captcha
        // swaps to itself and the step is skipped.
        String swapped = swapCase(second);
        if (!swapped.equals(second)) {
            // Reset, so the toast check below sees only the new toast.
            ShadowToast.reset();
            submitLogin(login, "buyer", "buyer123", swapped);
            assertEquals("WrongCaptcha", ShadowToast.getTextOfLatestToast());
        }
        // A name of only spaces counts as an empty user name.
        submitLogin(login, "  ", "buyer123", second);
        assertEquals(login.getString(R.string.msg_login_username), dialogText());
        submitLogin(login, "buyer", "", second);
        assertEquals(login.getString(R.string.msg_login_password), dialogText());
        // None of the refusals so far reached the server.
        assertEquals(sent, JalreliaTestRunner.standIn().hits("login"));
        submitLogin(login, "buyer", "wrong-password", second);
        assertEquals("Invalid user name or password", dialogText());
        // A failed login stores no token and keeps the screen open.
        assertEquals("", pref("pref_user_token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void newBuyerRegistersThroughTheLocationCascadeAndLogsIn() throws Exception {
        MainActivity main = driver.startToMainScreen();
        tapTile(main, R.string.dashboard_buyerseller_info);
        UserLogin login = (UserLogin) driver.followNext(3000);
        login.findViewById(R.id.login_txtNewUser).performClick();
        SignUpActivity signUp = (SignUpActivity) driver.followNext(3000);

        // The time-based suffix keeps the user name new on each run against the shared server.
        String user = "w5 buyer" + (System.nanoTime() % 100000);
        signUp.findViewById(R.id.signup_radioBuyer).performClick();
        type(signUp, R.id.signup_edtName, "Kiran More");
        type(signUp, R.id.signup_edtOrg, "More Traders");
        type(signUp, R.id.signup_edtphone, "98765432");
        type(signUp, R.id.signup_edtEmail, "kiran@example.org");
        type(signUp, R.id.signup_edtUserNam, "w5 b u");
        // The user name field drops the spaces typed into it.
        assertEquals("w5bu", text(signUp, R.id.signup_edtUserNam));
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        // An eight-digit phone is refused as invalid.
        assertEquals(signUp.getString(R.string.msg_signup_validphone_error), dialogText());
        type(signUp, R.id.signup_edtphone, "9876543210");
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        // The ten-digit phone now passes, and "w5bu" is refused with the user name error.
        assertEquals(signUp.getString(R.string.msg_signup_username_error), dialogText());
        type(signUp, R.id.signup_edtUserNam, user);
        // This mirrors the field's space removal, so the name looked up on the server and used to
        // log in is the one that was sent.
        user = user.replace(" ", "");
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        // Country, then state, then taluka are demanded in turn as the cascade is filled.
        assertEquals(signUp.getString(R.string.msg_select_country), dialogText());

        pick(signUp, R.id.signup_spinCountry, "India");
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        assertEquals(signUp.getString(R.string.msg_select_state), dialogText());
        pick(signUp, R.id.signup_spinState, "Maharashtra");
        pick(signUp, R.id.signup_spinDistrict, "Pune");
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        assertEquals(signUp.getString(R.string.msg_select_Taluka), dialogText());
        pick(signUp, R.id.signup_spinTaluka, "Haveli");
        pick(signUp, R.id.signup_spinVillage, "Pune");
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        assertEquals(signUp.getString(R.string.msg_signup_termcond), dialogText());

        signUp.findViewById(R.id.signup_txtTermsCondition).performClick();
        Intent terms = shadowOf(AppDriver.app()).getNextStartedActivity();
        // The terms link opens DashboardClickActivity with 35 as its screen extra.
        assertEquals(DashboardClickActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(35, terms.getIntExtra(AppConstants.EXTRA_SCREEN, 0));

        signUp.findViewById(R.id.signup_chkTermsCondition).performClick();
        // With the box ticked, every check passes and the form is sent.
        signUp.findViewById(R.id.signup_btnSubmit).performClick();
        AppDriver.settle(1000);
        String reply = dialogText();
        assertTrue(reply, reply.startsWith("Registration successful. Your password is "));
        ok();
        assertTrue(signUp.isFinishing());
        JsonObject created = null;
        // Scans the server's Users rows for the new name; if several matched, the last one would
        // be kept.
        for (JsonElement e : JsonParser.parseString(JalreliaTestRunner.standIn().rows("Users")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("UserName").getAsString().equals(user)) created = e.getAsJsonObject();
        }
        assertNotNull(created);
        StringBuilder sent = new StringBuilder();
        for (String k : new String[]{"UserType", "Mobile", "StateCode", "DistrictCode", "TalukaCode", "VillageCode"}) {
            sent.append(created.get(k).getAsString()).append(' ');
        }
        // Each value is followed by one space, hence the trailing space in the expected string.
        assertEquals("B 9876543210 27 1 11 111 ", sent.toString());

        // The generated password is the reply's last word.
        String password = reply.substring(reply.lastIndexOf(' ') + 1);
        driver.logIn(false, user, password);
        ok();
        assertTrue(driver.followNext(3000) instanceof BuyerSellerDashboardActivity);
        assertEquals("B", pref("pref_user_type"));
        // The user info saved at login carries Pune as its city.
        assertEquals("Pune", ((JALRELIAApp) main.getApplication()).userInfoDao.getFirst().cityName);
    }

    @Test
    public void logOutFromTheMenuButtonAndFromTheDashboardTile() throws Exception {
        MainActivity main = driver.startToMainScreen();
        // logInAsApmcUser returns the session token, so the test can later check that the server
        // no longer accepts it.
        String token = logInAsApmcUser(main);
        tapNavigation(main);
        // The logout button sits in the side menu's header; the first ok confirms the logout
        // question.
        main.mainMenu.getHeaderView().findViewById(R.id.btnlogout).performClick();
        ok();
        AppDriver.settle(1000);
        assertEquals("Logged out successfully", dialogText());
        ok();
        assertLoggedOut(main, token);

        token = logInAsApmcUser(main);
        tapTile(main, R.string.dashboard_buyerseller_info);
        // While the APMC user is logged in, tapping the buyer/seller tile first asks to log out,
        // and ok agrees.
        ok();
        AppDriver.settle(1000);
        assertEquals("Logged out successfully", dialogText());
        // Checked before the last ok, which then starts the login screen.
        assertLoggedOut(main, token);
        ok();
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(UserLogin.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyerChangesPasswordAndAnExpiredSessionIsLoggedOut() throws Exception {
        // changePasswordScreen logs in and opens tile 3 of the buyer/seller dashboard.
        Activity form = changePasswordScreen("pwbuyer", "Pw@1old");
        type(form, R.id.changepass_edtoldpass, "Pw@1old");
        type(form, R.id.changepass_edtnewpass, "Pw@2new");
        type(form, R.id.changepass_edtconfirmpass, "Pw@2new");
        form.findViewById(R.id.changepass_btnSubmit).performClick();
        AppDriver.settle(1000);
        assertEquals("Password changed successfully", dialogText());
        ok();
        assertTrue(form.isFinishing());
        // The default of true makes the check fail when the flag is missing; a successful change
        // leaves the user logged out.
        assertFalse((boolean) AppUtils.getPref(form, AppConstants.PREF_IS_LOGGED_IN, true));

        driver.logIn(false, "pwbuyer", "Pw@1old");
        // The old password no longer works.
        assertEquals("Invalid user name or password", dialogText());

        form = changePasswordScreen("pwbuyer", "Pw@2new");
        standInLogin("pwbuyer", "Pw@2new");   // the same user logs in elsewhere: this session's token is dropped
        type(form, R.id.changepass_edtoldpass, "Pw@2new");
        type(form, R.id.changepass_edtnewpass, "Pw@3new");
        type(form, R.id.changepass_edtconfirmpass, "Pw@3new");
        form.findViewById(R.id.changepass_btnSubmit).performClick();
        AppDriver.settle(1000);
        // The server refuses the dropped token, and the app clears its login flag, user type and
        // stored user info.
        assertEquals("Your session has expired. Please log in again.", dialogText());
        assertFalse((boolean) AppUtils.getPref(form, AppConstants.PREF_IS_LOGGED_IN, true));
        assertEquals("", pref("pref_user_type"));
        assertEquals(null, ((JALRELIAApp) form.getApplication()).userInfoDao.getFirst());
    }

    @Test
    public void changePasswordRefusesWhatBreaksItsRules() throws Exception {
        Activity form = changePasswordScreen("buyer", "buyer123");
        // Counted before the form is tried; no refused form below may send a request.
        int sent = JalreliaTestRunner.standIn().hits("changepassword");
        View submit = form.findViewById(R.id.changepass_btnSubmit);
        submit.performClick();
        assertEquals(form.getString(R.string.msg_changepass_oldpass), dialogText());
        type(form, R.id.changepass_edtoldpass, "buyer123");
        submit.performClick();
        assertEquals(form.getString(R.string.msg_changepass_newpass), dialogText());
        // Each string lacks a lowercase letter, an uppercase letter, a digit or a symbol, or holds
        // a space; the failing string becomes the assertion's message.
        for (String bad : new String[]{"ab1@x", "AB1@X", "Abc@x", "Ab1xy", "Ab1 @x", "A1@"}) {
            type(form, R.id.changepass_edtnewpass, bad);
            submit.performClick();
            assertEquals(bad, form.getString(R.string.password_validation), dialogText());
        }
        // "Ab1@" passes the new-password rule, so the next refusal is for the empty confirm field.
        type(form, R.id.changepass_edtnewpass, "Ab1@");
        submit.performClick();
        assertEquals(form.getString(R.string.msg_changepass_confirmpass), dialogText());
        type(form, R.id.changepass_edtconfirmpass, "Ab1#");
        submit.performClick();
        assertEquals(form.getString(R.string.msg_changepass_newconfirmpassnotmatch), dialogText());
        // This differs from "Ab1@" only in case, so the match is case-sensitive.
        type(form, R.id.changepass_edtconfirmpass, "aB1@");
        submit.performClick();
        assertEquals(form.getString(R.string.msg_changepass_newconfirmpassnotmatch), dialogText());
        assertEquals(sent, JalreliaTestRunner.standIn().hits("changepassword"));
        assertFalse(form.isFinishing());
        // The refusals leave the session logged in.
        assertTrue((boolean) AppUtils.getPref(form, AppConstants.PREF_IS_LOGGED_IN, false));
    }

    // ---------------------------------------------------------------- helpers

    private static void tapNavigation(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The first ImageButton child of the toolbar is taken as the navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Opens the side menu and taps one of its rows. */
    private static void menuRow(MainActivity main, int row) {
        tapNavigation(main);
        AbsListView grid = main.mainMenu.getHolderView().findViewById(R.id.dialogplus_list);
        // performItemClick with no view, and the row as both position and id.
        grid.performItemClick(null, row, row);
        AppDriver.settle(300);
    }

    private static void tapTile(MainActivity main, int title) {
        RecyclerView tiles = main.findViewById(R.id.dashboard_recyclerview);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // Only tiles that are laid out have a holder; the others are skipped, and the search
            // fails if the tile is not among those laid out.
            RecyclerView.ViewHolder h = tiles.findViewHolderForAdapterPosition(i);
            // Tiles are tagged with their title's string resource id, boxed as an Integer, so
            // equals compares ids.
            if (h != null && Integer.valueOf(title).equals(h.itemView.getTag())) {
                h.itemView.performClick();
                AppDriver.settle(300);
                return;
            }
        }
        throw new AssertionError("no tile " + main.getString(title));
    }

    private String logInAsApmcUser(MainActivity main) throws Exception {
        menuRow(main, 3);
        UserLogin login = (UserLogin) driver.followNext(3000);
        submitLogin(login, "apmcpune", "apmc123", captchaOf(login));
        ok();
        AppDriver.settle(1000);
        assertEquals("A", pref("pref_user_type"));
        return pref("pref_user_token");
    }

    private Activity changePasswordScreen(String user, String password) throws Exception {
        driver.logIn(false, user, password);
        ok();
        BuyerSellerDashboardActivity dashboard = (BuyerSellerDashboardActivity) driver.followNext(3000);
        AppDriver.settle(500);
        RecyclerView menu = dashboard.findViewById(R.id.buyer_seller_dashboard_recyclerview);
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity form = driver.followNext(3000);
        assertTrue(form instanceof DashboardClickActivity);
        AppDriver.settle(500);
        return form;
    }

    private void assertLoggedOut(MainActivity main, String oldToken) throws Exception {
        assertFalse((boolean) AppUtils.getPref(main, AppConstants.PREF_IS_LOGGED_IN, true));
        assertEquals("", pref("pref_user_type"));
        assertEquals(null, ((JALRELIAApp) main.getApplication()).userInfoDao.getFirst());
        assertTrue(AppUtils.getRecordCount(main, "M_Country_BS", "M_Setting") > 0);
        assertTrue(standInGet("GetUnitOfDailyArrival", oldToken).contains("\"StatusCode\":401"));
    }

    /** Types into the login form and submits; a null leaves a field as it is. */
    private static void submitLogin(UserLogin login, String user, String password, String captcha) {
        if (user != null) type(login, R.id.login_edtUserName, user);
        if (password != null) type(login, R.id.login_edtPassword, password);
        if (captcha != null) type(login, R.id.edtcapctha, captcha);
        // A null user fills only the other fields and does not submit.
        if (user != null) {
            login.findViewById(R.id.login_btnSubmit).performClick();
            AppDriver.settle(1000);
        }
    }

    private static String captchaOf(UserLogin login) {
        return text(login, R.id.txtcaptcha);
    }

    /**
     * Picks a row of a dropdown the way a user does: tap the field, tap the row whose text is one of
     * the labels (English or Marathi). The row's text goes into the field, then the field's listener runs.
     */
    static void pick(Activity a, int id, String... labels) {
        AutoCompleteTextView field = a.findViewById(id);
        field.performClick();
        AppDriver.settle(200);
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new row; each row must be a TextView.
            View row = adapter.getView(i, null, (ViewGroup) field.getParent());
            String shown = ((TextView) row).getText().toString();
            if (java.util.Arrays.asList(labels).contains(shown)) {
                // A field with no item listener just takes the text; otherwise the listener is
                // called with the row's index as both position and id.
                if (field.getOnItemClickListener() == null) {
                    field.setText(shown);
                } else {
                    field.getOnItemClickListener().onItemClick(null, row, i, i);
                }
                AppDriver.settle(200);
                return;
            }
        }
        // When no row matches, the failure names the first label.
        throw new AssertionError("no " + labels[0] + " in the dropdown");
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String pref(String key) {
        return (String) AppUtils.getPref(AppDriver.app(), key, "");
    }

    static String dialogText() {
        AppDriver.settle(200);
        // Reads the most recently shown dialog; if no new one appeared, this may be an earlier
        // dialog's text, which the caller's comparison then catches.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        TextView message = d.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    static void ok() {
        // Presses the positive button of the latest dialog, which must be an androidx AlertDialog,
        // then waits again after the press.
        AppDriver.settle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(500);
    }

    private static String swapCase(String s) {
        StringBuilder b = new StringBuilder();
        // Digits and symbols come back unchanged, so "aB3x" becomes "Ab3X".
        for (char c : s.toCharArray()) b.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c));
        return b.toString();
    }

    static String standInGet(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(JalreliaTestRunner.standIn().baseUrl() + path).openConnection();
        // The session token goes in a header named token; callers look for StatusCode in the JSON
        // reply.
        c.setRequestProperty("token", token);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void standInLogin(String user, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(JalreliaTestRunner.standIn().baseUrl() + "login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is built by concatenation with no escaping, so user and password must hold
            // no quotes or backslashes.
            out.write(("{\"UserName\":\"" + user + "\",\"Password\":\"" + password + "\",\"LoginType\":\"B\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The reply must carry StatusCode 200 for the login to count.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"StatusCode\":200"));
    }
}
