/*
 * Shows circulars for a chosen date range. setupViews fills both date fields with today's date in
 * dd/MM/yyyy, loads today's circulars at once, and wires the date fields, the submit button and
 * the radio group. The from-date picker gets fromMillis, which comes from the archival setting.
 * The to-date picker gets the millis of the from date shown in the first field. The radio group
 * writes the checked button's tag into type, and submit sends that type with both fields converted
 * to yyyy-MM-dd. Every fetch result goes through showCirculars, which switches between the list
 * and the empty view.
 */
package com.jalrelia.fragment;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CircularAdapter;

import api.ApiClient;

import app.databinding.TradeFormBinding;

import app.model.AppConfig;
import app.model.TenderLink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppConstants2;
import app.util.AppUtils;
import app.util.DateCallback;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import response.QueryItemsResponse;

// ── Fragment ─────────────────────────────────────────────────────────────────
public class CircularFragment extends Fragment implements View.OnClickListener {

    RecyclerView                recyclerView;
    View                        emptyView;
    private DashboardClickActivity activity;
    private CircularAdapter     adapter;
    TradeFormBinding        binding;

    /**
     * Stays 0 unless a config list is found, and is then passed to the from-date picker. Example:
     * maxArchivalInDays "30" gives now minus 30 × 86,400,000 = 2,592,000,000 ms.
     */
    Long   fromMillis    = 0L;
    /**
     * Holds the tag of the checked radio button, "circular" or "other", and is read only when
     * submit is pressed.
     */
    String type          = "circular";
    /**
     * Set once in setupViews to today's yyyy-MM-dd, both ends of the first load's range.
     */
    String date = "";      // yyyy-MM-dd
    /**
     * Created in setupViews; only dateSetListener writes to it.
     */
    Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setupViews, because setupViews reads its fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frag_circular, container, false);
        setupViews(binding.getRoot());
        return binding.getRoot();
    }

    // ── Setup ─────────────────────────────────────────────────────────────────
    void setupViews(View viewss) {
        // The archival window is taken from the first stored config only; with a null list,
        // fromMillis keeps 0.
        getActivity().setTitle(getResources().getString(R.string.dashboard_circular));

        ArrayList<AppConfig> configs = ((JALRELIAApp) getActivity().getApplicationContext()).settingDao.findAll();
        if (configs != null) {
            // The 24L literal makes the whole product a long, so a large day count cannot overflow
            // int arithmetic.
            fromMillis = System.currentTimeMillis() - (Long.parseLong(configs.get(0).maxArchivalInDays) * 24L * 60 * 60 * 1000);
        }

        AppUtils.styleViews(new android.view.View[]{binding.firstEdit, binding.secondEdit},
                requireActivity(), 25, 0, requireActivity().getColor(R.color.color_white));
        AppUtils.setGreenButtonBackground(binding.submitButton, requireActivity(), 35, 0, requireActivity().getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.firstLayout, requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));

        // Fields show dd/MM/yyyy, while the API receives yyyy-MM-dd; every fetch converts between
        // the two.
        SimpleDateFormat dateType = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = dateType.format(new Date());
        binding.firstEdit.setText(formattedDate);
        binding.secondEdit.setText(formattedDate);

        // Both views are looked up in the root passed in, which is the binding's root.
        emptyView    = viewss.findViewById(R.id.circular_inc_empty);
        activity     = (DashboardClickActivity) getActivity();
        recyclerView = viewss.findViewById(R.id.newsgallery_recyclerview);

        LinearLayoutManager llmh = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llmh);

        SimpleDateFormat tempDateFormat  = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        Date   now           =  Calendar.getInstance().getTime();
        String formattedDate1  =  tempDateFormat.format(now);
        date=formattedDate1;

        // The first load uses today as both from and to date, in the API's yyyy-MM-dd format.
        fetchCirculars( type, formattedDate1, formattedDate1, "50", "1");


        binding.firstEdit.setOnClickListener(this);
        binding.secondEdit.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        // Taken at setup time; onDateSet then overwrites only year, month and day.
        calendar = Calendar.getInstance();

        // These tags are the exact strings onRadioChecked copies into type and submit sends as the
        // circular type.
        binding.firstRadio.setTag("circular");
        binding.secondRadio.setTag("other");

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));

        // Runs beside the first fetch, so device info is posted whether or not that fetch
        // succeeds.
        new PrefetchTask().execute();
    }

    /**
     * Posts device info with the circular screen key off the main thread; the pre- and
     * post-execute steps only call super.
     */
    private class PrefetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Offline, the post is skipped without any message.
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }

            AppUtils.sendDeviceInfo(activity, AppConstants2.CIRCULAR_SCREEN_KEY);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
    /**
     * Only records the choice; nothing is fetched until submit is pressed.
     */
    private void onRadioChecked(RadioGroup group, int checkedId) {
        type = (String) ((RadioButton) group.findViewById(checkedId)).getTag();
    }

    // ── Fetch circulars ──────────────────────────────────────────────────────
    /**
     * Loads circulars of the given type for the given date range.
     * Page size and page number are always sent as "50" and "1".
     */
    private void fetchCirculars(String type, String fromDate, String toDate,
                                String pageSize, String pageNo) {
        // With no network it returns before the progress indicator starts, so the list keeps
        // whatever it showed before.
        if (!AppUtils.isNetworkAvailable( activity)) return;

        AppUtils.initProgress(activity);

        ApiClient.getApi()
                .getTenderCircularHistoryDetails(type, fromDate, toDate, "50", "1")
                .enqueue(new Callback<QueryItemsResponse>() {
                    @Override
                    public void onResponse(Call<QueryItemsResponse> call,
                                           Response<QueryItemsResponse> response) {
                        // A null body, a null result or an empty result all lead to the empty
                        // view; the progress indicator is dismissed on both branches.
                        if (response.body() != null && response.body().result != null
                                && response.body().result.size() > 0)
                            showCirculars(response.body().result);
                        else {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        AppUtils.dismissProgress();
                    }

                    @Override
                    public void onFailure(Call<QueryItemsResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        AppUtils.showNetworkError(activity);
                        // Passing null makes showCirculars show the empty view after the network
                        // error.
                        showCirculars(null);
                    }
                });
    }

    // ── RecyclerView ──────────────────────────────────────────────────────────
    private void showCirculars(ArrayList<TenderLink> items) {
        // The list is made visible first and hidden again only for missing or empty items, so each
        // call leaves exactly one of the two views showing.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Each call builds a new adapter rather than updating the old one.
        adapter = null;
        if (items == null || items.isEmpty() || items.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter = new CircularAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
        }
    }

    // ── Date picker ───────────────────────────────────────────────────────────
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker computationDatePicker, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US fixes the digits this writes, while the other formatters use the default
            // locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            binding.firstEdit.setText(dateFormat.format(calendar.getTime()));
        }

    };

    @Override
    public void onClick(View v) {
        if (v == binding.firstEdit) {
            String selectedText = binding.firstEdit.getText().toString().trim();
            // The picker is bounded by the archival fromMillis; the callback returns yyyy-MM-dd,
            // which is turned back into the display format.
            AppUtils.showDatePickerDialog(requireActivity(), selectedText, fromMillis, 2, new DateCallback() {
                @Override
                public void onDateSelected(String date, String type) {
                    String formattedDate = AppUtils.formatDate("yyyy-MM-dd",
                            "dd/MM/yyyy", date);
                    binding.firstEdit.setText(formattedDate);
                }
            });
        } else if (v == binding.secondEdit) {
            String selectedText = binding.secondEdit.getText().toString().trim();

            // Only an empty from field is refused; its text is parsed below as dd/MM/yyyy.
            if (binding.firstEdit.getText().toString().isEmpty()) {
                Toast.makeText(requireActivity(), "Please select from date", Toast.LENGTH_SHORT).show();
            } else {
                // This local shadows the field, so the to-date picker gets the selected from date
                // instead of the archival limit.
                Long fromMillis = AppUtils.parseDateToMillis(binding.firstEdit.getText().toString(),
                        "dd/MM/yyyy");
                AppUtils.showDatePickerDialog(requireActivity(), selectedText, fromMillis, 2, new DateCallback() {
                    @Override
                    public void onDateSelected(String date, String type1) {
                        String formattedDate = AppUtils.formatDate("yyyy-MM-dd",
                                "dd/MM/yyyy", date);
                        binding.secondEdit.setText(formattedDate);
                    }
                });
            }
        } else if (v == binding.submitButton) {
                // Sends the checked type and the picked dates, converted to yyyy-MM-dd.
                fetchCirculars(type, AppUtils.formatDate("dd/MM/yyyy", "yyyy-MM-dd", binding.firstEdit.getText().toString()),
                        AppUtils.formatDate("dd/MM/yyyy", "yyyy-MM-dd", binding.secondEdit.getText().toString()), "50", "1");
        }
    }

    /**
     * Only delegates to the base class; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
