/*
 * Runs the feedback form: it collects contact details, a department and a message, checks them,
 * posts them to the feedback API and shows the server's reply in the user's language. setupForm
 * routes clicks to onClick and starts a background screen-visit report. Taps on the two dropdown
 * fields rebuild their lists: fixed salutations for one, departments read from the DAO for the
 * other. A submit tap validates the fields, fills a FeedbackForm and calls submitFeedback. onClick
 * holds the mapping from each binding field to a form property, and the validation labels follow
 * the same order.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.databinding.MarketFormBinding;
import app.model.Department;
import app.model.FeedbackForm;
import app.ui.SpinnerTextAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import response.MessageResponse;

public class FeedbackFragment extends Fragment implements View.OnClickListener {

    MarketFormBinding binding;
    /**
     * Replaced in setupForm by four labels for name, email, mobile and message, matching in order
     * the four fields passed to validateFields.
     */
    String[] labels = new String[8];
    private Activity activity;
    /**
     * Set inside the response callback to the reply text in the chosen language, then reused for
     * the auth check and the dialog.
     */
    String responseMessage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        activity = getActivity();
        setupForm();
        return binding.getRoot();
    }

    private void setupForm() {

        Resources resources = activity.getResources();
        labels = new String[]{resources.getString(R.string.feedback_name),
                resources.getString(R.string.feedback_email),
                resources.getString(R.string.feedback_Mobile), resources.getString(R.string.feedback_msg)};

        getActivity().setTitle(getResources().getString(R.string.menu_feedback));

        binding.submitButton.setOnClickListener(this);
        binding.marketInput.setOnClickListener(this);
        binding.districtInput.setOnClickListener(this);
        AppUtils.setRoundedTopBackground(binding.formLayout, activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35,
                0, activity.getColor(R.color.colorPrimary));
        // Reports the screen visit in the background; the form does not wait for it.
        new FeedbackInitTask().execute();
    }

    private void setupSalutationSpinner() {

        // Initialize String Array
        String[] salutations = new String[]{
                "Mr.",
                "Dr.",
                "Miss.",
                "Ms.",
        };
        // Rebuilt on every tap of the salutation field; clicking an item writes its text back into
        // the field.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(activity, R.layout.row_dropdown, salutations);
        binding.marketInput.setAdapter(statusAdapter);
        binding.marketInput.setSelection(0);
        binding.marketInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                binding.marketInput.setText(salutations[i]);
            }
        });
    }

    private void submitFeedback(FeedbackForm feedbackForm) {

        // Without network the method returns before any progress or request starts.
        if (!AppUtils.isNetworkAvailable(activity))
            return;

        AppUtils.initProgress(activity);
        ApiClient.getApi().addFeedback(feedbackForm).enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {

                AppUtils.dismissProgress();

                // handleResponse turns the Retrofit response into a MessageResponse, and the
                // language branch then reads message or messageM from it.
                MessageResponse responseData = AppUtils.handleResponse(response, MessageResponse.class);

                // The primary language, which is also the default, uses message; any other stored
                // value uses messageM.
                if ((int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_PRIMARY) == AppConstants.LANGUAGE_PRIMARY) {
                    responseMessage = responseData.message;
                } else {
                    responseMessage = responseData.messageM;
                }

                // When handleAuthResponse returns true it has handled the reply, and the result
                // dialog and field reset are skipped.
                if (AppUtils.handleAuthResponse(activity, responseMessage, responseData.statusCode, true))
                    return;

                AppUtils.showDialog(activity, "", responseMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the dialog clears the eight text fields. The salutation field
                        // and the department hint keep their values, and with the department text
                        // cleared the next submit stops at the department check until one is
                        // picked again.
                        binding.pinEdit.setText("");
                        binding.stateEdit.setText("");
                        binding.phoneEdit.setText("");
                        binding.nameEdit.setText("");
                        binding.cityEdit.setText("");
                        binding.addressEdit.setText("");
                        binding.districtInput.setText("");
                        binding.countryEdit.setText("");
                    }
                });
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    public void setupDepartmentSpinner() {
        // Departments are reread from the DAO on each tap, and the dropdown opens only when at
        // least one exists.
        ArrayList<Department> departments = ((JALRELIAApp) activity.getApplicationContext()).departmentDao.getAll();
        SpinnerTextAdapter aa = new SpinnerTextAdapter(activity, R.layout.row_dropdown, departments);
        binding.districtInput.setAdapter(aa);
        binding.districtInput.setSelection(0);
        binding.districtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The label is shown as text and the value is kept in the hint, which onClick
                // later sends as departmentEmail.
                binding.districtInput.setText(aa.getLabelAt(i));
                binding.districtInput.setHint(aa.getValueAt(i));
            }
        });

        if (departments != null && departments.size() > 0)
            binding.districtInput.showDropDown();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding, so only the three wired views are
        // handled.
        if (v == binding.districtInput) {
            setupDepartmentSpinner();
        } else if (v == binding.marketInput) {
            setupSalutationSpinner();
            binding.marketInput.showDropDown();
        } else if (v == binding.submitButton) {
            // validateFields returns "valid" (in any case) on success, or else a message to show;
            // pinEdit, phoneEdit, cityEdit and countryEdit pair in order with the four labels.
            String validationStatus = AppUtils.validateFields(
                    labels, binding.pinEdit, binding.phoneEdit, binding.cityEdit, binding.countryEdit);

            if (!validationStatus.equalsIgnoreCase("valid")) {
                AppUtils.showDialog(activity, "", validationStatus, null);
                return;
            }

            // The department is checked only after field validation passes, so a missing
            // department is reported once the other fields are valid.
            if (TextUtils.isEmpty(binding.districtInput.getText())) {
                AppUtils.showDialog(activity, "", "Please Select Department", null);
                return;
            }

            // Field mapping: pinEdit gives name, phoneEdit email, cityEdit mobile, countryEdit
            // message, nameEdit address, addressEdit phoneNumber and stateEdit organization. The
            // department name comes from the field text and departmentEmail from its hint.
            FeedbackForm feedbackForm = new FeedbackForm();
            feedbackForm.address = binding.nameEdit.getText().toString();
            feedbackForm.departmentEmail = !TextUtils.isEmpty(binding.districtInput.getText()) ?
                    binding.districtInput.getHint().toString() : "";
            feedbackForm.departmentName = binding.districtInput.getText().toString();
            feedbackForm.address = binding.nameEdit.getText().toString();
            feedbackForm.email = binding.phoneEdit.getText().toString();
            feedbackForm.message = binding.countryEdit.getText().toString();
            feedbackForm.name = binding.pinEdit.getText().toString();
            feedbackForm.mobile = binding.cityEdit.getText().toString();
            feedbackForm.phoneNumber = binding.addressEdit.getText().toString();
            feedbackForm.organization = binding.stateEdit.getText().toString();

            submitFeedback(feedbackForm);
        }
    }

    /**
     * Reports the feedback screen visit off the main thread and is skipped without network. It
     * uses the activity kept in onCreateView, so it still runs if the fragment detaches meanwhile.
     */
    private class FeedbackInitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... Void) {

            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_FEEDBACK);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
