/*
 * Shows news items for a date range in a list, starting with today's news when the view is built.
 * The from and to fields hold dates as dd/MM/yyyy; submit converts both to yyyy-MM-dd and calls
 * fetchNews, which fills the list or shows the empty view. The earliest from-date offered comes
 * from the first stored setting's maxArchivalInDays, and the earliest to-date is the chosen
 * from-date. A background task reports device info for this screen.
 */
package com.jalrelia.fragment;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.NewsGalleryAdapter;

import api.ApiClient;

import app.databinding.NewsGalleryBaseBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.model.AppConfig;
import app.model.LinkItem;

import response.NewsListResponse;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DateCallback;

public class NewsGalleryFragment extends Fragment implements View.OnClickListener {

    NewsGalleryBaseBinding binding;
    RecyclerView recyclerView;
    View emptyView;
    private NewsGalleryAdapter adapter;
    private DashboardClickActivity activity;
    /**
     * Created at the end of initViews; dateSetListener writes into it, so that listener relies on
     * initViews having run.
     */
    Calendar calendar;
    /**
     * Earliest selectable from-date in epoch milliseconds; it stays 0 when the settings store
     * returns null.
     */
    Long minDate = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Sets the calendar to the picked day and writes it into the from field as dd/MM/yyyy,
     * formatted with Locale.US.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.fromDateEdit.setText(sdf.format(calendar.getTime()));
        }

    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (NewsGalleryBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_frag_news_galary, container, false);
        AppUtils.setRoundedTopBackground(binding.linearLayout, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        initViews(binding.getRoot());
        return binding.getRoot();
    }

    void initViews(View view) {

        // Settings come from the local store, and only the first entry is read.
        ArrayList<AppConfig> ConfigItems = ((JALRELIAApp) getActivity().getApplicationContext()).settingDao.findAll();
        // For maxArchivalInDays "30", 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms is subtracted
        // from now. The product is computed as long because parseLong returns a long, so large day
        // counts do not overflow int.
        if (ConfigItems != null) {
            // earliest selectable date, maxArchivalInDays before now
            minDate = System.currentTimeMillis() - (Long.parseLong(ConfigItems.get(0).maxArchivalInDays) * 24 * 60 * 60 * 1000L);
        }

        AppUtils.styleViews(new View[]{binding.fromDateEdit, binding.toDateEdit}, requireActivity(), 25, 0, requireActivity().getColor(R.color.color_white));
        AppUtils.setGreenButtonBackground(binding.submitButton, requireActivity(), 35, 0, requireActivity().getColor(R.color.colorPrimary));
        getActivity().setTitle(getResources().getString(R.string.dashboard_news_gallery));

        // The dates shown in the fields use the device's default locale, while the request date
        // below is formatted with Locale.US.
        Date date = new Date();
        String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
        binding.fromDateEdit.setText(currentDate);
        binding.toDateEdit.setText(currentDate);
        emptyView = view.findViewById(R.id.newsgallery_inc_empty);
        activity = (DashboardClickActivity) getActivity();
        recyclerView = (RecyclerView) view.findViewById(R.id.newsgallery_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The first load asks for today only, in the request format yyyy-MM-dd, with page size
        // "10000" and page number "1".
        Date date2 = Calendar.getInstance().getTime();
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date2);

        fetchNews(dateString, dateString, "10000", "1");

        binding.fromDateEdit.setOnClickListener(this);
        binding.toDateEdit.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        calendar = Calendar.getInstance();
        new NewsGalleryFragment.PrefetchTask().execute();
    }

    /**
     * Sends device info for this screen in the background when the network is available; the pre
     * and post hooks only call the superclass.
     */
    private class PrefetchTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }

            AppUtils.sendDeviceInfo(activity, AppConstants.SCREEN_NEWS_GALLERY);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Shows the list, or the empty view for a null or empty list. The adapter field is cleared
     * first and set again only for a non-empty list.
     */
    private void showNews(ArrayList<LinkItem> items) {

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        adapter = null;
        if (items == null || items.isEmpty() || items.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new NewsGalleryAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Without network it returns at once, with no progress indicator and no change to what is
     * shown. Otherwise, records fill the list, a missing or empty body shows the empty view, and a
     * failure shows the network error and then the empty view through showNews(null).
     */
    private void fetchNews(String fromdate, String toDate, String PageSize, String PageNumber) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        AppUtils.initProgress(activity);

        ApiClient.getApi().getAllNewsByDateRange(fromdate, toDate, PageSize, PageNumber).enqueue(new Callback<NewsListResponse>() {
            @Override
            public void onResponse(Call<NewsListResponse> call, Response<NewsListResponse> response) {
                if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
                    showNews(response.body().result);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                AppUtils.dismissProgress();
            }

            @Override
            public void onFailure(Call<NewsListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
                showNews(null);
            }
        });
    }

    @Override
    public void onClick(View view) {

        if (view == binding.fromDateEdit) {

            final Integer f_TWO = 2;
            // The current field text is passed as the picker's starting date, with minDate as its
            // lower bound.
            String selectDate1 = binding.fromDateEdit.getText().toString().trim();
            AppUtils.showDatePickerDialog(requireActivity(), selectDate1, minDate, f_TWO,
                    new DateCallback() {
                        @Override
                        public void onDateSelected(String selectedDateFromPicker, String playDate) {
                            String DATE_FORMAT = "yyyy-MM-dd";
                            String DesiredDateFormat = "dd/MM/yyyy";
                            // The picker hands back yyyy-MM-dd, which is rewritten in day, month,
                            // year order as dd/MM/yyyy for the field.
                            String formattedDate = AppUtils.formatDate(DATE_FORMAT,
                                    DesiredDateFormat,
                                    selectedDateFromPicker);

                            binding.fromDateEdit.setText(formattedDate);
                        }
                    });
        } else if (view == binding.toDateEdit) {

            final Integer f_TWO = 2;

            String selectDate1 = binding.toDateEdit.getText().toString().trim();
            // A to-date can be picked only once a from-date exists; the from field starts out
            // holding today's date.
            if (binding.fromDateEdit.getText().toString().isEmpty()) {
                Toast.makeText(requireActivity(), "Please select from date", Toast.LENGTH_SHORT).show();

            } else {
                // the to-date cannot be earlier than the chosen from-date
                Long minD = AppUtils.x_DateToMilisecond(binding.fromDateEdit.getText().toString(), "dd/MM/yyyy");
                AppUtils.showDatePickerDialog(requireActivity(), selectDate1, minD, f_TWO,
                        new DateCallback() {
                            @Override
                            public void onDateSelected(String selectedDateFromPicker, String playDate) {
                                String DATE_FORMAT = "yyyy-MM-dd";
                                String DesiredDateFormat = "dd/MM/yyyy";
                                String formattedDate = AppUtils.formatDate(DATE_FORMAT,
                                        DesiredDateFormat,
                                        selectedDateFromPicker);

                                binding.toDateEdit.setText(formattedDate);
                            }
                        });
            }

        } else if (view == binding.submitButton) {
            // Both fields must hold text before any request is sent.
            if (binding.fromDateEdit.getText().toString().isEmpty()) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_select_fromdate), null);
            } else if (binding.toDateEdit.getText().toString().isEmpty()) {
                AppUtils.showDialog(activity, "", getResources().getString(R.string.msg_select_todate), null);
            } else {
                String DATE_FORMAT2 = "dd/MM/yyyy";
                String DesiredDateFormat2 = "yyyy-MM-dd";
                // Field dates are converted from dd/MM/yyyy back to the yyyy-MM-dd form that the
                // request uses.
                String StDate = AppUtils.formatDate(DATE_FORMAT2,
                        DesiredDateFormat2,
                        binding.fromDateEdit.getText().toString());


                String EdDate = AppUtils.formatDate(DATE_FORMAT2,
                        DesiredDateFormat2,
                        binding.toDateEdit.getText().toString());


                // Uses the same page size and page number as the first load, so a single large
                // page is requested.
                fetchNews(StDate, EdDate, "10000", "1");
            }
        }
    }
}
