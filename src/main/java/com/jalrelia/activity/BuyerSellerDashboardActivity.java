/*
 * Shows the buyer/seller dashboard for the signed-in user, whose user code decides two things:
 * whether offers are fetched (codes "B" and "S") and whether the menu grid has two columns or one.
 * Offers from the server replace the contents of commodityOfferDao, and the offer list on screen
 * is filled only from that local store through showCachedItems. Unit records are fetched only when
 * none are counted for "M_UnitForOffer". A toolbar menu action leads through a confirmation dialog
 * to account deletion, which clears the session and closes the screen once the user dismisses the
 * result.
 */
package com.jalrelia.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import api.ApiClient;

import app.databinding.BuyerSellerDashboardBinding;
import locale.LocaleWrapper;
import app.model.BuyerOffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.DashboardItemAdapter;
import app.ui.DashboardMenuAdapter2;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import response.ListResponse;
import response.BuyerOfferListResponse;
import response.BaseResponse;

public class BuyerSellerDashboardActivity extends AppCompatActivity {

    /**
     * Set in onCreate before setupViews runs, since every view step reads it.
     */
    BuyerSellerDashboardBinding binding;
    /**
     * Self-reference set in onCreate, used by callbacks and helpers that need a context.
     */
    BuyerSellerDashboardActivity activity;
    /**
     * Holds the text shown in the delete-account result dialog; written only in deleteAccount's
     * response callback.
     */
    String message = "";

    /**
     * Called once from onCreate after binding and activity are set. It loads data first, then
     * builds the toolbar and menu grid, and finally starts the background report.
     */
    private void setupViews() {
        AppUtils.setThemeBackground(binding.rootLayout, activity);
        AppUtils.setRoundedTopBackground(binding.dashboardLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));

