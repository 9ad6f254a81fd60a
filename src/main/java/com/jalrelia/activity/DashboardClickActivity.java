/*
 * Shows the single screen that a dashboard menu entry asks for. onCreate inflates the layout, and
 * initUi then reads the integer menu id from the intent. A switch on that id either swaps one
 * fragment into the dashboard_click_lnrBase container or starts another activity. Ids 33 and 47 to
 * 51 first check the stored logged-in flag and the user code. A logged-out user is sent to
 * UserLogin, and a user whose code is not "A" is offered a sign-out dialog, which leads to the
 * logout API call in performLogout. The toolbar up arrow and the back key both leave through
 * finishWithSlideOut.
 */
package com.jalrelia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.mitanex.ApmcFragment;
import app.mitanex.MitaNexInfoDirectFragment;
import app.mitanex.CommodityDistrictFragment;
import app.mitanex.CommodityWiseFragment;
import app.mitanex.DistrictCommodityFragment;
import app.mitanex.PrivateMarketFragment;
import app.databinding.CoordinatorToolbarBinding;
import app.util.AppConstants;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;
import com.jalrelia.fragment.FragCommonWebView;
import com.jalrelia.fragment.SettingsFragment;
import com.jalrelia.fragment.StatusReportFragment;
import com.jalrelia.fragment.CircularFragment;
import com.jalrelia.fragment.CommodityEntryFragment;
import com.jalrelia.fragment.CommodityOfferFragment;
import com.jalrelia.fragment.CommodityReportFragment;
import com.jalrelia.fragment.DailyReportFragment;
import com.jalrelia.fragment.FarmerMarketInfoFragment;
import com.jalrelia.fragment.FeedbackFragment;
import com.jalrelia.fragment.FarmerProducerCompanyFragment;
import com.jalrelia.fragment.NotificationFragment;
import com.jalrelia.fragment.QuotesToFillFragment;
import com.jalrelia.fragment.MitaNexInfoFragment;
import com.jalrelia.fragment.ApmcProfileFragment;
import com.jalrelia.fragment.OfferToSellFragment;
import com.jalrelia.fragment.CommodityDetailFragment;
import com.jalrelia.fragment.NewsGalleryFragment;
import com.jalrelia.fragment.NoArrivalFragment;
import com.jalrelia.fragment.ChangePasswordFragment;

import java.util.Objects;

import response.BaseResponse;

import api.ApiClient;

import locale.LocaleWrapper;

public class DashboardClickActivity extends LanguageBaseActivity {
    /**
     * Assigned in onCreate before initUi runs; initUi reads the coordinator layout from it.
     */
    CoordinatorToolbarBinding binding;
    /**
     * Holds this activity so that lambdas and the anonymous Retrofit callback can pass it as a
     * Context without qualifying this.
     */
    DashboardClickActivity self;
    /**
     * Written only inside the logout callback: it takes the body's message for an APMC login type
     * and messageM for any other type, and keeps its previous value when the body is null.
     */
    String savedValue = "";

