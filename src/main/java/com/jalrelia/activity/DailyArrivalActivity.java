/*
 * Lists daily arrival records for a chosen date, always displayed from the local DAO and refreshed
 * from the server. initViews puts today's date in the search field, wires the date picker and
 * search button, then performs a click so onSearchClick runs at once. onSearchClick converts the
 * date and calls fetchArrivals, while ArrivalSyncTask syncs page data in the background. Every
 * fetch outcome except a reported server error ends in loadLocalArrivals, which rebuilds the
 * shared arrivals list from the DAO for the displayed date. Tapping a row asks for confirmation
 * and sends a delete request; once the user dismisses the server's message, the row is removed
 * from the DAO and the list.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import api.ApiClient;

import app.databinding.CoordinatorBaseBinding;

import app.model.DailyArrival;

import app.ui.ClickableListAdapter;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.AppConstants2;

import response.MessagedItemsResponse;

import request.ArrivalRequest;

import locale.LocaleWrapper;

/**
 * Row taps from every adapter this activity creates are routed to onItemClick, because each new
 * adapter registers this activity as its listener.
 */
public class DailyArrivalActivity extends AppCompatActivity implements ClickableListAdapter.OnItemClickListener {
    CoordinatorBaseBinding binding;
    Activity activity;

    ArrayList<DailyArrival> arrivals;
    ClickableListAdapter adapter;

