/*
 * Refreshes the app's local data from the server on a sync screen that closes itself when done.
 * onCreate clears the sync-required flag and, if a network is present, starts SyncTask. SyncTask
 * runs blocking Retrofit calls in a fixed order on a background thread, and each step replaces one
 * DAO table on the application object. Steps shared by all users run first, then steps chosen by
 * the saved user code. The splash step also chains two image downloads, passing the second URL
 * through the secondImageUrl field, and the close button cancels the task after a confirmation.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

import com.google.gson.Gson;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import api.ApiClient;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

import response.AppConfigResponse;
import response.GroupedListResponse;
import response.ListResponse;
import response.CommodityLabelListResponse;
import response.PageListResponse;
import response.AppConfigListResponse;
import response.ItemsWithMessageResponse;
import response.RegistrationListResponse;
import response.ResultItemsResponse;
import response.SplashResponse;
import response.ItemsStatusResponse;
import response.DepartmentResponse;

import locale.LocaleWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SyncActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used as the Context by every sync step, so it is null before
     * onCreate runs.
     */
    Activity activity;
    /**
     * Width in pixels, read from the default display in onCreate before the task starts, and sent
     * with the splash image request.
     */
    int screenWidth = 0;// from screen width
    /**
     * Written by syncProfileImage on the sync thread and read by
     * DownloadFirstImageTask.onPostExecute to start the second download.
     */
    String secondImageUrl = "";// Second image url

    /**
     * When the response passes the auth check and has at least one entry, replaces the settings
     * table, stores the first entry as JSON under "Dashboarditem", then reads the default theme
     * back from the DAO and stores it as an int. An empty or null list leaves the table and prefs
     * as they were.
     */
    private void syncDashboardItems() throws IOException {

        AppConfigListResponse response = AppUtils.handleResponse(ApiClient.getApi().getSettings().execute(), AppConfigListResponse.class);
        if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {

        } else {
            if (response.result != null && response.result.size() > 0) {
                ((JALRELIAApp) getApplicationContext()).settingDao.deleteAll();
                ((JALRELIAApp) getApplicationContext()).settingDao.insertAll(response.result);
                AppUtils.putPref(activity, "Dashboarditem", new Gson().toJson(response.result.get(0)));
                int parseInt = Integer.parseInt(((JALRELIAApp) getApplicationContext()).settingDao.getDefaultTheme());
                AppUtils.putPref(activity, AppConstants.PREF_DASHBOARD_ITEM_ID, parseInt);

            }
        }
    }

    /**
     * Called only for user code "A": replaces the no-arrival-reason table with whatever list the
     * body carries.
     */
    private void syncAccountDetails() throws IOException {//For APMC user-only

        // The raw Response is kept because the insert reads response.body() while the auth check
        // uses the parsed copy.
        Response<ItemsWithMessageResponse> response = ApiClient.getApi().getNoArrivalReasons(AppUtils.getUserToken(activity)).execute();
        ItemsWithMessageResponse reasonsResponse = AppUtils.handleResponse(response, ItemsWithMessageResponse.class);
        if (AppUtils.handleAuthResponse(activity, reasonsResponse.message, reasonsResponse.statusCode, true)) {

        } else {

            ((JALRELIAApp) activity.getApplicationContext()).noArrivalReasonDao.deleteAll();
            ((JALRELIAApp) activity.getApplicationContext()).noArrivalReasonDao.insertAll(response.body().result);

        }
    }

/**
 * A null result returns before any pref is written. Otherwise it stores the timeout, starts the
 * first download with splashUrlE and keeps splashUrlM for the second.
 */
