/*
 * Shows one offer, loaded from the local CommodityOfferDao by the OFFER_ID extra, through the
 * bound layout. Tapping the phone fields opens a call-or-SMS dialog, and tapping the email field
 * opens a chooser with a prefilled email. setupToolbar picks the title and the syncType that
 * OfferDetailSyncTask reports, so it must run before that task starts.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;

import app.dao.CommodityOfferDao;

import app.databinding.BaseEditFormBinding;

import app.model.BuyerOffer;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import locale.LocaleWrapper;

public class CommodityOfferDetailBSActivity extends AppCompatActivity {

    BaseEditFormBinding binding;
    Activity activity;
    private String userType;
    private int offerId;
    /**
     * Set by setupToolbar and read later on the background thread by OfferDetailSyncTask.
     */
    String syncType;

    /**
     * The launching intent must carry extras; getInt returns 0 when OFFER_ID is absent. When no
     * offer matches, a dialog is shown and the method returns early, so no click listeners are
     * attached and the sync task never starts.
     */
    private void setupViews() {
        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
        setupToolbar();
        offerId = getIntent().getExtras().getInt(AppConstants.OFFER_ID);

        CommodityOfferDao dataSource = new CommodityOfferDao(activity);
        BuyerOffer buyerOffer = dataSource.getByOfferId(offerId);

        if (buyerOffer != null) {
            binding.setModel(buyerOffer);
            // The fields are enabled so that their click listeners receive taps.
            binding.editFifth.setEnabled(true);
            binding.editFifth.setOnClickListener((v) -> onCallButtonClicked(v));
            binding.editSeventh.setEnabled(true);
            // This listener also uses the number in editFifth, since onCallTextClicked reads that
            // field, not editSeventh.
            binding.editSeventh.setOnClickListener((v) -> onCallTextClicked(v));
            binding.editFourth.setEnabled(true);
            binding.editFourth.setOnClickListener((v) -> onEmailClicked(v));
        } else {
            AppUtils.showDialog(this, "", getString(R.string.msg_something_went_wrong), null);
            return;
        }

        new OfferDetailSyncTask().execute();
    }

    private void onCallButtonClicked(View view) {
        showContactDialog(binding.editFifth.getText().toString());
    }

    private void onCallTextClicked(View v) {
        showContactDialog(binding.editFifth.getText().toString());
    }

    /**
     * Builds an ACTION_SEND text/plain intent with editFourth's text as the single recipient and
     * the app name as the subject, wrapped in a chooser.
     */
    private void onEmailClicked(View view) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{binding.editFourth.getText().toString()});
        email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        startActivity(Intent.createChooser(email, "Send Email"));
    }

    private void onNavigateUp(View view) {
        onBackPressed();
    }

    /**
     * The dialog is dismissed in every case, even when the number is empty. ACTION_DIAL opens the
     * dialer with the number filled in but does not place the call.
     */
    private void onDialClicked(AlertDialog dialog, String phoneNumber, View v) {
        dialog.dismiss();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Uri.fromParts builds an sms: URI from the number, and ACTION_VIEW opens it in a messaging
     * app.
     */
    private void onSmsClicked(AlertDialog dialog, String phoneNumber, View v) {
        dialog.dismiss();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
        startActivity(sendIntent);
    }

    /**
     * The listeners are attached after show() and capture alertDialog, so each handler can dismiss
     * the same dialog before acting.
     */
    private void showContactDialog(String phoneNumber) {
        View contactView = LayoutInflater.from(activity).inflate(R.layout.dialog_callsms, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(contactView);
        TextView txtCall = (TextView) contactView.findViewById(R.id.callsms_txtCall);
        TextView txtSMS = (TextView) contactView.findViewById(R.id.callsms_txtSMS);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        txtCall.setOnClickListener((v) -> onDialClicked(alertDialog, phoneNumber, v));
        txtSMS.setOnClickListener((v) -> onSmsClicked(alertDialog, phoneNumber, v));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * A user code equal to "B", ignoring case, gets the seller-information title and
     * SELLER_INFORMATION; any other code gets the buyer-information title and BUYER_INFORMATION.
     */
    public void setupToolbar() {
        userType = AppUtils.getUserCode(activity);
        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        if (userType.equalsIgnoreCase("B")) {
            toolbar.setTitle(getResources().getString(R.string.bs_seller_information));
            syncType = AppConstants2.SELLER_INFORMATION;
        } else {
            toolbar.setTitle(getResources().getString(R.string.bs_buyer_information));
            syncType = AppConstants2.BUYER_INFORMATION;
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> onNavigateUp(v));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commodity_offer_detail_bs);
        activity = this;
        setupViews();
    }

    /**
     * The home item finishes the activity, and the method returns true for every item, consuming
     * it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Reports device info with the syncType chosen in setupToolbar, on a background thread, only
     * when a network is available.
     */
    private class OfferDetailSyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, syncType);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
