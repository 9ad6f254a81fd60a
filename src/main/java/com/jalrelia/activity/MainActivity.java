/*
 * Runs the app's main screen: it swaps one fragment at a time into base_framelayout according to a
 * numeric menu id, and drives a three-column grid main menu plus list-style second-level menus
 * built with DialogPlus. onCreate leads into setupToolbar, which loads the saved language, starts
 * an asynchronous config request that refreshes the stored banners, and commits the first
 * fragment; onResume commits the current menuId's fragment again when the user is logged in and no
 * sync is running. Menu taps either start DashboardClickActivity or CommonWebViewActivity with an
 * option extra, or open a second-level dialog 500 ms later. The fields menuId, menuTitle, mainMenu
 * and nestedMenu carry state between these paths, and mainMenu must already exist before any
 * header, back or logout handler uses it.
 */
package com.jalrelia.activity;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.fragment.ApmcProfileFragment;
import com.jalrelia.fragment.MitaNexInfoFragment;
import com.jalrelia.fragment.BuyersSellersListFragment;
import com.jalrelia.fragment.ChangePasswordFragment;
import com.jalrelia.fragment.CommodityDetailFragment;
import com.jalrelia.fragment.CommodityEntryFragment;
import com.jalrelia.fragment.CommodityOfferFragment;
import com.jalrelia.fragment.CommodityReportFragment;
import com.jalrelia.fragment.DailyReportFragment;
import com.jalrelia.fragment.DashboardFragment;
import com.jalrelia.fragment.FarmerProducerCompanyFragment;
import com.jalrelia.fragment.FeedbackFragment;
import com.jalrelia.fragment.FragCommonWebView;
import com.jalrelia.fragment.LocationBuyersSellersFragment;
import com.jalrelia.fragment.NoArrivalFragment;
import com.jalrelia.fragment.NotificationFragment;
import com.jalrelia.fragment.OfferToSellFragment;
import com.jalrelia.fragment.QuotesToFillFragment;
import com.jalrelia.fragment.SettingsFragment;
import com.jalrelia.fragment.StatusReportFragment;

import java.util.ArrayList;

import app.databinding.CoordinatorToolbarBinding2;
import app.model.MenuItem2;
import app.model.SelectableItem;
import app.ui.DashboardMenuAdapter;
import app.ui.NestedMenuAdapter;
import app.ui.NestedMenuAdapter2;

import api.ApiClient;

import response.AppConfigResponse;
import response.BaseResponse;

import app.util.AppConstants;
import app.util.AppUtils;

import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import locale.LocaleWrapper;

public class MainActivity extends LanguageBaseActivity {
    public static int requestCodeFirst = 1234;
    public static int requestCodeSecond = 2333;

    MainActivity currentActivity;
    Toolbar toolbar;
    TextView userNameView;
    CoordinatorToolbarBinding2 binding;
    /**
     * Set only from a RESULT_OK activity result; while true, onResume does not replace the visible
     * fragment, so a screen returning with isFromDailyArrival keeps what it left.
     */
    private boolean fromDailyArrival;
    /**
     * A non-null nestedMenu is shown again by onResume if it is hidden; it is cleared only when a
     * plain main-menu item starts DashboardClickActivity.
     */
    public DialogPlus nestedMenu, mainMenu;
    /**
     * Text for the logout result dialog; it is a field, so it keeps its last value between logout
     * calls unless one of the branches in onResponse assigns it.
     */
    String message = "";
    public FragmentTransaction fragmentTransaction;

