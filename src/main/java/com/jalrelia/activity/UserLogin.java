/*
 * Login screen that checks a locally generated captcha, posts the credentials and stores the
 * returned user data. The EXTRA_APMC_LOGIN extra sets the login type to "A" or "B", and that type
 * picks both the toolbar title and the path taken after a successful reply. Both paths replace the
 * user info table and save the token, user id, APMC code and user type in prefs. An "A" user then
 * sees a welcome dialog, and its OK button loads daily arrival units before finishing with
 * RESULT_OK. A "B" user sees the server message, and its OK button opens the buyer/seller
 * dashboard and finishes.
 */
package com.jalrelia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import api.ApiClient;

import app.databinding.SearchFormBinding;

import locale.LocaleWrapper;

import app.model.UserProfile;

import request.LoginRequest;

import app.util.AppConstants;
import app.util.AppUtils;

import response.ItemsResponse;
import response.UserProfileListResponse;

/**
 * Activity for User login.
 *
 */
public class UserLogin extends AppCompatActivity implements View.OnClickListener {
	/**
	 * The typed text is compared with captcha exactly: case-sensitive and not trimmed.
	 */
	EditText captchaField;
	private UserLogin activity;
	private TextView newUserTextView;
	private EditText usernameField;
	private EditText passwordField;
	Button loginButton;
	TextView forgotTextView;
	/**
	 * Either "A" or "B". It is sent in the login request and picks the post-login path.
	 */
	private String loginType;
	private boolean apmcLogin;
	/**
	 * The captcha the user must type. It is replaced each time statusText is tapped.
	 */
	String captcha = "";
	private String tag = "USER-LOGIN";
	SearchFormBinding binding;
	/**
	 * title is set by setToolbarTitle and read by ScreenLogTask. dialogMessage holds the
	 * buyer/seller success message, while validateInputs and performLogin use locals of the same
	 * name.
	 */
	String title, dialogMessage = "";

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Providing a reference to the activity
		activity = this;
		binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
		initViews();
	}

	/**
	 * The captcha is generated before the login type is known, and the screen log starts last so
	 * that title is already set.
	 */
	private void initViews() {
		//Color Handled
		AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35, 0,activity.getColor(R.color.colorPrimary));
		AppUtils.setWhiteBackground(binding.footerLayout, activity, 0, 0,activity.getColor(R.color.reyclerview_cell_bg));
		// Initializing views
		usernameField = (EditText) findViewById(R.id.login_edtUserName);
		passwordField = (EditText) findViewById(R.id.login_edtPassword);
		forgotTextView = (TextView) findViewById(R.id.login_txtForgot);
		newUserTextView = (TextView) findViewById(R.id.login_txtNewUser);
		forgotTextView.setOnClickListener(activity);
		newUserTextView.setOnClickListener(activity);
		loginButton = (Button) findViewById(R.id.login_btnSubmit);
		loginButton.setOnClickListener(this);
		binding.statusText.setOnClickListener(this);
		captchaField = (EditText) findViewById(R.id.edtcapctha);
		TextView textView = (TextView) findViewById(R.id.txtcaptcha);
		captcha = generateCaptcha();
		textView.setText(captcha);

		// A missing extra defaults to false, which selects the buyer/seller login.
		apmcLogin = getIntent().getBooleanExtra(AppConstants.EXTRA_APMC_LOGIN, false);

		// Set type of login
		if (apmcLogin) {
			newUserTextView.setVisibility(View.GONE);
			loginType = "A";
			setToolbarTitle(getResources().getString(R.string.menu_apmc_userlogin));
		} else {
			setToolbarTitle(getResources().getString(R.string.menu_buyerseller_info));
			loginType = "B";
		}
		AppUtils.setThemeBackground(binding.headerLayout,activity);

		new ScreenLogTask().execute(null, null, null);
	}

	/**
	 * Picks 6 characters at random from a 61-character alphabet: 26 uppercase letters, 10 digits
	 * and 25 lowercase letters. Math.random() is below 1, so each index falls in 0..60. For
	 * example, 0.5 × 61 = 30.5 truncates to 30, which is '4' (indexes 26 to 35 hold '0' to '9').
	 */
	static String generateCaptcha() {
		int numberofCharForString = 6;
		String resultStr = "";
		String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz";
		StringBuilder sb = new StringBuilder(numberofCharForString);
		for (int i = 0; i < numberofCharForString; i++) {
			int ch = (int) (ALPHA_NUMERIC_STRING.length() * Math.random());
			sb.append(ALPHA_NUMERIC_STRING.charAt(ch));
		}
		resultStr = sb.toString();
		return resultStr;
	}

	@Override
	public void onClick(View v) {
		// The view is matched by identity against the stored widgets. The forgot link is matched
		// but does nothing.
		if (v == forgotTextView) {
			// The forgot link has no action
		} else if (v == newUserTextView) {//Only for buy sell
			AppUtils.openActivity(activity, SignUpActivity.class);
		} else if (v == loginButton) {
			String username = usernameField.getText().toString().trim();
			String password = passwordField.getText().toString().trim();
			if (validateInputs(username, password)) {
				// The login request is sent only after both the field check and the captcha match
				// pass.
				if (captcha.equals(captchaField.getText().toString())) {
					performLogin();
				} else {
					Toast.makeText(this, "WrongCaptcha", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v == binding.statusText) {
			// The new captcha is shown in statusText itself, the view that was tapped.
			captcha = generateCaptcha();
			binding.statusText.setText(captcha);
		}
	}

	/**
	 * Checks the username first, so at most one dialog is shown. Because the caller trims, input
	 * made only of spaces counts as empty.
	 */
	private boolean validateInputs(String username, String password) {
		boolean flag = true;
		String dialogMessage = "";
		if (TextUtils.isEmpty(username)) { //validation for username
			flag = false;
			dialogMessage = getString(R.string.msg_login_username);
			AppUtils.showDialog(activity, "", dialogMessage, null);
		} else if (TextUtils.isEmpty(password)) { //validation for password
			flag = false;
			dialogMessage = getString(R.string.msg_login_password);
			AppUtils.showDialog(activity, "", dialogMessage, null);
		}
		return flag;
	}

	/**
	 * Runs when the APMC welcome dialog's OK is pressed, and only then does the daily-arrival
	 * fetch start.
	 */
	private void onWelcomeDismissed(DialogInterface dialog, int which) {
		dialog.dismiss();
		loadUserProfile();
	}

	/**
	 * Success and failure both mark the user logged in and finish with RESULT_OK, except a rejected
	 * session (401). The profile table is replaced only when the result is non-empty.
	 */
	private void loadUserProfile() {
		AppUtils.initProgress(activity);
		// Uses the token stored by performLogin just before the welcome dialog.
		ApiClient.getApi().getUnitOfDailyArrival(AppUtils.getUserToken(activity)).enqueue(new Callback<ItemsResponse>() {
			@Override
			public void onResponse(Call<ItemsResponse> call, Response<ItemsResponse> response) {
				ItemsResponse userProfileResponse = AppUtils.handleResponse(response, ItemsResponse.class);
				if (AppUtils.handleAuthResponse(activity, userProfileResponse.message, userProfileResponse.statusCode, true)) {
					AppUtils.dismissProgress();
					if (userProfileResponse.statusCode == 401) return;
				} else {
					AppUtils.dismissProgress();
					if (userProfileResponse.result != null && userProfileResponse.result.size() > 0) {
						((JALRELIAApp) activity.getApplicationContext()).unitDailyArrivalDao.deleteAll();
						((JALRELIAApp) activity.getApplicationContext()).unitDailyArrivalDao.insertAll(userProfileResponse.result);
					}
				}
				AppUtils.putPref(activity, AppConstants.PREF_IS_LOGGED_IN, true);
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(Call<ItemsResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.putPref(activity, AppConstants.PREF_IS_LOGGED_IN, true);
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	private void performLogin() {
		if (!AppUtils.isNetworkAvailable(activity)) {
			String dialogMessage = getResources().getString(R.string.msg_internet_unavailable);
			AppUtils.showDialog(activity, "", dialogMessage, null);
			return;
		}

		AppUtils.initProgress(activity);
		LoginRequest loginRequest = new LoginRequest();
		// The request carries the untrimmed field text, while validation checked the trimmed
		// values.
		loginRequest.userName = usernameField.getText().toString();
		loginRequest.password = passwordField.getText().toString();
		loginRequest.loginType = loginType;

		Callback<UserProfileListResponse> responseCallback = new Callback<UserProfileListResponse>() {
			@Override
			public void onResponse(Call<UserProfileListResponse> call, Response<UserProfileListResponse> res) {
				// The progress is dismissed before parsing, so every return below leaves the
				// screen usable.
				AppUtils.dismissProgress();
				UserProfileListResponse response = AppUtils.handleResponse(res, UserProfileListResponse.class);
				if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {
					return;
				} else {
					// A missing or empty result shows the server message and keeps the user on the
					// screen, with nothing stored.
					if (res.body() == null || res.body().result == null || res.body().result.isEmpty()) {
						AppUtils.showDialog(activity, "", response.message, null);
						return;
					}
					// An APMC user whose first profile has infoFlag "0" only sees infoFlagMessage.
					// No data or token is saved and the screen stays open.
					if (loginType.equalsIgnoreCase("A") && res.body().result.get(0) != null && res.body().result.get(0).infoFlag.equalsIgnoreCase("0")) {
						AppUtils.showDialog(activity, "", res.body().result.get(0).infoFlagMessage, null);
					} else {
						((JALRELIAApp) getApplicationContext()).userInfoDao.deleteAll();
						if (res.body() != null) {
							((JALRELIAApp) getApplicationContext()).userInfoDao.insertAll(res.body().result);
						}
						AppUtils.putPref(activity, "pref_user_token", response.result.get(0).userToken);
						// A user id whose string form carries ".0" has it removed, for example
						// "123.0" becomes "123".
						if (response.result.get(0).userId.toString().contains(".0")) {
							String userid = response.result.get(0).userId.toString().replace(".0", "");
							AppUtils.putPref(activity, "SP_LOGIN_USERID", userid);
						} else {
							AppUtils.putPref(activity, "SP_LOGIN_USERID", response.result.get(0).userId.toString());
						}
						AppUtils.putPref(activity, AppConstants.PREF_USER_INFO, response.result.get(0).apmcInfoUrl);
						AppUtils.putPref(activity, "pref_apmc_code", response.result.get(0).apmcCode);
						AppUtils.putPref(activity, "pref_user_type", response.result.get(0).userType);
						AppUtils.putPref(activity, "SP_LOGIN_USERNAME", usernameField.getText().toString());
						if (loginType.equalsIgnoreCase("A")) {

							showWelcomeDialog(response.result.get(0));
						} else {
							// The default language shows message, and any other language shows
							// messageM.
							if ((int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_DEFAULT) == AppConstants.LANGUAGE_DEFAULT) {
								dialogMessage = res.body().message;
							} else {
								dialogMessage = res.body().messageM;
							}
							DialogInterface.OnClickListener onClickListener = (dialog, which) -> onLoginDialogOk(dialog, which);
							AppUtils.showDialog(activity, "", dialogMessage, onClickListener);
						}
					}
				}
			}

			// Marks the user logged in and, for a non-"A" type, opens the dashboard before
			// finishing with RESULT_OK.
			private void onLoginDialogOk(DialogInterface dialog, int which) {
				AppUtils.putPref(activity, AppConstants.PREF_IS_LOGGED_IN, true);
				if (!loginType.equalsIgnoreCase("A")) {
					AppUtils.openActivity(activity, BuyerSellerDashboardActivity.class);
				}
				setResult(RESULT_OK);
				AppUtils.finishWithSlideOut(activity);
			}

			@Override
			public void onFailure(Call<UserProfileListResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				// A transport failure shows the network error and keeps the login screen open.
				AppUtils.showNetworkError(activity);
			}
		};
		ApiClient.getApi().login(loginRequest).enqueue(responseCallback);
	}

	/**
	 * Besides setting up the toolbar with an up button, it stores the title that ScreenLogTask
	 * sends.
	 */
	public void setToolbarTitle(String toolbarTitle) {
		AppBarLayout layout1 = (AppBarLayout) findViewById(R.id.login_toolbar);
		Toolbar miToolbar = (Toolbar) layout1.findViewById(R.id.toolbar_common);
		miToolbar.setTitle(toolbarTitle);
		setSupportActionBar(miToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		title = toolbarTitle;
	}

	/**
	 * Fills the four welcome texts from the first profile. The OK button leads to
	 * onWelcomeDismissed and so to loadUserProfile.
	 */
	public void showWelcomeDialog(UserProfile result) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_welcome_apmclogin, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);
		TextView txtUSerInfoHeader = (TextView) view.findViewById(R.id.welcome_apmclogin_txtUSerInfoHeader);
		TextView txtSign1 = (TextView) view.findViewById(R.id.welcome_apmclogin_txtSign1);
		TextView txtSign2 = (TextView) view.findViewById(R.id.welcome_apmclogin_txtSign2);
		TextView txtUSerInfoText = (TextView) view.findViewById(R.id.welcome_apmclogin_txtUSerInfoText);
		txtUSerInfoHeader.setText(result.apmcUserInfoHeader);
		txtSign1.setText(result.apmcUserInfoSign1);
		txtSign2.setText(result.apmcUserInfoSign2);
		txtUSerInfoText.setText(result.apmcUserInfoText);
		builder.setPositiveButton(getResources().getString(R.string.common_ok), (dialog, which) -> onWelcomeDismissed(dialog, which));
		builder.create().show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes the screen with the slide-out transition.
		if (item.getItemId() == android.R.id.home) {
			AppUtils.finishWithSlideOut(this);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sends device info tagged with the toolbar title off the main thread, and skips it when
	 * offline.
	 */
	private class ScreenLogTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			if (!AppUtils.isNetworkAvailable(activity)) {//If network is not available
				return null;
			}
			AppUtils.sendDeviceInfo(activity, title);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}

	}

}