    Calendar calendar;
    /**
     * Starts empty and keeps the last message when a delete response has no body.
     */
    String errorMessage = "";
    String date;
    /**
     * Holds the same converted string as date; both are sent to the report API.
     */
    String dateTime;
    /**
     * Stays null until the user picks a date, so the picker first opens on today.
     */
    Date selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_arrival);
        activity = this;
        initViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before resources are resolved, so strings and layouts follow the
        // locale that LocaleWrapper applies.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    private void initViews() {
        setupToolbar();
        AppUtils.applyTheme(binding.coordinatorLayout, activity);
        AppUtils.setViewsBackground(new View[]{binding.searchInput}, activity, 25, 0, activity.getColor(R.color.color_white));
        AppUtils.setButtonBackground(binding.actionButton, activity, 35, 0, activity.getColor(R.color.colorPrimary));
        AppUtils.setLayoutBackground(binding.secondLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        arrivals = new ArrayList<>();
        // The adapter is backed by the same list that loadLocalArrivals later clears and refills.
        adapter = new ClickableListAdapter(activity, arrivals);
        adapter.setOnItemClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.searchInput.setOnClickListener(this::showDatePicker);
        // This local calendar shadows the field; the field is assigned only in showDatePicker, and
        // dateSetListener relies on that assignment.
        Calendar calendar = Calendar.getInstance();
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.searchInput.setText(sdf.format(calendar.getTime()));

        binding.actionButton.setOnClickListener(this::onSearchClick);
        // The click listener must already be set, because performClick calls onSearchClick
        // synchronously and starts the first fetch.
        binding.actionButton.performClick();
        // Runs alongside the fetch started above; the two are not ordered.
        new ArrivalSyncTask().execute();
    }

    private void updateEmptyState() {
        // A null adapter is the empty marker that loadLocalArrivals sets when no rows exist for
        // the date.
        if (adapter == null || adapter.getItemCount() <= 0) {
            binding.emptyLayout.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showDatePicker(View view) {
        calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }

        AppUtils.showDatePicker(activity, calendar, dateSetListener, false, false);
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            // DatePicker months are zero-based, like Calendar.MONTH, so the value is stored
            // without adjustment.
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            selectedDate = calendar.getTime();
            binding.searchInput.setText(sdf.format(calendar.getTime()));
        }
    };

    private void onSearchClick(View view) {
        if (TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
            AppUtils.showAlert(activity, "", getString(R.string.validation_selectdate), null);

        } else {
            // The field keeps dd/MM/yyyy text for display and DAO lookups, while the API gets the
            // yyyy-MM-dd HH:mm:ss form.
            date = AppUtils.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", binding.searchInput.getText().toString().trim());
            dateTime = date;
            fetchArrivals();
        }
    }

    private void onBackClick(View view) {
        Intent returnIntent = new Intent();
        // Tells the caller, through the result intent, that it is returning from this screen.
        returnIntent.putExtra("isFromDailyArrival", true);
        setResult(Activity.RESULT_OK, returnIntent);
        onBackPressed();
    }

    private void loadLocalArrivals() {
        arrivals.clear();
        // The lookup key is the raw dd/MM/yyyy field text, not the converted API date.
        ArrayList<DailyArrival> localArrivals = ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.queryByDate(binding.searchInput.getText().toString());
        if (localArrivals != null && localArrivals.size() > 0) {
            arrivals.addAll(localArrivals);
            // A new adapter is built and re-registered on each load, so removeArrival notifies
            // whichever adapter is current.
            adapter = new ClickableListAdapter(activity, arrivals);
            binding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            // The RecyclerView keeps its previous adapter, but updateEmptyState hides it and shows
            // the empty layout.
            adapter = null;
        }
        updateEmptyState();
    }

    @Override
    public void onItemClick(DailyArrival arrival, int position) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, "", getString(R.string.msg_internet_unavailable), null);
        } else {
            // The confirm callback receives the tapped arrival and position; the dialog arguments
            // are passed on but not used.
            AppUtils.showConfirmDialog(activity, "", getString(R.string.msg_common_delete), (dialog, which) -> confirmDelete(arrival, position, dialog, which));
        }
    }

    private void deleteArrival(final ArrivalRequest req, final int position) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, "", getString(R.string.msg_internet_unavailable), null);
        } else {
            //SHOW LOADER
            AppUtils.showLoader(activity);

            ApiClient.getApi()
                    .deleteDailyArrival(AppUtils.getAuthToken(activity), req)
                    .enqueue(new Callback<MessagedItemsResponse>() {
                        @Override
                        public void onResponse(Call<MessagedItemsResponse> call, Response<MessagedItemsResponse> response) {
                            AppUtils.hideLoader();

                            final MessagedItemsResponse parsed = AppUtils.parseResponse(response, MessagedItemsResponse.class);
                            // The English message is picked when the language preference is unset
                            // or English; otherwise the messageM field is used.
                            if ((Integer) AppUtils.getPreference(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_ENGLISH) == AppConstants.LANGUAGE_ENGLISH) {
                                if (response.body() != null) {
                                    errorMessage = response.body().message;
                                }
                            } else {
                                if (response.body() != null) {
                                    errorMessage = response.body().messageM;
                                }
                            }
                            // The row is removed only when no error is reported, and only after
                            // the user closes the success alert, using the position captured at
                            // tap time.
                            if (!AppUtils.checkResponseError(activity, errorMessage, parsed.statusCode, true)) {
                                AppUtils.showAlert(activity, "", errorMessage, (dialog, which) -> removeArrival(req, position, dialog, which));
                            }
                        }

                        @Override
                        public void onFailure(Call<MessagedItemsResponse> call, Throwable t) {
                            AppUtils.hideLoader();
                            // A failed delete reloads from the DAO, so the row remains.
                            loadLocalArrivals();
                        }
                    });
        }
    }

    private void confirmDelete(DailyArrival arrival, int position, DialogInterface dialog, int which) {
        ArrivalRequest req = new ArrivalRequest();
        // The delete request carries only the row's data-entry id.
        req.id = arrival.dataEntryId;
        deleteArrival(req, position);
    }

    /**
     * The DAO row is deleted by id, while the in-memory list is trimmed by position; both must
     * refer to the same arrival.
     */
    private void removeArrival(ArrivalRequest req, int position, DialogInterface dialog, int which) {
        // Update local DB
        ((JALRELIAApp) activity.getApplicationContext())
                .dailyArrivalDao
                .deleteByDataEntryId(req.id);

        // Update local list & adapter
        arrivals.remove(position);
        adapter.notifyItemRemoved(position);
        updateEmptyState();
    }

    private void fetchArrivals() {
        // 1) Check connectivity
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, "", getString(R.string.msg_internet_unavailable), null);
            // When offline, the cached rows for the displayed date are shown after the alert.
            loadLocalArrivals();
            return;
        }

        // 2) Show loader
        AppUtils.showLoader(activity);

        // 3) Call the API
        ApiClient.getApi()
                .getDailyArrivalReports(
                        AppUtils.getAuthToken(activity),
                        AppUtils.getUserId(activity),
                        "",
                        date,
                        dateTime
                )
                .enqueue(new Callback<MessagedItemsResponse>() {
                    @Override
                    public void onResponse(Call<MessagedItemsResponse> call, Response<MessagedItemsResponse> response) {
                        AppUtils.hideLoader();
                        MessagedItemsResponse parsed = AppUtils.parseResponse(response, MessagedItemsResponse.class);
                        // On a reported error the method returns without reloading, so the list
                        // keeps its previous content.
                        if (AppUtils.checkResponseError(activity, parsed.message, parsed.statusCode, true)) {
                            return;
                        }

                        // An empty server result leaves the stored rows untouched; a non-empty one
                        // replaces the whole table, covering all dates, before the reload filters
                        // by date.
                        if (parsed.result != null && parsed.result.size() > 0) {
                            ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.deleteAll();
                            ((JALRELIAApp) activity.getApplicationContext()).dailyArrivalDao.saveAll(parsed.result);
                        }
                        loadLocalArrivals();
                    }

                    @Override
                    public void onFailure(Call<MessagedItemsResponse> call, Throwable t) {
                        AppUtils.hideLoader();
                        loadLocalArrivals();
                    }
                });
    }

    public void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.heading_market_price));
        setSupportActionBar(toolbar);
        // Toolbar navigation goes through onBackClick, which sets the result before going back.
        toolbar.setNavigationOnClickListener(this::onBackClick);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item sets the same result as onBackClick but calls finish directly, so the back
        // transition is not involved.
        if (item.getItemId() == android.R.id.home) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isFromDailyArrival", true);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // AsyncTask
    private class ArrivalSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            } else {
                // Same sync as the web page screen, keyed by the daily-arrival screen constant
                // instead of a page name.
                AppUtils.syncPageData(activity, AppConstants2.SCREEN_DAILY_ARRIVAL);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