    /**
     * Maps a main-menu grid position to the option id sent to DashboardClickActivity, for example
     * position 2 gives 11 and position 11 gives 88; positions 0, 1, 3, 4, 5 and 6 are handled
     * before the array is read, and the menu adapter must not offer more than 12 positions.
     */
    int menuIds[] = {AppConstants.DASHBOARD, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 88};
    /**
     * menuId and menuTitle are the screen currently committed by showFragment; onResume reads them
     * to rebuild that screen.
     */
    public int menuId;
    public String menuTitle;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context here makes every resource lookup, including the first layout
        // inflation, use the locale chosen by LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 404 comes from openSettings; recreate() runs attachBaseContext and onCreate
        // again, so the locale wrapper, theme background and menus are all rebuilt after settings
        // close.
        if (requestCode == 404) {
            recreate();
        } else {
            if (resultCode == RESULT_OK) {
                // Any other request that finishes with RESULT_OK overwrites the flag, so a later
                // result without the extra sets it back to false.
                fromDailyArrival = data.getBooleanExtra("isFromDailyArrival", false);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never pops the entries that showFragment
        // adds to the back stack; it always asks to exit, and only the positive button finishes
        // the activity with the slide-out animation.
        AppUtils.showConfirmDialog(this, "", getResources().getString(R.string.msg_exitapp), (dialog, which) -> {
            dialog.dismiss();
            AppUtils.finishWithSlideOut(currentActivity);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar, which passes binding.rootLayout to
        // setThemeBackground.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        currentActivity = this;
        menuId = AppConstants.DASHBOARD;
        menuTitle = getResources().getString(R.string.menu_dashboard);

        // loadInitialMenu, reached through setupToolbar below, assigns menuId and menuTitle again
        // from the isFromNotification extra before onResume reads them.
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuId = getIntent().getIntExtra("selectedMenuId", 0);
            menuTitle = getIntent().getStringExtra("selectedMenuName");
        }

        // Each creation of this screen stores false for CLEAR_USER_DATA.
        AppUtils.putPref(currentActivity, AppConstants.CLEAR_USER_DATA, false);


        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The locale is applied again on every resume, so a language changed elsewhere takes
        // effect when the user comes back.
        LanguageBaseActivity.setLocale(currentActivity, true, true);
        // Three conditions gate the reload: logged in, no sync flagged, and not returning from
        // daily arrival. On first start this runs right after loadInitialMenu committed the same
        // id, so a logged-in user gets a second transaction and back-stack entry for that screen.
        if ((boolean) AppUtils.getPref(currentActivity, AppConstants.USER_ISLOGIN, false)) {
            if (!(boolean) AppUtils.getPref(currentActivity, AppConstants.IS_SYNC_STARTED, false) &&
                    !fromDailyArrival) {
                showFragment(menuId, menuTitle);
            }
        }

        // A nested menu dismissed by a tap, as in onNestedItemSelected or
        // onCommonMenuItemSelected, is still referenced, so coming back from the screen it opened
        // shows that submenu again.
        if (nestedMenu != null) {
            if (!nestedMenu.isShowing()) nestedMenu.show();
        }


    }

    /**
     * Order matters: the language id is set before the config request and the menus read it, and
     * the toolbar views are set up before loadInitialMenu commits the first fragment.
     */
    public void setupToolbar() {
        // Language id is loaded before the config request and menus, so anything reading
        // JALRELIAApp.languageId sees the saved choice. It defaults to English.
        JALRELIAApp.languageId = (Integer) AppUtils.getPref(currentActivity, AppConstants.LANGUAGE, AppConstants.ENGLISH);
        // The request is queued asynchronously and returns at once; banner storage and the update
        // check happen later in its callback.
        fetchAppConfig();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppUtils.setThemeBackground(binding.rootLayout, currentActivity);
        toolbar.setNavigationIcon(2131231026);
        // Tapping the navigation icon builds a fresh main menu dialog each time via showMainMenu.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        userNameView = (TextView) findViewById(R.id.nav_header_main_txtUserName);

        loadInitialMenu();
    }

    private void onNavigationClick(View view) {
        showMainMenu();
    }

    private void loadInitialMenu() {
        // A notification launch opens id 19, which showFragment maps to NotificationFragment; any
        // other launch opens the dashboard.
        menuId = getIntent().getBooleanExtra("isFromNotification", false) ? 19 : AppConstants.DASHBOARD;
        menuTitle = getIntent().getBooleanExtra("isFromNotification", false) ? getResources().getString(R.string.menu_notification)
                : getResources().getString(R.string.menu_dashboard);
        showFragment(menuId, menuTitle);
        // When a sync is flagged as started, SyncActivity opens on top after the first fragment is
        // committed, and onResume skips fragment reloads while the flag stays true.
        if ((boolean) AppUtils.getPref(currentActivity, AppConstants.IS_SYNC_STARTED, false)) {
            AppUtils.openActivity(currentActivity, SyncActivity.class);
        }
    }

    private void fetchAppConfig() {
        // Without a network no request is made, so the stored banners and the installed version
        // check stay as they were.
        if (!AppUtils.isNetworkAvailable(currentActivity)) return;

        // The device's screen density code is sent as the request parameter.
        ApiClient.getApi()
                .getBanners(AppUtils.getScreenDensityCode(currentActivity))
                .enqueue(new Callback<AppConfigResponse>() {
                    @Override
                    public void onResponse(Call<AppConfigResponse> call, Response<AppConfigResponse> response) {
                        AppConfigResponse res = AppUtils.handleResponse(response, AppConfigResponse.class);
                        // When handleAuthResponse returns true the callback stops before any
                        // stored banner is touched.
                        if (AppUtils.handleAuthResponse(currentActivity, res.message, res.statusCode, true))
                            return;

                        // Banners are replaced as a whole: deleteAll then insertAll leaves only
                        // the latest server list, while a null result keeps the old rows.
                        if (res.result != null) {
                            ((JALRELIAApp) currentActivity.getApplicationContext()).dashboardBannerDao.deleteAll();
                            ((JALRELIAApp) currentActivity.getApplicationContext()).dashboardBannerDao.insertAll(res.result.banners);
                        }

                        // The update check runs only when the server sent a non-empty Android
                        // version string.
                        if (res.result != null && !TextUtils.isEmpty(res.result.androidAppVersion)) {
                            AppUtils.checkAppUpdate(currentActivity, res.result.androidAppVersion);
                        }
                    }

                    // A failed request leaves stored banners as they are and shows the user
                    // nothing.
                    @Override
                    public void onFailure(Call<AppConfigResponse> call, Throwable t) {
                        // silently ignore
                    }
                });
    }


    /**
     * Option 20 is sent with request code 404, so when DashboardClickActivity returns,
     * onActivityResult recreates this activity.
     */
    private void openSettings(View view) {
        Intent settingsIntent = new Intent(currentActivity, DashboardClickActivity.class);
        settingsIntent.putExtra(AppConstants.INTENT_DASHBOARD_OPTION, 20);
        AppUtils.startActivityForResultWithAnim(settingsIntent, 404, currentActivity);
        mainMenu.dismiss();
    }

    private void closeMainMenu(View view) {
        mainMenu.dismiss();
    }

    /**
     * Routes a tap on the grid by position: 0 closes, 1, 4, 5 and 6 open a submenu from stored
     * data, 3 is the login-gated account submenu, and every other position starts
     * DashboardClickActivity with menuIds[position].
     */
    private void onMenuItemSelected(final DashboardMenuAdapter menuAdapter, final DialogPlus dialog,
                                    Object o, View view, int i) {
        if (i == 0) {
            // Close menu.
            dialog.dismiss();
        } else if (i == 1 || i == 4 || i == 5 || i == 6) {
            // Show nested menu
            dialog.dismiss(); // close main menu
            // The Handler is created on the main thread, so the submenu is built there 500 ms
            // after the main dialog's dismiss call.
            new Handler().postDelayed(() -> {

                onMenuItemClick(i,menuAdapter);

            }, 500L);
        } else if (i == 3) {
            // Logged-in users of type A get the account submenu, other logged-in users get a
            // sign-out prompt that can log them out, and guests go to UserLogin with login status
            // true.
            Boolean isUserLogin = (Boolean) AppUtils.getPref(currentActivity, AppConstants.USER_ISLOGIN, false);
            if (isUserLogin) {
                if (isUserType("A")) {
                    dialog.dismiss(); // close main menu
                    new Handler().postDelayed(() -> onHeaderItemClick(menuAdapter,i),
                            500L);

                } else {
                    // Confirming this prompt calls logout with the main dialog, which is dismissed
                    // only after the server's reply is acknowledged.
                    showLogoutDialog("A", dialog);
                }

            } else {
                dialog.dismiss();
                Intent logoutIntent = new Intent(currentActivity, UserLogin.class);
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
            }
        } else {
            Intent intent = new Intent(currentActivity, DashboardClickActivity.class);
            intent.putExtra(AppConstants.INTENT_DASHBOARD_OPTION, menuIds[i]);

            AppUtils.startActivityWithAnim(intent, currentActivity);
            dialog.dismiss(); // close main menu
            // Clearing nestedMenu stops onResume from reopening an older submenu when the user
            // comes back from the started screen.
            nestedMenu = null;
        }
    }

    // Click listener for expand able item label
    private void onMenuItemClick(int clickedPosition, DashboardMenuAdapter adapter){
        // labelIds maps a grid position to a string resource id; that id is both the key for
        // getMenuItemsFor and the submenu heading.
        showSubMenu(adapter.labelIds[clickedPosition]);

    }

    // Click listener to for items inside expand able list
    private void onHeaderItemClick(DashboardMenuAdapter adapter, int position){
        // The same label id drives showNestedMenu; only menu_apmc_userlogin yields entries there.
        showNestedMenu(adapter.labelIds[position]);
    }

    /**
     * Return true if the logged-in user's code matches the given user type
     */
    public boolean isUserType(String userType) {
        // The comparison ignores case, so a stored code of "a" or "A" both count as type A.
        return AppUtils.getUserCode(currentActivity).equalsIgnoreCase(userType);
    }

    /**
     * Display Menu list
     */
    public void showMainMenu() {
        // Theme value 2 selects the gradient resources; any other stored value, including the
        // default 1, selects the green theme resources.
        int theme = (int) AppUtils.getPref(currentActivity, AppConstants.THEME, 1);

        final DashboardMenuAdapter menuAdapter = new DashboardMenuAdapter(currentActivity);

        // The dialog is not cancelable, so it closes only through the close or settings button,
        // position 0, or a tap that navigates elsewhere.
        mainMenu = DialogPlus.newDialog(this)
                .setHeader(R.layout.menu_header)
                .setAdapter(menuAdapter)
                .setContentHolder(new GridHolder(3))
                .setContentWidth(WRAP_CONTENT)
                .setContentHeight(WRAP_CONTENT)
                .setOverlayBackgroundResource(theme == 2 ? R.color.menu_blur_bg_gradiant_theme : R.color.menu_blur_bg_green_theme)
                .setContentBackgroundResource(theme == 2 ? R.drawable.menu_bottom_circular_theme2 : R.drawable.menu_bottom_circular_theme1)
                .setOnItemClickListener((menuFactory, menuItem, menuView, position) -> onMenuItemSelected(menuAdapter, menuFactory, menuItem, menuView, position))
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .create();

        View view = mainMenu.getHeaderView();

        // The sidemenu view gets a background that depends on theme: theme 2 uses a drawable
        // referenced by a raw id, others use rect_bottom_circular.
        View menuBackground = theme == 2 ? view.findViewById(R.id.sidemenu) : view.findViewById(R.id.sidemenu);
        menuBackground.setBackground(theme == 2 ? ResourcesCompat.getDrawable(getResources(), 2131231162, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.rect_bottom_circular, null));
        // One local variable is reused to wire the three header buttons: logout, settings and
        // close.
        View logout = view.findViewById(R.id.btnlogout);
        logout.setOnClickListener(v -> onLogoutClick(v));

        logout = view.findViewById(R.id.btnSettings);
        logout.setOnClickListener(v -> openSettings(v));

        logout = view.findViewById(R.id.btnClose);
        logout.setOnClickListener(v -> closeMainMenu(v));

        TextView guestName = (TextView) view.findViewById(R.id.guestName);

        // Logged-in users see the name from getApmcName; guests see the guest string, both inside
        // a fixed English "Welcome, %s" format.
        guestName.setText(((boolean) AppUtils.getPref(currentActivity, AppConstants.USER_ISLOGIN, false)) ?
                String.format("Welcome, %s", AppUtils.getApmcName(currentActivity)) :
                String.format("Welcome, %s", getString(R.string.guest)));

        mainMenu.show();
    }


    /**
     * Does nothing for guests; for logged-in users the "####" placeholder in msg_signout is
     * replaced by the type A label or the other user label.
     */
    private void onLogoutClick(View view) {
        if (!(boolean) AppUtils.getPref(currentActivity, AppConstants.USER_ISLOGIN, false)) return;
        String userType = AppUtils.getUserCode(currentActivity).equalsIgnoreCase("A") ?
                getResources().getString(R.string.logout_apmcUser) : getResources().getString(R.string.logout_bsUser);

        AppUtils.showConfirmDialog(currentActivity, "", getResources().getString(R.string.msg_signout).replace("####", userType),
                (dialog, which) -> {
                    // Confirming calls logout with mainMenu, which is dismissed after the user
                    // acknowledges the result dialog.
                    logout(true, "", mainMenu);
                });
    }

    /**
     * showFragment uses this when the signed-in account type does not match the requested screen;
     * the listener is empty, so confirming only closes the prompt and the user stays signed in.
     */
    public void showSignOutDialog(String type) {
        String userType = AppUtils.getUserCode(currentActivity).equalsIgnoreCase("A") ?
                getResources().getString(R.string.logout_apmcUser) : getResources().getString(R.string.logout_bsUser);

        AppUtils.showConfirmDialog(currentActivity, "", getResources().getString(R.string.msg_signout).replace("####", userType),
                (dialog, which) -> {
                });
    }

    /**
     * Same prompt text as showSignOutDialog, but confirming starts the server logout and later
     * dismisses the given dialog.
     */
    public void showLogoutDialog(String type, DialogPlus dialog) {
        String userType = AppUtils.getUserCode(currentActivity).equalsIgnoreCase("A") ?
                getResources().getString(R.string.logout_apmcUser) : getResources().getString(R.string.logout_bsUser);

        AppUtils.showConfirmDialog(currentActivity, "", getResources().getString(R.string.msg_signout).replace("####", userType),
                (dialogInterface, i) -> {
                    logout(false, type, dialog);
                });
    }

    /**
     * Offline it shows a message and returns before the progress indicator appears, so nothing
     * needs dismissing; online it sends the user token and handles the reply asynchronously.
     */
    private void logout(boolean isApmc, String type, DialogPlus dialog) {
        if (!AppUtils.isNetworkAvailable(currentActivity)) {
            AppUtils.showDialog(currentActivity, "", getString(R.string.msg_internet_unavailable), null);
            return;
        }

        AppUtils.showProgress(currentActivity);
        // Both request arguments hold the same stored user token.
        final String timeSpan = AppUtils.getUserToken(currentActivity);
        final String valueToEncrypt = AppUtils.getUserToken(currentActivity);

        ApiClient.getApi().logout(timeSpan, valueToEncrypt)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        AppUtils.dismissProgress();

                        BaseResponse res = AppUtils.handleResponse(response, BaseResponse.class);
                        // When handleAuthResponse returns true the session is cleared and the
                        // login flag set false without a result dialog, and the passed dialog is
                        // left open.
                        if (AppUtils.handleAuthResponse(currentActivity, res.message, res.statusCode, true)) {
                            AppUtils.clearSession(currentActivity);
                            AppUtils.putPref(currentActivity, AppConstants.USER_ISLOGIN, false);
                            return;
                        }

                        // The default success text is chosen only when the parsed response has no
                        // message; the body's own text then overrides it for the active language.
                        if (TextUtils.isEmpty(res.message)) {
                            message = getString(R.string.msg_logout_success);
                        }

                        // With ENGLISH stored, body.message is used; with any other language,
                        // body.messageM is used, for example a regional reply text when LANGUAGE
                        // holds the regional value.
                        if ((int) AppUtils.getPref(currentActivity, AppConstants.LANGUAGE, AppConstants.REGIONAL_LANGUAGE) == AppConstants.ENGLISH) {
                            if (response.body() != null && !TextUtils.isEmpty(response.body().message)) message = response.body().message;
                        } else {
                            if (response.body() != null && !TextUtils.isEmpty(response.body().messageM)) message = response.body().messageM;
                        }

                        // The session is cleared and the menu dismissed only when the user presses
                        // the dialog button, not when the reply arrives.
                        AppUtils.showDialog(currentActivity, "", message, (alert, which) -> {
                            AppUtils.clearSession(currentActivity);
                            AppUtils.putPref(currentActivity, AppConstants.USER_ISLOGIN, false);
                            dialog.dismiss(); // close main menu

                        });
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // On a transport failure the session and login flag are kept, so the user
                        // is still signed in.
                        AppUtils.dismissProgress();
                        AppUtils.showNetworkError(currentActivity);
                    }
                });
    }

    /**
     * Stores the id and title first, then builds one transaction that replaces base_framelayout;
     * known ids map to fixed fragments, some behind login and account-type gates, and any other id
     * falls back to FragCommonWebView.
     */
    public void showFragment(int menuId, String menuTitle) {
        this.menuId = menuId;
        this.menuTitle = menuTitle;
        // The login flag is read once per call, and the UserLogin intent is prepared up front but
        // started only by the gated branches.
        boolean login = (boolean) AppUtils.getPref(currentActivity, AppConstants.USER_ISLOGIN, false);
        Intent logoutIntent = new Intent(currentActivity, UserLogin.class);

        Fragment fragment = null;
        // A new transaction is created on each call and kept in the public field; branches that
        // return early never commit it.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (menuId == 2) {
            fragment = new MitaNexInfoFragment();
            // Only this screen is added with a tag, "FragArrivalInfo", so it can be looked up by
            // that tag later.
            fragmentTransaction.replace(R.id.base_framelayout, fragment, "FragArrivalInfo");
        } else if (menuId == AppConstants.DASHBOARD) {
            fragment = new DashboardFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 5) {
            fragment = new ApmcProfileFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 19) {
            fragment = new NotificationFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 20) {
            fragment = new SettingsFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 3) {
            fragment = new FarmerProducerCompanyFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 45) {
            fragment = new FarmerProducerCompanyFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 17) {
            fragment = new FeedbackFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 43) {
            // Ids 43, 30, 31 and 32 are for non-type-A accounts: guests go to UserLogin with
            // status false, and type A users get the sign-out prompt instead of the screen.
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, false);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }

            if (isUserType("A")) {
                showSignOutDialog("B");
                return;
            }

            fragment = new ChangePasswordFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 33) {
            // Ids 33 and 47 to 51 need a type A account: guests go to UserLogin with status true,
            // and other users get the sign-out prompt. Because menuId was already stored, a guest
            // who picks 33 and logs in as type A gets CommodityEntryFragment on the next onResume.
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }

            if (!isUserType("A")) {
                showSignOutDialog("A");
                return;
            }

            fragment = new CommodityEntryFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 47) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }

            if (!isUserType("A")) {
                showSignOutDialog("A");
                return;
            }

            fragment = new QuotesToFillFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 48) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }
            if (!isUserType("A")) {
                showSignOutDialog("A");
                return;
            }
            fragment = new NoArrivalFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 49) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }
            if (!isUserType("A")) {
                showSignOutDialog("A");
                return;
            }
            fragment = new DailyReportFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 50) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }
            if (!isUserType("A")) {
                showSignOutDialog("A");
                return;
            }
            fragment = new CommodityReportFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 51) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, true);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }
            if (!isUserType("A")) {
                showSignOutDialog("A");
                return;
            }
            fragment = new StatusReportFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == AppConstants.BS_BuyerSeller_List) {
            fragment = new BuyersSellersListFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == AppConstants.BS_ChatWithApmc) {
            fragment = new LocationBuyersSellersFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 30) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, false);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }

            if (isUserType("A")) {
                showSignOutDialog("B");
                return;
            }

            fragment = new CommodityOfferFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 31) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, false);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }

            if (isUserType("A")) {
                showSignOutDialog("B");
                return;
            }

            fragment = new OfferToSellFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if (menuId == 32) {
            if (!login) {
                logoutIntent.putExtra(AppConstants.INTENT_LOGIN_STATUS, false);
                AppUtils.startActivityWithAnim(logoutIntent, currentActivity);
                return;
            }
            if (isUserType("A")) {
                showSignOutDialog("B");
                return;
            }
            fragment = new CommodityDetailFragment();
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        } else if(menuId == 21){

            if (!login) {

                return;
            }

            String userType = AppUtils.getUserCode(currentActivity).equalsIgnoreCase("A") ?
                    getResources().getString(R.string.logout_apmcUser) : getResources().getString(R.string.logout_bsUser);

            AppUtils.showConfirmDialog(currentActivity, "", getResources().getString(R.string.msg_signout).replace("####", userType),
                    (dialog, which) -> {});
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            return;

        } else {
            // Any unmatched id, including 0 from a missing intent extra, opens a web view built
            // from the current title and id.
            fragment = new FragCommonWebView(menuTitle, menuId);
            fragmentTransaction.replace(R.id.base_framelayout, fragment);
        }

        // commitAllowingStateLoss lets this run after the state is saved, such as from onResume or
        // a delayed callback, without throwing; such a change can be lost if the activity is
        // recreated.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds the account submenu from getApmcMenuItems; unlike showSubMenu it does not check for
     * an empty list, so any title other than menu_apmc_userlogin opens an empty dialog.
     */
    private void showNestedMenu(int title) {
        int theme = (int) AppUtils.getPref(currentActivity, AppConstants.THEME, 1);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        final ArrayList<SelectableItem> apmcSelectableItems = getApmcMenuItems(title);
        final NestedMenuAdapter menuAdapter = new NestedMenuAdapter(currentActivity, apmcSelectableItems);
        // Content height is three quarters of the screen using integer division, for example 1920
        // gives 960 + 480 = 1440 and 1001 gives 500 + 250 = 750.
        final DialogPlus dialog = DialogPlus.newDialog(this).setHeader(R.layout.nested_menu_header)
                .setContentHolder(new ListHolder())
                .setContentWidth(WRAP_CONTENT)
                .setContentHeight(height / 2 + height / 4)
                .setOverlayBackgroundResource(theme == 2 ? R.color.menu_blur_bg_gradiant_theme : R.color.menu_blur_bg_green_theme)
                .setContentBackgroundResource(theme == 2 ? R.drawable.menu_bottom_circular_theme2 : R.drawable.menu_bottom_circular_theme1)
                .setAdapter(menuAdapter)
                .setOnItemClickListener((dialog1, menuItem, menuView, position) -> onNestedItemSelected(apmcSelectableItems, dialog1, menuItem, menuView, position))
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .create();
        // Keeping the dialog lets onResume re-show it and lets the back button dismiss it.
        nestedMenu = dialog;

        View view = dialog.getHeaderView();

        View menuBackground = theme == 2 ? view.findViewById(R.id.sidemenu) : view.findViewById(R.id.sidemenu);
        menuBackground.setBackground(theme == 2 ? ResourcesCompat.getDrawable(getResources(), 2131231162, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.rect_bottom_circular, null));


        View btnBackToMain = view.findViewById(R.id.btnBack);
        // Back closes this submenu and shows the existing main menu again 500 ms later.
        btnBackToMain.setOnClickListener(v -> onNestedBackClick(v));


        TextView txtTitle = (TextView) view.findViewById(R.id.txtHeading);
        // setText with an int treats title as a string resource id, so the heading is the label
        // that opened this menu.
        txtTitle.setText(title);
        dialog.show();
    }

    private void onNestedItemSelected(ArrayList<SelectableItem> apmcSelectableItems, DialogPlus dialog, Object o, View view, int i) {
        dialog.dismiss();
        Intent intent = new Intent(currentActivity, DashboardClickActivity.class);
        // The row's selectedIndex becomes the option extra, for example 33 for the commodity entry
        // row; nestedMenu is not cleared here, so it reappears on resume.
        intent.putExtra(AppConstants.INTENT_DASHBOARD_OPTION, apmcSelectableItems.get(i).selectedIndex);
        AppUtils.startActivityWithAnim(intent, currentActivity);
    }

    private void onNestedBackClick(View v) {

        // close nested-menu
        nestedMenu.dismiss();
        new Handler().postDelayed(() -> dismissMainMenu(),
                500L);
    }

    /**
     * Shows the stored main menu again; mainMenu must already have been created by showMainMenu.
     */
    private void dismissMainMenu() {
        mainMenu.show();

    }

    /**
     * Only menu_apmc_userlogin yields items: six rows in a fixed order with ids 33, 47, 48, 49, 50
     * and 51, matching the type A branches of showFragment; any other title returns an empty list.
     */
    public ArrayList<SelectableItem> getApmcMenuItems(int title) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        selectableItems.clear();
        if (title == R.string.menu_apmc_userlogin) {
            SelectableItem sel1 =
                    new SelectableItem(getResources().getString(R.string.menu_apmc_user_commodityEntry), 33);
            SelectableItem sel2 =
                    new SelectableItem(getResources().getString(R.string.menu_apmc_user_quotes_of_fill), 47);
            SelectableItem sel3 =
                    new SelectableItem(getResources().getString(R.string.menu_apmc_user_noarrival), 48);
            SelectableItem sel4 =
                    new SelectableItem(getResources().getString(R.string.menu_apmc_user_dailyreport), 49);
            SelectableItem sel5 =
                    new SelectableItem(getResources().getString(R.string.menu_apmc_user_CommodityReport), 50);
            SelectableItem sel6 =
                    new SelectableItem(getResources().getString(R.string.menu_apmc_user_statusreport), 51);
            selectableItems.clear();
            selectableItems.add(sel1);
            selectableItems.add(sel2);
            selectableItems.add(sel3);
            selectableItems.add(sel4);
            selectableItems.add(sel5);
            selectableItems.add(sel6);
        }
        return selectableItems;
    }

    /**
     * The tapped MenuItem2 is serialized with Gson into the INTENT_MENU_JSON extra, and the
     * submenu's title resource id goes into the option extra.
     */
    private void onCommonMenuItemSelected(int title, ArrayList<MenuItem2> nestedItems,
                                          DialogPlus dialog, Object o, View view, int i) {
        dialog.dismiss();
        Intent intent = new Intent(currentActivity, CommonWebViewActivity.class);
        intent.putExtra(AppConstants.INTENT_DASHBOARD_OPTION, title);
        intent.putExtra("INTENT_MENU_JSON", new Gson().toJson(nestedItems.get(i)));
        AppUtils.startActivityWithAnim(intent, currentActivity);
    }

    public void showSubMenu(int title){
        int theme = (int) AppUtils.getPref(currentActivity, AppConstants.THEME, 1);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        final ArrayList<MenuItem2> nestedItems = getMenuItemsFor(title);
        // A null or empty list means no dialog; because the main menu was dismissed before the
        // delayed call, the user then sees no menu at all.
        if (nestedItems!=null && nestedItems.size() > 0) {
            final NestedMenuAdapter2 menuAdapter = new NestedMenuAdapter2(currentActivity, nestedItems);

            // Assigning the field means onResume re-shows this submenu after CommonWebViewActivity
            // returns, since its item handler dismisses without clearing it.
            nestedMenu = DialogPlus.newDialog(this).setHeader(R.layout.nested_menu_header)
                    .setContentHolder(new ListHolder())
                    .setContentWidth(WRAP_CONTENT)
                    .setContentHeight(height / 2 + height / 4)
                    .setOverlayBackgroundResource(theme == 2 ? R.color.menu_blur_bg_gradiant_theme : R.color.menu_blur_bg_green_theme)
                    .setContentBackgroundResource(theme == 2 ? R.drawable.menu_bottom_circular_theme2 : R.drawable.menu_bottom_circular_theme1)
                    .setAdapter(menuAdapter)
                    .setOnItemClickListener((dialog, menuItem, menuView, position) -> onCommonMenuItemSelected(title, nestedItems, dialog, menuItem, menuView, position))
                    .setGravity(Gravity.TOP)
                    .setCancelable(false)
                    .create();

            View view = nestedMenu.getHeaderView();

            View menuBackground = theme == 2 ? view.findViewById(R.id.sidemenu) : view.findViewById(R.id.sidemenu);
            menuBackground.setBackground(theme == 2 ? ResourcesCompat.getDrawable(getResources(), 2131231162, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.rect_bottom_circular, null));


            View btnBackToMain = view.findViewById(R.id.btnBack);
            // Back dismisses this submenu and re-shows the main menu after 500 ms, the same as
            // onNestedBackClick.
            btnBackToMain.setOnClickListener(v -> onBackToMainClick(v));


            TextView txtTitle = (TextView) view.findViewById(R.id.txtHeading);
            txtTitle.setText(title);
            nestedMenu.show();
        }
    }

    private void onBackToMainClick(View v) {
        nestedMenu.dismiss();
        new Handler().postDelayed(() -> dismissMainMenu(),
                500L);
    }

    /**
     * Four title ids load their rows from DAOs on the application object, replacing the initial
     * list; any other title returns an empty list, and a null DAO result is caught by the check in
     * showSubMenu.
     */
    public ArrayList<MenuItem2> getMenuItemsFor(int title){
        ArrayList<MenuItem2> nestedItems = new ArrayList<>();
        nestedItems.clear();

        if (title == R.string.menu_export) {
            JALRELIAApp app = ((JALRELIAApp) getApplicationContext());
            nestedItems = app.settingExportDao.findAll();
        } else if (title == R.string.menu_project) {
            nestedItems = ((JALRELIAApp) getApplicationContext()).projectDetailDao.loadAll();
        } else if (title == R.string.menu_scheme) {
            nestedItems = ((JALRELIAApp) getApplicationContext()).schemeSettingDao.loadAll();
        }else if (title == R.string.menu_aboutus) {
            nestedItems = ((JALRELIAApp) getApplicationContext()).aboutUsDao.findAll();
        }

        return nestedItems;
    }
}