private void syncProfileImage() throws IOException {//To get the image urls for the screen width

    SplashResponse response = AppUtils.handleResponse(ApiClient.getApi().getSplashImage(screenWidth).execute(), SplashResponse.class);
    if (response.result == null) return;
    AppUtils.putPref(activity, AppConstants.PREF_SPLASH_INFO, response.result.timeOut);
    // The download runs on its own task, so the remaining sync steps go on without waiting for the
    // image.
    new SyncActivity.DownloadFirstImageTask().execute(response.result.splashUrlE);
    secondImageUrl = response.result.splashUrlM;

}

    /**
     * Decodes the first splash image from its URL, saves it, then starts the second download, so
     * the two images are fetched one after the other.
     */
    private class DownloadFirstImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap firstImage = null;
            String url = params[0];
            // try-with-resources closes the stream. Any exception from opening or decoding is
            // printed and leaves the bitmap null.
            try (InputStream inFirst = new URL(url).openStream()) {
                firstImage = BitmapFactory.decodeStream(inFirst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return firstImage;
        }

        @Override
        protected void onPostExecute(Bitmap firstImage) {
            // A null bitmap still reaches saveFirstImage, where compress throws and the catch
            // deletes the empty file.
            saveFirstImage(firstImage);
            new SyncActivity.DownloadSecondImageTask().execute(secondImageUrl);
        }

    }

    /**
     * Last link of the chain: it downloads the URL saved in secondImageUrl and hands the bitmap to
     * saveSecondImage.
     */
    private class DownloadSecondImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap secondImage = null;
            String url = params[0];
            try (InputStream inSecond = new URL(url).openStream()) {
                secondImage = BitmapFactory.decodeStream(inSecond);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return secondImage;
        }

        @Override
        protected void onPostExecute(Bitmap secondImage) {
            saveSecondImage(secondImage);
        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's external files directory, and
     * records the absolute path in prefs only after the write succeeds. On any exception the
     * partly written file is deleted and the message is toasted.
     */
    private void saveFirstImage(Bitmap imageToSave) {

        // The trailing "_0" is not a pattern letter, so it is copied literally. Names end in
        // "_0.JPG" here and "_1.JPG" in saveSecondImage, which keeps the two files apart when both
        // are saved in the same second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_0", Locale.getDefault()).format(System.currentTimeMillis());
        File directory = activity.getExternalFilesDir(null);
        String fileName = timeStamp + ".JPG";
        File filePath = new File(directory.getPath(), fileName);
        try (OutputStream fos = new FileOutputStream(filePath)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            AppUtils.putPref(activity, AppConstants.PREF_FIRST_IMAGE_PATH, filePath.getAbsolutePath());
        } catch (Exception e) {
            filePath.delete();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as saveFirstImage, but with the "_1" suffix and PREF_SECOND_IMAGE_PATH.
     */
    private void saveSecondImage(Bitmap imageToSave) {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_1", Locale.getDefault()).format(System.currentTimeMillis());
        File directory = activity.getExternalFilesDir(null);
        String fileName = timeStamp + ".JPG";
        File filePath = new File(directory.getPath(), fileName);
        try (OutputStream fos = new FileOutputStream(filePath)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            AppUtils.putPref(activity, AppConstants.PREF_SECOND_IMAGE_PATH, filePath.getAbsolutePath());
        } catch (Exception e) {
            filePath.delete();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests banners sized by the screen density code. A non-null result replaces the banner
     * table even when its banner list is empty.
     */
    private void syncPaymentInfo() throws IOException {

        AppConfigResponse response = AppUtils.handleResponse(ApiClient.getApi().getBanners(AppUtils.getScreenDensityCode( activity)).execute(), AppConfigResponse.class);
        if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {

        } else {
            if (response.result != null) {
                ((JALRELIAApp) activity.getApplicationContext()).dashboardBannerDao.deleteAll();
                ((JALRELIAApp) activity.getApplicationContext()).dashboardBannerDao.insertAll(response.result.banners);
            }
        }
    }

    /**
     * The commodity type table is cleared only when the body status matches STATUS_SUCCESS
     * ignoring case, and refilled only when the list is non-empty. A successful empty reply
     * therefore leaves the table empty, while any other status keeps the old rows.
     */
    private void syncBuyerSellerData() throws IOException {//Sync page for Buyers and Sellers

        Response<PageListResponse> response = ApiClient.getApi().getCommodityDetailForBuyerSeller(AppUtils.getUserToken(activity)).execute();
        PageListResponse pageListResponse = AppUtils.handleResponse(response, PageListResponse.class);
        if (AppUtils.handleAuthResponse(activity, pageListResponse.message, pageListResponse.statusCode, true)) {

        } else {
            if (response.body() != null)
                if (response.body().status.equalsIgnoreCase(AppConstants.STATUS_SUCCESS)) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.deleteAll();
                    if (response.body().result != null && response.body().result.size() > 0) {
                        ((JALRELIAApp) activity.getApplicationContext()).commodityTypeDao.insertAll(response.body().result);
                    }
                }
        }
    }

    /**
     * After the auth check, replaces the unit table with the body's list without checking for null
     * or empty.
     */
    private void syncNotifications() throws IOException {

        Response<ListResponse> response = ApiClient.getApi().getUnitForOffer(AppUtils.getUserToken(activity)).execute();
        ListResponse listResponse = AppUtils.handleResponse(response, ListResponse.class);
        if (AppUtils.handleAuthResponse(activity, listResponse.message, listResponse.statusCode, true)) {

        } else {
            ((JALRELIAApp) getApplicationContext()).unitDao.deleteAll();
            ((JALRELIAApp) getApplicationContext()).unitDao.insertAll(response.body().result);
        }
    }

    /**
     * Same pattern as syncNotifications, but for the commodity weight table.
     */
    private void syncMarketRates() throws IOException {

        Response<RegistrationListResponse> response = ApiClient.getApi().getWeightDetailsForMango(AppUtils.getUserToken(activity)).execute();
        RegistrationListResponse registrationListResponse = AppUtils.handleResponse(response, RegistrationListResponse.class);
        if (AppUtils.handleAuthResponse(activity, registrationListResponse.message, registrationListResponse.statusCode, true)) {

        } else {
            ((JALRELIAApp) getApplicationContext()).commodityWeightDao.deleteAll();
            ((JALRELIAApp) getApplicationContext()).commodityWeightDao.insertAll(response.body().result);
        }
    }

    /**
     * Clears the agriculture table before checking the result, so an empty or null list leaves it
     * empty.
     */
    private void syncAgents() throws IOException {

        ResultItemsResponse response = AppUtils.handleResponse(ApiClient.getApi().getAgricultureListByUser(AppUtils.getUserToken(activity),AppUtils.getApmcCode(activity)).execute(), ResultItemsResponse.class);
        if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {

        } else {
            ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.deleteAll();
            if (response.result != null && response.result.size() > 0) {
                ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.insertAll(response.result);
            }
        }
    }

    /**
     * Sends the same request and writes the same table as syncAgents. Since it runs right after
     * syncAgents, the table ends up holding this second response.
     */
    private void syncAgentsCopy() throws IOException {

        ResultItemsResponse response = AppUtils.handleResponse(ApiClient.getApi().getAgricultureListByUser(AppUtils.getUserToken(activity),AppUtils.getApmcCode(activity)).execute(), ResultItemsResponse.class);
        if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {

        } else {
            ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.deleteAll();
            if (response.result != null && response.result.size() > 0) {
                ((JALRELIAApp) activity.getApplicationContext()).agricultureDao.insertAll(response.result);
            }
        }
    }

    private void syncTransactions() throws IOException {

        int apmcId = AppUtils.getSavedApmcId(activity);
        // The saved id is sent as a string, for example 12 becomes "12".
        Response<GroupedListResponse> response = ApiClient.getApi().getCommodityListForBuyerSeller(AppUtils.getUserToken(activity),  apmcId +"").execute();
        GroupedListResponse res = AppUtils.handleResponse(response, GroupedListResponse.class);
        if (AppUtils.handleAuthResponse(activity, res.getMessage(), res.getStatusCode(), true)) {

        } else {
            // The commodity list is replaced only when the result is non-empty, so an empty reply
            // keeps the previous rows.
            if (response.body() != null)
                if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).commodityListDao.insertAll(response.body().getResult());
                }
        }

    }

    /**
     * Runs the sync steps in a fixed order. The first IOException skips all later steps, and
     * onPostExecute then shows the network error instead of the success toast and closes the screen.
     */
    private class SyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * False until the offline check or an IOException sets it, and read in onPostExecute to
         * choose which toast to show.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Offline: returns at once, and onPostExecute shows the network error and closes.
            if (!AppUtils.isNetworkAvailable(activity)) {//If network is not available
                failed = true;
                return null;
            }
            try {
                // The shared steps come first, so every user type gets settings, products,
                // categories, banners and the splash data before the role steps.
                syncDashboardItems();
                syncProducts();
                syncCategories();
                syncPaymentInfo();
                syncProfileImage();

                AppUtils.sendDeviceInfo(activity, AppConstants2.SCREEN_SYNC);

                // Codes are compared ignoring case. "B" and "S" get the trade-data steps, "A" gets
                // the agent steps, and any other code gets only the shared steps.
                if (AppUtils.getUserCode(activity).equalsIgnoreCase("B") || AppUtils.getUserCode(activity).equalsIgnoreCase("S")) {//Sync buyerseller sellerbuyer data
                    syncTransactions();
                    syncBuyerSellerData();
                    syncNotifications();
                    syncMarketRates();
                }
                if (AppUtils.getUserCode(activity).equalsIgnoreCase("A")) {
                    syncAgents();
                    syncAgentsCopy();
                    syncTrades();
                    syncAccountDetails();
                }

            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The success toast is shown only when every step completed.
            Toast.makeText(activity, getResources().getString(failed ? R.string.msg_network_error : R.string.msg_sync_sucessfully), Toast.LENGTH_LONG).show();
            // Closes the screen whether the sync succeeded or failed.
            AppUtils.finishWithSlideOut(activity);
        }

    }

    /**
     * Clears the APMC commodity type table, then refills it only from a non-empty result.
     */
    private void syncTrades() throws IOException {

        ItemsStatusResponse response = AppUtils.handleResponse(ApiClient.getApi().getAgricultureDetail(AppUtils.getUserToken(activity)).execute(), ItemsStatusResponse.class);
        if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {

        } else {
            ((JALRELIAApp) activity.getApplicationContext()).apmcCommodityTypeDao.deleteAll();
            if (response.result != null && response.result.size() > 0) {
                ((JALRELIAApp) activity.getApplicationContext()).apmcCommodityTypeDao.insertAll(response.result);
            }
        }
    }

    /**
     * The table is cleared only when the parsed result is non-empty, and the insert then takes its
     * list from the raw body.
     */
    private void syncProducts() throws IOException {

        Response<CommodityLabelListResponse> response = ApiClient.getApi().getCommoditiesForMitaNexInfo().execute();
        CommodityLabelListResponse res = AppUtils.handleResponse(response, CommodityLabelListResponse.class);
        if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) {

        } else {
            if (res.result != null && res.result.size() > 0) {
                ((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.deleteAll();
                if (response.body() != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.insertAll(response.body().result);
                }
            }
        }
    }

    /**
     * Replaces the department table only when the parsed result is non-empty, and inserts from the
     * raw body.
     */
    private void syncCategories() throws IOException {

        Response<DepartmentResponse> response = ApiClient.getApi().getDepartment().execute();
        DepartmentResponse ZItemsResponse = AppUtils.handleResponse(response, DepartmentResponse.class);
        if (AppUtils.handleAuthResponse(activity, ZItemsResponse.message, ZItemsResponse.statusCode, true)) {

        } else {
            if (ZItemsResponse.result != null && ZItemsResponse.result.size() > 0) {
                ((JALRELIAApp) getApplicationContext()).departmentDao.deleteAll();
                ((JALRELIAApp) getApplicationContext()).departmentDao.insertAll(response.body().result);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleWrapper before attaching it, so resource lookups in
        // this activity go through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        activity = this;
        // The flag is cleared before the network check, so it is cleared even when the screen
        // closes at once for being offline.
        AppUtils.putPref(this, AppConstants.PREF_SYNC_REQUIRED, false);
        if (AppUtils.isNetworkAvailable(activity)) {
            final SyncActivity.SyncTask task = new SyncActivity.SyncTask();
            // The close button gets its listener only on the online path, where a task exists to
            // cancel.
            findViewById(R.id.sync_imgclose).setOnClickListener(v -> showForceCloseDialog(task, v));
            Display display = getWindowManager().getDefaultDisplay();
            Point real = new Point();
            display.getSize(real);
            screenWidth = real.x;

            // The nulls fill the Void varargs parameter of execute.
            task.execute(null, null, null);
        } else {
            // Offline: the screen closes without starting the task or showing a message.
            AppUtils.finishWithSlideOut(activity);
        }
    }

    /**
     * Shows a confirmation with the force-close message, and its click listener cancels the given
     * task and closes the screen.
     */
    private void showForceCloseDialog(final SyncActivity.SyncTask task, View v) {
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> cancelSyncAndExit(task, dialog, which);
        AppUtils.showConfirmDialog(activity, "", getResources().getString(R.string.msg_forceclosesync), onClickListener);
    }

    private void cancelSyncAndExit(final SyncActivity.SyncTask task, DialogInterface dialog, int which) {
        // cancel(true) interrupts the sync thread. A cancelled AsyncTask calls onCancelled instead
        // of onPostExecute, so neither toast appears. Tables replaced before the cancel keep their
        // new rows.
        task.cancel(true);
        AppUtils.finishWithSlideOut(activity);
    }

    @Override
    public void onBackPressed() {
        // Disabling back button.
    }
}
