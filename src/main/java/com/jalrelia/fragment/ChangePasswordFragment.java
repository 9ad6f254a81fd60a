/*
 * Lets a logged-in user change their password. initViews wires the form and starts a background
 * device-info report. onClick checks the three fields in a fixed order and, when all checks pass,
 * builds a UserProfile for changePassword. changePassword sends the profile with the user's token
 * and picks the server message in the saved language. It then either clears the fields or shows a
 * dialog whose button logs the user out and closes the screen.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.jalrelia.R;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.databinding.EntryFormBinding;
import app.model.UserProfile;
import response.BaseResponse;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {
    /**
     * Read and validated in onClick, then cleared after a successful change.
     */
    private EditText oldPasswordField, newPasswordField, confirmPasswordField;
    Button submitButton;
    Activity activity;
    EntryFormBinding binding;
    /**
     * Holds the last server message in the chosen language, which the dialog in changePassword
     * displays.
     */
    String message = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.fragment_changepassword, container, false);
        activity = getActivity();
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    public void initViews(View view) {
        // The title and the backgrounds are set before the fields are looked up and the submit
        // listener is attached.
        getActivity().setTitle(getResources().getString(R.string.menu_changePassword));
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearChangePassword);
        AppUtils.setRoundedTopBackground(binding.linearLayoutSecond, activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.btnSubmit, activity, 35, 0,
                activity.getColor(R.color.color_green));
        oldPasswordField = (EditText) view.findViewById(R.id.changepass_edtoldpass);
        newPasswordField = (EditText) view.findViewById(R.id.changepass_edtnewpass);
        confirmPasswordField = (EditText) view.findViewById(R.id.changepass_edtconfirmpass);
        submitButton = (Button) view.findViewById(R.id.changepass_btnSubmit);
        submitButton.setOnClickListener(this);
        // Reports device info off the main thread, separate from the form.
        new PasswordPreloadTask().execute();
    }

    private static final String PASSWORD_PATTERN =
            "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";

    public boolean isValidPassword(String password) {
        java.util.regex.Pattern pattern;
        java.util.regex.Matcher matcher;
        // The pattern is compiled again on each call, and matches() must cover the whole string.
        pattern = java.util.regex.Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public void changePassword(UserProfile user) {
        // Both callbacks dismiss this dialog first.
        AppUtils.initProgress(activity);
        final Call<BaseResponse> v = ApiClient.getApi()
                .changePassword(AppUtils.getUserToken(activity), user);
        v.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                AppUtils.dismissProgress();
                BaseResponse mspInfo = AppUtils.handleResponse(response, BaseResponse.class);
                // The saved language decides which text is used: message for the default language,
                // messageM for any other.
                int lang = (int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_DEFAULT);
                // Pick the message text that matches the selected language
                if (lang == AppConstants.LANGUAGE_DEFAULT) {
                    message = mspInfo.message;
                } else {
                    message = mspInfo.messageM;
                }
                // A true result clears all three fields. Otherwise a dialog shows the message, and
                // its button stores logged-out in the preferences and finishes the activity.
                if (AppUtils.handleAuthResponse(activity, message, mspInfo.statusCode, true)) {
                    newPasswordField.setText("");
                    confirmPasswordField.setText("");
                    oldPasswordField.setText("");
                } else {
                    AppUtils.showDialog(activity, "", message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtils.putPref(activity, AppConstants.PREF_LOGGED_IN, false);
                            AppUtils.finishWithSlideOut(activity);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checks run in this order and stop at the first failure. For example, new "Ab@12"
        // with confirm "Ab@13" passes the pattern but fails the match, so the mismatch dialog
        // appears.
        if (v == submitButton) {
            if (TextUtils.isEmpty(oldPasswordField.getText())) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_changepass_oldpass), null);
            } else if (TextUtils.isEmpty(newPasswordField.getText())) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_changepass_newpass), null);
            } else if (!isValidPassword(newPasswordField.getText().toString())) {
                AppUtils.showDialog(activity, "",
                        getResources().getString(R.string.password_validation), null);
            } else if (TextUtils.isEmpty(confirmPasswordField.getText())) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_changepass_confirmpass), null);
            } else if (newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                UserProfile user = new UserProfile();
                user.userType = AppUtils.getUserCode(activity);
                // The username comes from the saved "SP_LOGIN_USERNAME" preference, or is empty
                // when it is not set.
                user.userName = (String) AppUtils.getPref(getActivity(), "SP_LOGIN_USERNAME", "");
                user.oldPassword = oldPasswordField.getText().toString().trim();
                user.newPassword = newPasswordField.getText().toString().trim();
                changePassword(user);
            } else {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_changepass_newconfirmpassnotmatch), null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private class PasswordPreloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Sends the device-info report only when the network is available.
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.CHANGE_PASSWORD);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void arg) {
            super.onPostExecute(arg);
        }
    }
}