    /**
     * Wraps the incoming context with LocaleWrapper before it is attached, so that every resource
     * string looked up later by this activity comes from the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initUi, because initUi uses both binding and findViewById on views from
        // this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_click);
        self = this;
        initUi();
    }

    /**
     * In this method initialize all Ui components.<br/>
     */
    private void initUi() {
        AppUtils.setThemeBackground(binding.coordinatorLayout, self);
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was set, which guards the unchecked
        // getSupportActionBar call on the next line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow is routed through onBackPressed, so both ways out share the same slide-out
        // finish.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A missing extra gives 0, which matches no case and falls through to default. There, an
        // empty transaction is committed and the container stays blank.
        int menuItem = getIntent().getIntExtra(AppConstants.KEY_MENU_ID, 0);
        Fragment frag = null;
        switch (menuItem) {
            case 2:
                frag = new MitaNexInfoFragment();
                // The tag lets a later findFragmentByTag lookup on this fragment manager locate
                // this fragment; most other cases add their fragment without a tag.
                transaction.replace(R.id.dashboard_click_lnrBase, frag, "FragArrivalInfo");
                transaction.commit();
                break;
            case 3:
                frag = new FarmerProducerCompanyFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 4:
                // FragCommonWebView receives a title string plus the same menu id as its second
                // argument; every web-view case below follows this pattern with its own id, e.g.
                // 7, 8, 34.
                frag = new FragCommonWebView(getResources().getString(R.string.menu_kpmmagazine), 4);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 5:
                frag = new ApmcProfileFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 6:
                frag = new FarmerMarketInfoFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 7:
                frag = new FragCommonWebView(getResources().getString(R.string.dashboard_hetc), 7);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 8:
                frag = new FragCommonWebView(getResources().getString(R.string.dashboard_htc), 8);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 9:
                // getPref is given false as the default, so a missing flag counts as logged out.
                // The Boolean cast assumes the stored value is a boolean.
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, false);
                    AppUtils.startActivityWithAnim(intent, self);
                    // Both branches close this activity with a plain finish rather than
                    // finishWithSlideOut, and the transaction is never committed.
                    finish();
                } else {
                    Intent intent = new Intent(self, BuyerSellerDashboardActivity.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, false);
                    AppUtils.startActivityWithAnim(intent, self);
                    finish();
                }
                break;
            case 33:
                // A three-way gate. A logged-out user opens UserLogin with EXTRA_REQUIRES_LOGIN
                // true and this activity slides out. A logged-in user with a code other than "A"
                // gets the sign-out dialog, leaving this activity open with an empty container
                // because nothing is committed. Only code "A" gets the fragment.
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, true);
                    AppUtils.startActivityWithAnim(intent, self);
                    AppUtils.finishWithSlideOut(self);
                } else if (!isUserType("A")) {
                    showSignoutDialog("A");
                } else {
                    frag = new CommodityEntryFragment();
                    transaction.replace(R.id.dashboard_click_lnrBase, frag);
                    transaction.commit();
                }
                break;
            case 34:
                frag = new FragCommonWebView(getResources().getString(R.string.other_state_price_information), 34);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 35:
                frag = new FragCommonWebView(getResources().getString(R.string.terms_conditions), 35);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;

            case 30:
                frag = new CommodityOfferFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 31:
                frag = new OfferToSellFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 32:
                frag = new CommodityDetailFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 39:
                frag = new NewsGalleryFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 88:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_Policies), 88);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 15:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_scheme), 15);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 40:
                frag = new CircularFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;

            case 26:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_project_pcd), 26);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 27:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_project_markenet), 27);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 11:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_APMC), 11);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 45:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_GeographicalIndicationRegistrationCell), 45);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 18:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_contactus), 18);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 17:
                frag = new FeedbackFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 16:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_faq), 16);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 20:
                frag = new SettingsFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 19:
                frag = new NotificationFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 48:
                // Same gate as id 33, except that the login branch does not finish this activity,
                // so it remains on the back stack beneath UserLogin; id 51 behaves the same way.
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, true);
                    AppUtils.startActivityWithAnim(intent, self);
                } else if (!isUserType("A")) {
                    showSignoutDialog("A");
                } else {
                    frag = new NoArrivalFragment();
                    transaction.replace(R.id.dashboard_click_lnrBase, frag);
                    transaction.commit();
                }
                break;

            case 47:
                // Same gate as id 33, including the slide-out finish after starting UserLogin; ids
                // 49 and 50 repeat it with their own fragment.
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, true);
                    AppUtils.startActivityWithAnim(intent, self);
                    AppUtils.finishWithSlideOut(self);
                } else if (!isUserType("A")) {
                    showSignoutDialog("A");
                } else {
                    frag = new QuotesToFillFragment();
                    transaction.replace(R.id.dashboard_click_lnrBase, frag);
                    transaction.commit();
                }
                break;
            case 49:
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, true);
                    AppUtils.startActivityWithAnim(intent, self);
                    AppUtils.finishWithSlideOut(self);
                } else if (!isUserType("A")) {
                    showSignoutDialog("A");
                } else {
                    frag = new DailyReportFragment();
                    transaction.replace(R.id.dashboard_click_lnrBase, frag);
                    transaction.commit();
                }
                break;
            case 50:
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, true);
                    AppUtils.startActivityWithAnim(intent, self);
                    AppUtils.finishWithSlideOut(self);
                } else if (!isUserType("A")) {
                    showSignoutDialog("A");
                } else {
                    frag = new CommodityReportFragment();
                    transaction.replace(R.id.dashboard_click_lnrBase, frag);
                    transaction.commit();
                }
                break;

            case 51:
                if (!(Boolean) AppUtils.getPref(self, AppConstants.KEY_IS_LOGGED_IN, false)) {
                    Intent intent = new Intent(self, UserLogin.class);
                    intent.putExtra(AppConstants.EXTRA_REQUIRES_LOGIN, true);
                    AppUtils.startActivityWithAnim(intent, self);
                } else if (!isUserType("A")) {
                    showSignoutDialog("A");
                } else {
                    frag = new StatusReportFragment();
                    transaction.replace(R.id.dashboard_click_lnrBase, frag);
                    transaction.commit();
                }
                break;
            case 43:
                frag = new ChangePasswordFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 60:
                frag = new DistrictCommodityFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 41:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_beanexporter), 41);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 22:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_export_promotion), 22);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 24:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_export_detail_facility), 24);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 25:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_specificationofExport), 25);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 23:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_export_achievement), 23);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 42:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_exporttreatment), 42);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;

            case 54:
                // The fragment is created inline and tagged, so frag stays null for this case.
                transaction.replace(R.id.dashboard_click_lnrBase, new MitaNexInfoDirectFragment(), "fragArrivalPriceinfoDirect");
                transaction.commit();
                break;
            case 56:
                transaction.replace(R.id.dashboard_click_lnrBase, new PrivateMarketFragment(), "fragArrivalPriceinfoPrivate");
                transaction.commit();
                break;
            case 57:
                // Uses the same tag as id 56, so a lookup by that tag returns whichever of the two
                // fragments this launch added.
                transaction.replace(R.id.dashboard_click_lnrBase, new ApmcFragment(), "fragArrivalPriceinfoPrivate");
                transaction.commit();
                break;
            case 58:
                frag = new CommodityDistrictFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 59:
                frag = new CommodityWiseFragment();
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;

            case 55:
                frag = new FragCommonWebView(getResources().getString(R.string.dashboard_eauction), 55);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 52:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_objectiveofmsamb), 52);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            case 53:
                frag = new FragCommonWebView(getResources().getString(R.string.menu_aboutus_boardOfdirector), 53);
                transaction.replace(R.id.dashboard_click_lnrBase, frag);
                transaction.commit();
                break;
            default:
                // Any id without a case commits an empty transaction and leaves the container
                // blank.
                transaction.commit();
        }
    }

    /**
     * Compares the stored user code with the argument case-insensitively, so a stored "a" matches
     * "A".
     */
    public boolean isUserType(String userType) {
        if (AppUtils.getUserCode(self).equalsIgnoreCase(userType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Show dialog to sign out with confirm yes and no option.<br/>
     *
     * @param userType : user type code
     */
    public void showSignoutDialog(String userType) {
        String userName;
        if (AppUtils.getUserCode(self).equalsIgnoreCase("A")) {
            userName = getResources().getString(R.string.logout_apmcUser);
        } else {
            userName = getResources().getString(R.string.logout_bsUser);
        }
        // The "####" placeholder in msg_signout is replaced by the chosen label. Only the positive
        // button's listener is wired, and it starts the logout.
        AppUtils.showConfirmDialog(self, "", getResources().getString(R.string.msg_signout).replace("####", userName), (dialog, which) -> {
            onLogoutConfirmed(userType, dialog, which);
        });
    }

    /**
     * Delegates to onBackPressed so that the up arrow and the back key behave identically.
     */
    private void onNavigationClicked(View v) {
        onBackPressed();
    }

    private void onLogoutConfirmed(String userType, DialogInterface dialog, int which) {
        performLogout(false, userType);
    }

    /**
     * Neither skip nor userType is read inside this method; the logout depends only on the stored
     * user token.
     */
    private void performLogout(boolean skip, String userType) {
        // Without a network connection the method shows a message and returns before any progress
        // indicator is started, so there is nothing to dismiss.
        if (!AppUtils.isNetworkAvailable(self)) {
            AppUtils.showDialog(self, "", getString(R.string.msg_internet_unavailable), null);
            return;
        }
        AppUtils.initProgress(self);
        // The same stored user token is passed for both arguments of the logout call.
        ApiClient.getApi().logout(AppUtils.getUserToken(self), AppUtils.getUserToken(self)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Dismissed first, so the progress indicator closes on every response path,
                // including the early return below.
                AppUtils.dismissProgress();
                BaseResponse resp = AppUtils.handleResponse(response, BaseResponse.class);
                // When handleAuthResponse reports that it has dealt with the status itself, no
                // logout dialog is shown and the session is not cleared here.
                if (AppUtils.handleAuthResponse(self, resp.message, resp.statusCode, true)) {
                    return;
                }
                // Falls back to the local success string when the server sends an empty or null
                // message.
                String msg = TextUtils.isEmpty(resp.message) ? getString(R.string.msg_logout_success) : resp.message;
                // Login type defaults to LOGIN_TYPE_APMC when nothing is stored. The int cast
                // assumes the stored value is an integer.
                int i = (int) AppUtils.getPref(self, AppConstants.KEY_LOGIN_TYPE, AppConstants.LOGIN_TYPE_APMC);
                if (i == AppConstants.LOGIN_TYPE_APMC) {
                    if (response.body() != null) {
                        savedValue = response.body().message;
                    }
                } else {
                    if (response.body() != null) {
                        savedValue = response.body().messageM;
                    }
                }
                // The session is cleared only when the user taps the dialog's button, not as soon
                // as the response arrives.
                AppUtils.showDialog(self, "", msg, this::onLogoutOk);
            }

            // Clears the stored session before sliding this activity out, so whatever screen
            // follows sees a logged-out state.
            private void onLogoutOk(DialogInterface dialog, int which) {
                AppUtils.clearSession(self);
                AppUtils.finishWithSlideOut(self);
            }

            // On a transport failure the session is kept and the user stays logged in; only a
            // network error is shown.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(self);
            }
        });
    }

    /**
     * Runs the default back handling first and then finishWithSlideOut, so the slide-out finish
     * follows it on every back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishWithSlideOut(self);
    }
}
