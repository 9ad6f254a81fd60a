/*
 * Runs the launch screen. On a device that RootChecker reports as rooted, it shows a dialog whose
 * button leaves for the home screen. Otherwise it asks for phone-state and call permissions, plus
 * notification permission on Android 13 and later. Once per calendar day it then refreshes the
 * locally cached data from the server before opening SplashImageActivity. The refresh is a chain
 * of Retrofit callbacks, each started from the previous onResponse: settings, settings again for
 * dashboard items and theme, banners, the country list, registration when the device is not
 * registered yet, and splash info, which starts two image downloads. When a step finds no network,
 * and on most failures, run is posted after one second and the remaining steps are skipped.
 */
package com.jalrelia.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.model.DeviceToken;

import api.ApiClient;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.Logger;
import app.util.RootChecker;
import app.util.AppConstants2;

import response.AppConfigResponse;
import response.CountryListResponse;
import response.AppConfigListResponse;
import response.AppConfigListResponse;
import response.BaseResponse;
import response.SplashResponse;

import locale.LocaleWrapper;

/**
 * Implements Runnable so that the activity itself is posted to a Handler as the single way out to
 * SplashImageActivity.
 */
public class SpashScreenActivity extends LanguageBaseActivity implements Runnable, EasyPermissions.PermissionCallbacks {
    /**
     * The request code sent with every permission request here. onPermissionsDenied ignores
     * denials that carry any other code.
     */
    private final int permissionRequestCode = 123;
    Activity activity;
    ImageView splashImage;
    public String splashImageUrl = "";
    private Handler handler;
    /**
     * Set once a permanent denial has let setup continue. After that, both permission callbacks do
     * nothing, so checkAppSetup is not started a second time by a later result.
     */
    private boolean permissionsSettled;

