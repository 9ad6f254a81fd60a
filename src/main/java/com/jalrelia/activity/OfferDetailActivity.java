/*
 * Lets the user pick an offer type (sell or buy) and a date range, then lists the matching offers.
 * Online, fetchOffers calls the offers API with yyyy-MM-dd dates and replaces the local
 * OfferDetailDao cache with the returned rows. Offline, showLocalOffers queries that cache with
 * the dd/MM/yyyy text from the date fields. Both paths toggle the same three views: the offer
 * list, the total bar and the empty layout. onCreate must set binding and activity before
 * initViews, which also creates the store before any button click can reach it.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import api.ApiClient;

import com.jalrelia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.dao.OfferDetailDao;
import app.databinding.OffersBinding;
import locale.LocaleWrapper;
import app.model.ApiStatusResponse;
import app.data.CommodityDetailData;
import app.ui.TransactionListAdapter;
import util.ScreenConstants;
import app.util.AppUtils;


public class OfferDetailActivity extends AppCompatActivity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    OffersBinding binding;
    Activity activity;
    TransactionListAdapter offerAdapter;
    /**
     * Holds the type code sent with the most recent online request, or "" before any request.
     */
    String offerType = "";

    /**
     * Created by initStore during initViews; the offline query and the response caching both use
     * it.
     */
    private OfferDetailDao offerStore;

    private void initViews() {
        AppUtils.setWhiteBackground(binding.totalLayout, activity, 0, 0, getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.offerDetailButton, activity, 35, 0, getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.filterLayout, activity, 0, 0, getColor(R.color.reyclerview_cell_bg));
        setupToolbar();
        setupOfferTypeSpinner();
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> onNavigationBack(v));
        // Both fields start at today's date in dd/MM/yyyy, so a search made without opening the
        // pickers covers only the current day.
        String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        binding.fromDateEdit.setText(currentDate);
        binding.toDateEdit.setText(currentDate);

        binding.fromDateEdit.setOnClickListener(this);
        binding.toDateEdit.setOnClickListener(this);
        binding.offerDetailButton.setOnClickListener(this);
        AppUtils.setThemeBackground(binding.rootLayout, activity);

        initStore();

        new LoadOfferDetailTask().execute();
    }

    /**
     * Maps the displayed label to a stored code: the offer_to_sell label gives offer_type_s, and
     * any other text gives offer_type_b. The raw dd/MM/yyyy field text is used as the query range.
     */
    private void showLocalOffers(String commoditySpinner) {
        String str;

        if (commoditySpinner.equals(getString(R.string.offer_to_sell)))
            str = getString(R.string.offer_type_s);
        else
            str = getString(R.string.offer_type_b);
        List<CommodityDetailData> list = offerStore.getByDateRangeAndBuyerSeller(binding.fromDateEdit.getText().toString(), binding.toDateEdit.getText().toString(), str);
        // A null list shows the empty layout. A non-null list, even an empty one, shows the list
        // and a total line made of the total string, two spaces and the count, so three rows end
        // in "  3".
        if (list!=null){
            binding.emptyLayoutBinding.root.setVisibility(View.GONE);
            offerAdapter = new TransactionListAdapter(activity, list);
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.totalText.setText(getResources().getString(R.string.total)+"  "+list.size());
            binding.offerDetailsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            binding.offerDetailsRecycler.setAdapter(offerAdapter);
            binding.offerDetailsRecycler.setVisibility(View.VISIBLE);
        }else {
            binding.offerDetailsRecycler.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.emptyLayoutBinding.root.setVisibility(View.VISIBLE);
        }

    }

    private void onNavigationBack(View v) {
        onBackPressed();
    }

    /**
     * The picker reports yyyy-MM-dd, which is converted back to dd/MM/yyyy so the field keeps the
     * form that onClick and showLocalOffers parse.
     */
    private void setFromDate(String date, String readableDate) {
        String formattedDate = AppUtils.formatDate("yyyy-MM-dd", "dd/MM/yyyy", date);
        binding.fromDateEdit.setText(formattedDate);
    }

    private void setToDate(String date, String readableDate) {
        String formattedDate = AppUtils.formatDate("yyyy-MM-dd", "dd/MM/yyyy", date);
        binding.toDateEdit.setText(formattedDate);
    }

    /**
     * Turns off typing so the field acts only as a selector, opens its list and sets both hints to
     * a single space.
     */
    private void showOfferTypeDropdown(View view){
        binding.commoditySpinner.setEditableMode(false);
        binding.commoditySpinner.showDropDown();
        binding.commodityInputLayout.setHint(" ");
        binding.commoditySpinner.setHint(" ");
    }
    /**
     * Uses the same label-to-code mapping as showLocalOffers, so cached rows and offline queries
     * carry matching codes.
     */
    private void fetchOffers(String fromDate, String toDate, String str) {
        if (str.equals(getString(R.string.offer_to_sell)))
            str = getString(R.string.offer_type_s);
        else
            str = getString(R.string.offer_type_b);

        // Sends the user token, type code and dates with the fixed arguments "10" and 1.
        Call<ApiStatusResponse> resultCall = ApiClient.getApi().getOffersByDateRangeAndType(AppUtils.getUserToken(activity), str, fromDate, toDate, "10", 1);
        // offerType holds the code of the most recent request. The callback tags cached rows with
        // the code and date text captured when this request was made.
        offerType = str;
        // These values are captured before enqueueing, so editing the fields while the call is in
        // flight does not change how its rows are tagged.
        final String requestType = str;
        final String requestFromText = binding.fromDateEdit.getText().toString();
        final String requestToText = binding.toDateEdit.getText().toString();
        resultCall.enqueue(new Callback<ApiStatusResponse>() {
            @Override
            public void onResponse(Call<ApiStatusResponse> call, Response<ApiStatusResponse> response) {
                ApiStatusResponse body = AppUtils.handleResponse(response, ApiStatusResponse.class);
                // When the auth helper returns true, the callback stops without touching the
                // views.
                if (AppUtils.handleAuthResponse(activity, body.message, body.statusCode, true))
                    return;

                if (!body.result.isEmpty()) {
                    binding.emptyLayoutBinding.root.setVisibility(View.GONE);
                    // deleteAll before insertAll means the cache holds only the last non-empty
                    // response; an empty response leaves the earlier cache unchanged.
                    offerStore.deleteAll();
                    // Rows are stored with the date fields' dd/MM/yyyy text at request time, which
                    // is the same form showLocalOffers queries with when offline.
                    offerStore.insertAll((ArrayList) body.result, requestType, requestFromText, requestToText);
                    offerAdapter = new TransactionListAdapter(activity, body.result);
                    binding.totalLayout.setVisibility(View.VISIBLE);
                    binding.totalText.setText(getResources().getString(R.string.total)+"  "+body.result.size());
                    binding.offerDetailsRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    binding.offerDetailsRecycler.setAdapter(offerAdapter);
                    binding.offerDetailsRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.offerDetailsRecycler.setVisibility(View.GONE);
                    binding.emptyLayoutBinding.root.setVisibility(View.VISIBLE);
                    binding.totalLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ApiStatusResponse> call, Throwable t) {
                // The progress indicator is dismissed on every failure, but a dialog appears only
                // for connection failures; other failures leave the current list as it is.
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionFailure(t)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    
    public void initStore() {
        offerStore = new OfferDetailDao(activity);
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar);
        setTitle(getString(R.string.offer_details));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void setupOfferTypeSpinner() {
        binding.commoditySpinner.setOnItemSelectedListener(OfferDetailActivity.this);
        // Position 0 is the select_items placeholder, and onClick refuses to search while the
        // field shows it.
        List list = new ArrayList<>();
        list.add(getString(R.string.select_items));
        list.add(getString(R.string.offer_to_sell));
        list.add(getString(R.string.offer_to_buy));
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, R.layout.row_dropdown,list);
        binding.commoditySpinner.setAdapter(arrayAdapter);
        binding.commoditySpinner.setOnClickListener(v -> { showOfferTypeDropdown(v);  });
    }

    /**
     * Selection is read from the spinner's text in onClick instead of being handled here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishWithSlideOut(activity);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.fromDateEdit) {
            // Opens the picker seeded with the current from-date text; the chosen date comes back
            // through setFromDate.
            AppUtils.showDatePickerDialog(this, binding.fromDateEdit.getText().toString().trim(), 0L, 2, (date, readable) -> setFromDate(date, readable));
        }
        if (view == binding.toDateEdit) {
            String toDate = binding.toDateEdit.getText().toString().trim();
            // The to-date picker needs from-date text; that text is parsed to milliseconds and
            // passed to the picker with the current to-date text.
            if (binding.fromDateEdit.getText().toString().isEmpty()) {
                Toast.makeText(activity, "Please select from date", Toast.LENGTH_SHORT).show();
            } else {
                Long maxDate = AppUtils.parseDateToMillis(binding.fromDateEdit.getText().toString(), "dd/MM/yyyy");
                AppUtils.showDatePickerDialog(activity, toDate, maxDate, 2, (date, readableDate) -> setToDate(date, readableDate));
            }
        }

        if (view == binding.offerDetailButton) {

            // Checks run in order: placeholder text first, then the network. Offline goes to the
            // cache with the unconverted field text, and online converts both dates to yyyy-MM-dd
            // for the API.
            if(!Objects.equals(binding.commoditySpinner.getText().toString(), getString(R.string.select_items))) {
                if (!AppUtils.isNetworkAvailable(activity)){
                    showLocalOffers(binding.commoditySpinner.getText().toString());
                    return;
                }
                String fromDate = AppUtils.formatDate("dd/MM/yyyy", "yyyy-MM-dd", binding.fromDateEdit.getText().toString());
                String toDate = AppUtils.formatDate("dd/MM/yyyy", "yyyy-MM-dd", binding.toDateEdit.getText().toString());
                // Empty spinner text gets its own dialog rather than a request.
                if (!TextUtils.isEmpty(binding.commoditySpinner.getText()))
                    fetchOffers(fromDate, toDate, binding.commoditySpinner.getText().toString());
                else
                    AppUtils.showDialog(activity, "", "Please Select Offer Type", null);

            }else
                AppUtils.showDialog(activity, "", getString(R.string.select_offer_type), null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_detail);
        activity = this;

        initViews();
    }

    /**
     * Reports this screen through the device-info helper in the background, only when the network
     * is available.
     */
    private class LoadOfferDetailTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, ScreenConstants.SCREEN_OFFER_DETAIL);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
