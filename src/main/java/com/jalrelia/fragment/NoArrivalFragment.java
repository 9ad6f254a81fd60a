/*
 * Lets the user record one no-arrival entry (a date and a reason) for the user's apmcCode, and
 * delete it again. onCreateView inflates the binding and stores the activity. setupViews then
 * wires the listeners and fills the reason dropdown from the local reason table, downloading the
 * table first when it has no rows. It also starts a background device-info task. A successful
 * submit saves the entry's date, reason code and server id in preferences under the "noArrival"
 * keys. setupDropdown reads those keys to show the saved row, and a successful delete resets them.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.ui.ItemDropdownAdapter;
import api.ApiClient;
import app.databinding.NoArrivalBinding;
import app.model.NoArrivalReason;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import request.NoArrivalRequest;
import response.ItemsWithMessageResponse;
import response.ItemsWithMessageResponse;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

public class NoArrivalFragment extends Fragment {
    NoArrivalBinding binding;
    Activity activity;
    /**
     * Localized server message from the latest submit or delete response, picked by the language
     * preference.
     */
    String message = "";
    /**
     * Replaced on each tap of the date field; dateSetListener writes the picked day into it.
     */
    Calendar calendar;
    /**
     * Backing list of the dropdown adapter, rebuilt from the reason DAO each time setupDropdown
     * runs.
     */
    ArrayList<NoArrivalReason> reasons;
    ItemDropdownAdapter reasonAdapter;

    private void setupViews() {
        getActivity().setTitle(getResources().getString(R.string.menu_apmc_user_noarrival));

        AppUtils.setRoundedTopBackground(binding.linearLayout, activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));

        AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35, 0,
                activity.getColor(R.color.colorPrimary));
        AppUtils.setWhiteBackground(binding.displayRow, activity, 25, 0,
                activity.getColor(R.color.reyclerview_cell_bg));
        // Defaults to today, in the same dd/MM/yyyy pattern that the submit handler converts from.
        binding.dateInput.setText(AppUtils.formatTime(System.currentTimeMillis(), "dd/MM/yyyy"));
        binding.arrivalSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilding on each tap lets the dropdown show reasons that fetchReasons stored
                // after the view opened.
                setupDropdown();
                binding.arrivalSpinner.showDropDown();
            }
        });
        binding.dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh instance per tap, so dateSetListener writes into the calendar that was
                // passed to this picker.
                calendar = Calendar.getInstance();

                AppUtils.showDatePicker(activity, calendar, dateSetListener, false, true);
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint check stands for "a reason was chosen", because the dropdown's item
                // listener stores the reason code there.
                if (isInputValid()) {
                    final NoArrivalRequest request = new NoArrivalRequest();
                    request.apmcCode = AppUtils.getApmcCode(activity);
                    // Converts the displayed dd/MM/yyyy text into the server pattern, which is
                    // also the form saved in preferences later.
                    request.arrivalDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.dateInput.getText().toString());
                    request.reasonCode = binding.arrivalSpinner.getHint().toString();
                    // The visible label is sent with the code and reused as the saved row's reason
                    // text after a successful submit.
                    request.reasonText = binding.arrivalSpinner.getText().toString();

                    submitNoArrival(request);
                }
            }
        });
        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is filled in; it is the server id saved by a successful submit, or 0
                // when none is stored.
                final NoArrivalReason reason = new NoArrivalReason();
                reason.noArrivalId =(Integer)AppUtils.getPref(activity,"noArrivalId",0);
                // The network check runs before the confirmation, so the user is never asked to
                // confirm a delete that cannot be sent.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
                } else {
                    AppUtils.showConfirmDialog(activity, "", getString(R.string.msg_common_delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteNoArrival(reason);
                        }
                    });
                }
            }
        });

        // Downloads reasons only when the local table is empty; fetchReasons calls setupDropdown
        // itself on both success and failure.
        if(AppUtils.countRecords(activity,"M_NoArrivalReasonsForAPMCUser")<=0){
            fetchReasons();
        }else {
            setupDropdown();
        }
        // Sends device info in the background, independent of how the reasons are loaded.
        new NoArrivalFragment.ReasonsSyncTask().execute();
    }

    /**
     * Both the date text and the spinner hint must be non-empty; either one missing blocks the
     * submit.
     */
    private boolean isInputValid() {
        return !TextUtils.isEmpty(binding.dateInput.getText().toString()) &&
                !TextUtils.isEmpty(binding.arrivalSpinner.getHint());
    }

    /**
     * Rebuilds the reason list, adapter and item listener, then shows the saved entry if
     * preferences mark one as added.
     */
    private void setupDropdown() {
        reasons = new ArrayList<>();

        ArrayList<NoArrivalReason> owners = ((JALRELIAApp) activity.getApplicationContext()).noArrivalReasonDao.getAll();
        // A null or empty DAO result leaves an empty dropdown instead of failing.
        if (owners != null && owners.size() > 0) {
            reasons.addAll(owners);
        }
        reasonAdapter = new ItemDropdownAdapter(activity, R.layout.row_dropdown, reasons);
        binding.arrivalSpinner.setAdapter(reasonAdapter);
        // Suggestions start filtering after one typed character.
        binding.arrivalSpinner.setThreshold(1);

        binding.arrivalSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NoArrivalReason reason = reasonAdapter.getItemAt(i);
                binding.arrivalSpinner.setText(reasonAdapter.getItem(i));
                // The hint holds the selected reason's code
                binding.arrivalSpinner.setHint(reason.reasonCode);
                binding.spinnerInputLayout.setHintEnabled(false);
            }
        });
        // The saved date is stored in server format, so it is converted back to dd/MM/yyyy for
        // display.
        if((Boolean)AppUtils.getPref(activity,"noArrivalAdded",false)){
            binding.displayRow.setVisibility(View.VISIBLE);
            binding.dateText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", (String) AppUtils.getPref(activity,"noArrivalDate","")));
            // The reason is looked up again by its code so the text follows the current language;
            // if the code is missing from the table, reasonText keeps its previous text.
            NoArrivalReason reason = ((JALRELIAApp) activity.getApplicationContext()).noArrivalReasonDao.getByReasonCode((String) AppUtils.getPref(activity,"noArrivalReason",""));
            if (reason != null) {
                binding.reasonText.setText(AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? reason.reasonE:reason.reasonM );
            }
        }
    }

    /**
     * Shows a progress dialog, posts the request with the user token and, on a response that
     * passes the auth check, shows the message, fills the display row and saves the entry.
     */
    private void submitNoArrival(final NoArrivalRequest request) {
        AppUtils.initProgress(activity);
        Call<ItemsWithMessageResponse> call = ApiClient.getApi().addNoArrival(AppUtils.getUserToken(activity),request);
        call.enqueue(new Callback<ItemsWithMessageResponse>() {
            @Override
            public void onResponse(Call<ItemsWithMessageResponse> call, Response<ItemsWithMessageResponse> apiResponse) {
                AppUtils.dismissProgress();
                ItemsWithMessageResponse response = AppUtils.handleResponse(apiResponse, ItemsWithMessageResponse.class);
                // English is the default language; any other setting shows messageM.
                if ((Integer) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_ENGLISH) == AppConstants.LANGUAGE_ENGLISH) {
                    message = response.message;
                } else {
                    message = response.messageM;
                }
                // When handleAuthResponse returns true, the method returns early and leaves the
                // display row and preferences unchanged.
                if (AppUtils.handleAuthResponse(activity, message, response.statusCode, true)) {
                    return;
                }

                AppUtils.showDialog(activity, "", message, null);
                binding.displayRow.setVisibility(View.VISIBLE);
                binding.dateText.setText(AppUtils.convertDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", request.arrivalDate));
                binding.reasonText.setText(request.reasonText);
                // These four keys are read later by setupDropdown and the delete handler.
                AppUtils.putPref(activity,"noArrivalAdded",true);
                AppUtils.putPref(activity,"noArrivalDate",request.arrivalDate);
                AppUtils.putPref(activity,"noArrivalReason",request.reasonCode);
                // The server id is taken from the first element of the response's result list.
                AppUtils.putPref(activity,"noArrivalId",apiResponse.body().result.get(0).id);
            }

            @Override
            public void onFailure(Call<ItemsWithMessageResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    /**
     * Sends the saved id to the server and, after the auth check, resets the saved entry and hides
     * its row.
     */
    private void deleteNoArrival(final NoArrivalReason request) {
        AppUtils.initProgress(activity);
        Call<ItemsWithMessageResponse> call = ApiClient.getApi().deleteNoArrival(AppUtils.getUserToken(activity),request);
        call.enqueue(new Callback<ItemsWithMessageResponse>() {
            @Override
            public void onResponse(Call<ItemsWithMessageResponse> call, Response<ItemsWithMessageResponse> apiResponse) {
                AppUtils.dismissProgress();
                ItemsWithMessageResponse response = AppUtils.handleResponse(apiResponse, ItemsWithMessageResponse.class);
                if ((Integer) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_ENGLISH) == AppConstants.LANGUAGE_ENGLISH) {
                    message = response.message;
                } else {
                    message = response.messageM;
                }
                if (AppUtils.handleAuthResponse(activity, message, response.statusCode, true)) {
                    return;
                }
                // Resets each key to its default, so setupDropdown no longer shows the row and a
                // later delete sends id 0.
                AppUtils.putPref(activity,"noArrivalAdded",false);
                AppUtils.putPref(activity,"noArrivalDate","");
                AppUtils.putPref(activity,"noArrivalReason","");
                AppUtils.putPref(activity,"noArrivalId",0);
                binding.displayRow.setVisibility(View.GONE);
                AppUtils.showDialog(activity, "", message, null);
            }

            @Override
            public void onFailure(Call<ItemsWithMessageResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    /**
     * monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged; Locale.US keeps
     * the formatted digits Western whatever the device locale.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override

        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            binding.dateInput.setText(sdf.format(calendar.getTime()));
        }
    };

    /**
     * Replaces the whole local reason table with the server list, then rebuilds the dropdown.
     */
    private void fetchReasons() {
        AppUtils.initProgress(activity);
        Call<ItemsWithMessageResponse> call = ApiClient.getApi().getNoArrivalReasons(AppUtils.getUserToken(activity));
        call.enqueue(new Callback<ItemsWithMessageResponse>() {
            @Override
            public void onResponse(Call<ItemsWithMessageResponse> call, Response<ItemsWithMessageResponse> apiResponse) {
                ItemsWithMessageResponse response = AppUtils.handleResponse(apiResponse, ItemsWithMessageResponse.class);
                // On the auth path the progress dialog is closed and the dropdown is left as it
                // was.
                if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {
                    AppUtils.dismissProgress();
                    return;
                }

                ((JALRELIAApp)activity.getApplicationContext()).noArrivalReasonDao.deleteAll();
                ((JALRELIAApp)activity.getApplicationContext()).noArrivalReasonDao.insertAll(apiResponse.body().result);


                AppUtils.dismissProgress();
                setupDropdown();
            }

            @Override
            public void onFailure(Call<ItemsWithMessageResponse> call, Throwable t) {
                // On failure the dropdown is built from whatever rows are already stored, which
                // may be none.
                AppUtils.dismissProgress();
                setupDropdown();
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (NoArrivalBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_no_arrival, viewGroup, false);
        // Stored before setupViews because every helper and callback uses this activity.
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }
    /**
     * Reports device info tagged NO_ARRIVAL only while a network is available; the pre- and
     * post-execute hooks only call super.
     */
    private class ReasonsSyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.NO_ARRIVAL);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