    /**
     * Starts the home screen as a new task and finishes this activity. The dialog and button index
     * are not used. It is the button action of the rooted-device dialog.
     */
    private void exitToHome(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Asks for whatever is still missing and returns, or calls checkAppSetup when there is nothing
     * left to ask. The permission callbacks call this again, so each grant rechecks the whole set.
     * When READ_PHONE_STATE is missing, a request is made only if CALL_PHONE is missing too; with
     * CALL_PHONE already granted, setup goes ahead.
     */
    private void requestPhonePermissions() {
        // POST_NOTIFICATIONS is requested only in this API 33+ branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                // For example, with READ_PHONE_STATE granted and only POST_NOTIFICATIONS missing,
                // all three permissions are requested together.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE) || !EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    String message = getResources().getString(R.string.msg_read_call_phone_state_permission);
                    EasyPermissions.requestPermissions(this, message, permissionRequestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS);
                    return;
                }
            } else if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                String message = getResources().getString(R.string.msg_read_phone_state_permission);
                EasyPermissions.requestPermissions(this, message, permissionRequestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
                return;
            }
        }
        else if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                String message = getResources().getString(R.string.msg_read_call_phone_state_permission);
                EasyPermissions.requestPermissions(this, message, permissionRequestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
                return;
            }
        } else if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            String message = getResources().getString(R.string.msg_read_phone_state_permission);
            EasyPermissions.requestPermissions(this, message, permissionRequestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            return;
        }
        // Reached only when none of the branches above made a request.
        checkAppSetup();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before it is attached, so resources loaded by this activity use
        // the locale that LocaleWrapper applies.
        Context updatedContext = LocaleWrapper.wrap(base);
        super.attachBaseContext(updatedContext);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rechecks instead of going straight to setup, because one grant callback may cover only
        // part of the requested set. When nothing is left, requestPhonePermissions calls
        // checkAppSetup.
        if (!permissionsSettled) requestPhonePermissions();
    }

    /**
     * A denial of this request code asks again, so setup waits until the permissions are granted.
     * A permanent denial cannot be asked again, so setup then continues without them.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Ignores results with another request code, and any result that arrives after setup has
        // already been let through.
        if (requestCode != permissionRequestCode || permissionsSettled) return;
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Set before checkAppSetup so that later callbacks from the same result do not start
            // setup again.
            permissionsSettled = true;
            checkAppSetup();
        } else requestPhonePermissions();
    }

    /**
     * Chooses between the full refresh chain and a quick exit by comparing today's date, formatted
     * dd/MM/yyyy, with LAST_INIT_DATE. Because run writes that date, only the first launch that
     * reaches run on a given day goes through the chain.
     */
    public void checkAppSetup() {
        String initDate = AppUtils.getTodayFormatted("dd/MM/yyyy");
        String lastInitDate = (String) AppUtils.getPref(activity, AppConstants.LAST_INIT_DATE, "");

        if (!lastInitDate.equals(initDate)) {
            // Both start together. InitTask works on a background thread while the callback chain
            // goes on by itself.
            fetchInitialData();
            new InitTask().execute();
        } else {
            // The initializing text and progress bar are hidden, since no data is loaded on this
            // path.
            findViewById(R.id.txtInitializing).setVisibility(View.GONE);
            findViewById(R.id.progressBar).setVisibility(View.GONE);

            // A device that is not registered yet still registers, which leads through
            // fetchSplashInfoAndStart to run five seconds later. Otherwise run follows after one
            // second.
            if (!(boolean) AppUtils.getPref(activity, AppConstants.IS_REGISTERED, false))
                registerDevice(true);
            else {
                handler = new Handler();
                handler.postDelayed(this, 1000);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this step comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);
        activity = this;

        // Reset on every launch. InitTask sets it back to true only when the network is available.
        AppUtils.putPref(this, AppConstants.INIT_DONE, false);

        splashImage = (ImageView) findViewById(R.id.splashImageDefault);

        // Reading the code and writing it back stores DEFAULT_DENSITY when nothing was saved, so
        // later reads here and in SplashImageActivity find a value.
        int codeDensity = (int) AppUtils.getPref(activity, AppConstants.DENSITY_CODE, AppConstants.DEFAULT_DENSITY);
        AppUtils.putPref(activity, AppConstants.DENSITY_CODE, codeDensity);

        LanguageBaseActivity.setLocale(activity, true, false);

        // Picks the splash background. Dashboard type 1 uses bh and type 2 the vintage drawable,
        // each switching to its _4k variant for any density code other than 1. Any other type
        // keeps the layout's background. The type is the one saved by an earlier refresh, with 1
        // as the default.
        if ((int) AppUtils.getPref(activity, AppConstants.DASHBOARD_TYPE, 1) == 1) {
            if ((int) AppUtils.getPref(activity, AppConstants.DENSITY_CODE, AppConstants.DEFAULT_DENSITY) == 1)
                splashImage.setBackground(this.getDrawable(R.drawable.bh));
            else
                splashImage.setBackground(this.getDrawable(R.drawable.bh_4k));
        } else if ((int) AppUtils.getPref(activity, AppConstants.DASHBOARD_TYPE, 1) == 2) {
            if ((int) AppUtils.getPref(activity, AppConstants.DENSITY_CODE, AppConstants.DEFAULT_DENSITY) == 1)
                splashImage.setBackground(this.getDrawable(R.drawable.bh_vintage));
            else
                splashImage.setBackground(this.getDrawable(R.drawable.bh_vintage_4k));
        }

        // Runs apart from the permission flow and only caches SPLASH_DELAY, so the delay is
        // refreshed even on the same-day path.
        fetchSplashInfo();

        // On a rooted device only the dialog appears, and the permission and setup flow never
        // starts.
        if (RootChecker.isDeviceRooted(this))
            AppUtils.showDialog(activity, "", "Sorry, you can't use this app as we've detected that your device has been rooted.",
                    (dialog, which) -> exitToHome(dialog, which));
        else
            requestPhonePermissions();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app's external files directory and stores
     * its absolute path under FIRST_IMAGE_PATH, which SplashImageActivity reads for the standard
     * density. The literal _0 in the pattern keeps the file name apart from the second image's _1,
     * even when both are written in the same second.
     */
    private void saveFirstImage(Bitmap finalBitmap) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_0", Locale.getDefault()).format(System.currentTimeMillis());
        File myDir = activity.getExternalFilesDir(null);
        String fname = timeStamp + ".JPG";
        File file = new File(myDir.getPath(), fname);
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            AppUtils.putPref(activity, AppConstants.FIRST_IMAGE_PATH, file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like saveFirstImage but uses the _1 suffix and stores the path under
     * SECOND_IMAGE_PATH, which SplashImageActivity reads for any non-standard density.
     */
    private void saveSecondImage(Bitmap finalBitmap) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_1", Locale.getDefault()).format(System.currentTimeMillis());
        File myDir = activity.getExternalFilesDir(null);
        String fname = timeStamp + ".JPG";
        File file = new File(myDir.getPath(), fname);
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            AppUtils.putPref(activity, AppConstants.SECOND_IMAGE_PATH, file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fourth step of the chain. It fetches banners for this device's screen density code, replaces
     * the cached banners when a result arrives, and then calls fetchDashboardSections.
     */
    private void fetchAppConfig() {
        // With no network the chain stops here and run is posted after one second. Every step
        // repeats this guard.
        if (!AppUtils.isNetworkAvailable(activity)) {
            handler = new Handler();
            handler.postDelayed(this, 1000);
            return;
        }

        ApiClient.getApi().getBanners(AppUtils.getScreenDensityCode(activity)).enqueue(new Callback<AppConfigResponse>() {
            @Override
            public void onResponse(Call<AppConfigResponse> call, Response<AppConfigResponse> response) {
                AppConfigResponse res = AppUtils.handleResponse(response, AppConfigResponse.class);

                // When handleAuthResponse reports true, the activity finishes and the chain ends
                // without posting run.
                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) {
                    finish();
                    return;
                }

                // Any non-null result replaces the whole banner table with its banners.
                if (res.result != null) {
                    ((JALRELIAApp) activity.getApplicationContext()).dashboardBannerDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).dashboardBannerDao.insertAll(res.result.banners);
                }

                fetchDashboardSections();
            }

            @Override
            public void onFailure(Call<AppConfigResponse> call, Throwable t) {
                // A failed request skips every later step, including registration and the splash
                // image downloads.
                handler = new Handler();
                handler.postDelayed(SpashScreenActivity.this, 1000);
            }
        });
    }

    /**
     * First step of the chain. It loads settings and, when the list is not empty, clears the
     * settings, about-us, project detail, scheme setting and export tables before storing the new
     * settings. It then goes on to fetchDashboardItems.
     */
    private void fetchInitialData() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            handler = new Handler();
            handler.postDelayed(this, 1000);
            return;
        }

        ApiClient.getApi().getSettings().enqueue(new Callback<AppConfigListResponse>() {
            @Override
            public void onResponse(Call<AppConfigListResponse> call, Response<AppConfigListResponse> response) {
                AppConfigListResponse res = AppUtils.handleResponse(response, AppConfigListResponse.class);

                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) {
                    finish();
                    return;
                }

                // Cached tables are wiped only when a non-empty list arrives. A null or empty list
                // leaves all cached data in place, and the chain continues either way.
                if (res.result != null && res.result.size() > 0) {
                    ((JALRELIAApp) getApplicationContext()).settingDao.deleteAll();

                    // Erase old data
                    ((JALRELIAApp) getApplicationContext()).aboutUsDao.deleteAll();
                    ((JALRELIAApp) getApplicationContext()).projectDetailDao.deleteAll();
                    ((JALRELIAApp) getApplicationContext()).schemeSettingDao.deleteAll();
                    ((JALRELIAApp) getApplicationContext()).settingExportDao.deleteAll();

                    // The inserted settings come from response.body() rather than res, and only
                    // when a body is present.
                    if (response.body() != null) {
                        ((JALRELIAApp) getApplicationContext()).settingDao.insertAll(response.body().result);
                    }
                }
                fetchDashboardItems();
            }

            @Override
            public void onFailure(Call<AppConfigListResponse> call, Throwable t) {
                handler = new Handler();
                handler.postDelayed(SpashScreenActivity.this, 1000);
            }
        });
    }

    /**
     * Fifth step. It replaces the cached country list when a non-empty one arrives. It then
     * registers the device if IS_REGISTERED is false, or else goes to fetchSplashInfoAndStart.
     */
    private void fetchDashboardSections() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            handler = new Handler();
            handler.postDelayed(this, 1000);
            return;
        }

        ApiClient.getApi().getCountryToVillageList().enqueue(new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                CountryListResponse res = AppUtils.handleResponse(response, CountryListResponse.class);

                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) {
                    finish();
                    return;
                }

                if (res.result != null && res.result.size() > 0) {
                    ((JALRELIAApp) getApplicationContext()).countryDao.deleteAll();
                    ((JALRELIAApp) getApplicationContext()).countryDao.insertAll(response.body().result);
                }

                if (!(boolean) AppUtils.getPref(activity, AppConstants.IS_REGISTERED, false))
                    registerDevice(false);
                else {
                    fetchSplashInfoAndStart();
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                // Unlike most steps, a failure here still continues to the splash step, though
                // registration is skipped.
                Logger.log("error", t.getMessage());
                fetchSplashInfoAndStart();
            }
        });
    }

    /**
     * Dashboard items step. Only a non-empty list replaces the cached items, and the chain
     * continues to fetchAppConfig either way.
     */
    private void fetchDashboardItems() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            handler = new Handler();
            handler.postDelayed(this, 1000);
            return;
        }

        ApiClient.getApi().getSettings().enqueue(new Callback<AppConfigListResponse>() {
            @Override
            public void onResponse(Call<AppConfigListResponse> call, Response<AppConfigListResponse> response) {
                AppConfigListResponse res = AppUtils.handleResponse(response, AppConfigListResponse.class);

                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) {
                    finish();
                    return;
                }

                if (res.result != null && res.result.size() > 0) {
                    ((JALRELIAApp) getApplicationContext()).settingDao.deleteAll();

                    if (response.body() != null) {
                        // Save dashboard items data
                        ((JALRELIAApp) getApplicationContext()).settingDao.insertAll(response.body().result);
                    }

                    // The first setting is saved as JSON under the Dashboarditem key. This line
                    // sits inside the non-empty check, so get(0) always has an element.
                    AppUtils.putPref(activity, "Dashboarditem", new Gson().toJson(response.body().result.get(0)));

                    // getDefaultTheme is read back after the insert and parsed as the dashboard
                    // type. onCreate uses it on the next launch to pick the splash background. A
                    // non-numeric value makes parseInt throw.
                    int dashboardType = Integer.parseInt(((JALRELIAApp) getApplicationContext()).settingDao.getDefaultTheme());
                    AppUtils.putPref(activity, AppConstants.DASHBOARD_TYPE, dashboardType);
                }
                fetchAppConfig();
            }

            @Override
            public void onFailure(Call<AppConfigListResponse> call, Throwable t) {
                Logger.log("error", t.getMessage());

                // On failure the banner, country and splash steps are skipped.
                handler = new Handler();
                handler.postDelayed(SpashScreenActivity.this, 1000);
            }
        });
    }

    /**
     * Sends this device's ANDROID_ID, device type A and the stored TOKEN_ID. After a response it
     * marks IS_REGISTERED so later launches skip this step. After a response or a failure it moves
     * on to fetchSplashInfoAndStart.
     */
    private void registerDevice(boolean sendDeviceInfo) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            handler = new Handler();
            handler.postDelayed(this, 1000);
            return;
        }

        @SuppressLint("HardwareIds") String odhinn = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DeviceToken deviceToken = new DeviceToken();
        deviceToken.deviceId = odhinn;
        deviceToken.deviceType = "A";
        // TOKEN_ID falls back to the empty default when nothing is stored.
        deviceToken.tokenId = AppUtils.getPref(SpashScreenActivity.this, AppConstants.TOKEN_ID, "").toString();
        if (deviceToken.tokenId == null) deviceToken.tokenId = "";

        ApiClient.getApi().setToken(deviceToken).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = AppUtils.handleResponse(response, BaseResponse.class);

                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true)) {
                    finish();
                    return;
                }

                // Set for any response that handleAuthResponse lets through, whatever its status
                // code.
                AppUtils.putPref(activity, AppConstants.IS_REGISTERED, true);

                fetchSplashInfoAndStart();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // IS_REGISTERED stays false after a failure, so the next refresh tries registering
                // again.
                Logger.log("error", t.getMessage());
                fetchSplashInfoAndStart();
            }
        });
    }

    /**
     * Requests splash info for the display width in pixels and only caches timeOut as
     * SPLASH_DELAY. It neither downloads images nor posts run.
     */
    private void fetchSplashInfo() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        ApiClient.getApi().getSplashImage(width).enqueue(new Callback<SplashResponse>() {
            @Override
            public void onResponse(Call<SplashResponse> call, Response<SplashResponse> response) {
                SplashResponse res = AppUtils.handleResponse(response, SplashResponse.class);

                if (res.result != null)
                    AppUtils.putPref(activity, AppConstants.SPLASH_DELAY, res.result.timeOut);
            }

            @Override
            public void onFailure(Call<SplashResponse> call, Throwable t) {
                // A network error shows a cannot-load dialog whose button only sets RESULT_OK. The
                // launch flow goes on either way.
                if (AppUtils.isNetworkError(t))
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data),
                            (dialog, which) -> activity.setResult(RESULT_OK));
            }
        });
    }

    /**
     * Last step of the chain. It stores SPLASH_DELAY, starts the first image download from
     * splashUrlE, keeps splashUrlM for the second download, and posts run five seconds later.
     */
    private void fetchSplashInfoAndStart() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        ApiClient.getApi().getSplashImage(width).enqueue(new Callback<SplashResponse>() {
            @Override
            public void onResponse(Call<SplashResponse> call, Response<SplashResponse> response) {
                SplashResponse res = AppUtils.handleResponse(response, SplashResponse.class);

                if (res.result != null) {
                    AppUtils.putPref(activity, AppConstants.SPLASH_DELAY, res.result.timeOut);
                    new FirstImageDownloadTask().execute(res.result.splashUrlE);

                    // Assigned after execute, but FirstImageDownloadTask reads this field only in
                    // onPostExecute. That runs on the main thread after this callback returns, so
                    // the field already holds splashUrlM.
                    splashImageUrl = res.result.splashUrlM;
                }
                // Posted whether or not a result arrived. A null result leaves the earlier image
                // paths in place for SplashImageActivity.
                handler = new Handler();
                handler.postDelayed(SpashScreenActivity.this, 5000);
            }

            @Override
            public void onFailure(Call<SplashResponse> call, Throwable t) {
                if (AppUtils.isNetworkError(t))
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data),
                            (dialog, which) -> activity.setResult(RESULT_OK));
                // After a failure, run still follows after one second.
                handler = new Handler();
                handler.postDelayed(SpashScreenActivity.this, 1000);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The single way out. It records today's date so checkAppSetup skips the refresh on later
     * launches that day, then opens SplashImageActivity and finishes.
     */
    @Override
    public void run() {
        String initDate = AppUtils.getTodayFormatted("dd/MM/yyyy");
        AppUtils.putPref(activity, AppConstants.LAST_INIT_DATE, initDate);

        AppUtils.openActivity(SpashScreenActivity.this, SplashImageActivity.class);
        finish();
    }

    /**
     * A background task started together with the refresh chain. With no network it does nothing,
     * so INIT_DONE stays false from onCreate. Otherwise it sets INIT_DONE and sends device info
     * under DEVICE_INFO.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            if (!AppUtils.isNetworkAvailable(activity))
                return null;
            AppUtils.putPref(activity, AppConstants.INIT_DONE, true);
            AppUtils.sendDeviceInfo(activity, AppConstants2.DEVICE_INFO);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Downloads and decodes param[0] off the main thread. Any exception, such as a malformed URL
     * or a failed connection, yields null. onPostExecute saves the result and then starts the
     * second download, so the two run one after another.
     */
    private class FirstImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... param) {
            String url = param[0];
            Bitmap bitmap;
            try {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            saveFirstImage(result);
            new SecondImageDownloadTask().execute(splashImageUrl);
        }
    }

    /**
     * Performs the same download as FirstImageDownloadTask for the second URL. Its result goes to
     * saveSecondImage, and nothing runs after it.
     */
    private class SecondImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... param) {
            String url = param[0];
            Bitmap bitmap;
            try {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            saveSecondImage(result);
        }
    }
}