        String userType = AppUtils.getUserCode(activity);
        // Only codes "B" and "S" load offers. The heading names the other party, so a buyer ("B")
        // sees the seller-details heading and a seller sees the buyers-details heading.
        if (userType.equals("B") || userType.equals("S")) {
            if (userType.equals("B"))
                binding.offerDetailHeading.setText(getResources().getString(R.string.seller_details_buyer_seller_dashboard));
            else
                binding.offerDetailHeading.setText(getResources().getString(R.string.buyers_details_buyer_seller_dashboard));
            loadDashboardData();
        } else {
            // Other users get no offer list, but the unit table is still filled when it holds no
            // records.
            int unitCount = AppUtils.countRecords(activity, "M_UnitForOffer");
            if (unitCount <= 0) {
                fetchUnitList();
            }
        }


        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.buyerseller_dashboard));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Toolbar back goes through onNavigationClicked to onBackPressed, so it slides out the
        // same way as the system back key.
        toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));

        RecyclerView recyclerView;
        DashboardMenuAdapter2 adapter;
        RecyclerView.LayoutManager mLayoutManager;

        // Buyers and sellers get a two-column menu, everyone else a single divided column
        userType = AppUtils.getUserCode(activity);
        if (userType.equalsIgnoreCase("B") || userType.equalsIgnoreCase("S")) {
            mLayoutManager = new GridLayoutManager(activity, 2);
            recyclerView = (RecyclerView) findViewById(R.id.buyer_seller_dashboard_recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter = new DashboardMenuAdapter2(activity);
        } else {
            mLayoutManager = new GridLayoutManager(activity, 1);
            recyclerView = (RecyclerView) findViewById(R.id.buyer_seller_dashboard_recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter = new DashboardMenuAdapter2(activity);

            // The divider is added only in the single-column layout.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        recyclerView.setAdapter(adapter);
        // The task's result is not used, and its pre- and post-execute hooks only call super.
        new DashboardPreloadTask().execute();
    }

    /**
     * In the background, reports device info under the dashboard cache key. When offline it
     * returns at once with no retry.
     */
    private class DashboardPreloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.CACHE_KEY_DASHBOARD);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Checks connectivity first, so offline use shows a dialog and sends no request. The request
     * carries the user token and the stored login user id, or "0" when none is saved.
     */
    private void deleteAccount() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            return;
        }
        // The progress shown here is dismissed in both callbacks.
        AppUtils.initProgress(activity);
        Call<BaseResponse> call = ApiClient.getApi().deleteBuyerSeller(AppUtils.getUserToken(activity), (String) AppUtils.getPref(activity, "SP_LOGIN_USERID", "0"));

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                AppUtils.dismissProgress();
                BaseResponse rs = AppUtils.handleResponse(response, BaseResponse.class);
                // A true result means handleAuthResponse has dealt with the status itself, so no
                // message or dialog follows.
                if (AppUtils.handleAuthResponse(activity, rs.message, rs.statusCode, true))
                    return;

                if (((int) AppUtils.getPref(activity, AppConstants.KEY_USER_FLAG, AppConstants.USER_FLAG_DEFAULT)) == AppConstants.USER_FLAG_DEFAULT) {
                    // A non-empty server message is shown. When it is empty, the local text
                    // msg_delete_account_success is used instead.
                    message = !TextUtils.isEmpty(rs.message) ? response.body().message : getString(R.string.msg_delete_account_success);
                } else {
                    message = !TextUtils.isEmpty(rs.message) ? response.body().message : getString(R.string.msg_delete_account_success);
                }

                // The session is cleared and the screen closed only when the dialog button is
                // pressed.
                AppUtils.showDialog(activity, "", message, (dialog, which) -> {
                    AppUtils.clearBuyerSellerSession(activity);
                    AppUtils.finishWithSlideOut(activity);
                });
            }

            @Override
            public void onFailure(Call<BaseResponse> apiCall, Throwable error) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    /**
     * Requests offers for the user code and the saved APMC id. The response updates the local
     * store, which then drives the list.
     */
    private void loadDashboardData() {
        String type = AppUtils.getUserCode(activity);
        AppUtils.initProgress(activity);

        int apmcId = AppUtils.getSavedApmcId(activity);

        ApiClient.getApi().getOffersByCommodity(AppUtils.getUserToken(activity), " ", type, apmcId).enqueue(new Callback<BuyerOfferListResponse>() {
            @Override
            public void onResponse(Call<BuyerOfferListResponse> call, Response<BuyerOfferListResponse> response) {
                // Progress is dismissed here before fetchUnitList may open its own, so the two
                // indicators do not overlap.
                AppUtils.dismissProgress();
                BuyerOfferListResponse rs = AppUtils.handleResponse(response, BuyerOfferListResponse.class);
                if (AppUtils.handleAuthResponse(activity, rs.message, rs.statusCode, true))
                    return;

                // Only a non-empty result replaces the stored offers. A null or empty one leaves
                // the previous rows, which showCachedItems then shows again.
                if (response.body() != null && response.body().result != null) if (response.body().result.size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao.insertAll(response.body().result);
                }
                showCachedItems();
                // Units are fetched after the offers and only when the unit table is empty.
                int unitCount = AppUtils.countRecords(activity, "M_UnitForOffer");
                if (unitCount <= 0) {
                    fetchUnitList();
                }

            }

            @Override
            public void onFailure(Call<BuyerOfferListResponse> apiCall, Throwable error) {
                AppUtils.dismissProgress();
                // Even when the offer request fails, an empty unit table still triggers the unit
                // fetch.
                int unitCount = AppUtils.countRecords(activity, "M_UnitForOffer");
                if (unitCount <= 0) {
                    fetchUnitList();
                }
                // Only network failures show a dialog, and pressing its button hides the offer
                // list. Other failures just close the progress indicator.
                if (AppUtils.isNetworkFailure(error)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), (dialog, which) -> {
                        binding.offerDetailRecycler.setVisibility(View.GONE);
                    });
                }
            }
        });
    }

    /**
     * Replaces the local unit table with the server list and shows progress while the request
     * runs.
     */
    private void fetchUnitList() {
        AppUtils.initProgress(activity);
        ApiClient.getApi().getUnitForOffer(AppUtils.getUserToken(activity)).enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                AppUtils.dismissProgress();
                ListResponse rs = AppUtils.handleResponse(response, ListResponse.class);
                if (AppUtils.handleAuthResponse(activity, rs.message, rs.statusCode, true))
                    return;
                // As with offers, a null or empty result keeps the existing unit rows.
                if (response.body() != null && response.body().result != null)
                    if (response.body().result.size() > 0) {
                        ((JALRELIAApp) getApplicationContext()).unitDao.deleteAll();
                        ((JALRELIAApp) getApplicationContext()).unitDao.insertAll(response.body().result);
                    }
            }

            @Override
            public void onFailure(Call<ListResponse> apiCall, Throwable error) {
                // On failure the unit table stays as it was, and no message is shown.
                AppUtils.dismissProgress();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleWrapper before the activity uses it, so resources
        // are read through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * The "####" placeholder in msg_delete_account is replaced with the logout_bsUser text.
     * Confirming runs deleteAccount and then dismisses the dialog.
     */
    public void showDeleteAccountDialog() {
        String type = getResources().getString(R.string.logout_bsUser);
        AppUtils.showConfirmDialog(activity, "", getResources().getString(R.string.msg_delete_account).replace("####", type), (dialogInterface, i) -> {
            deleteAccount();
            dialogInterface.dismiss();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ID = item.getItemId();
        // Only the delete action is handled here; every other item, such as home, goes to super.
        if (ID == R.id.action_delete_user) {
            showDeleteAccountDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // This menu supplies action_delete_user, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_delete__user, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-out transition applies when the activity finishes.
        AppUtils.finishWithSlideOut(activity);
    }

    /**
     * Rebuilds the list from whatever commodityOfferDao holds, with a new adapter and layout
     * manager each call. A null or empty store hides the recycler.
     */
    private void showCachedItems() {
        ArrayList<BuyerOffer> cachedList = ((JALRELIAApp) activity.getApplicationContext()).commodityOfferDao.getAll();
        if (cachedList != null && cachedList.size() > 0) {
            binding.offerDetailRecycler.setVisibility(View.VISIBLE);
            DashboardItemAdapter adapter = new DashboardItemAdapter(activity, cachedList);
            binding.offerDetailRecycler.setLayoutManager(new LinearLayoutManager(activity));
            binding.offerDetailRecycler.setAdapter(adapter);
        } else {
            binding.offerDetailRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buyerseller_dashboard);
        activity = this;
        setupViews();
    }
}
