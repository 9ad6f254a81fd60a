/*
 * Static helpers shared by the app's screens: stored preferences, date formatting and date
 * pickers, alert dialogs, Retrofit response handling, network checks, SQLite housekeeping with
 * schema upgrades, and theme-coloured view backgrounds. Preferences live in one private
 * SharedPreferences file named after the package; getPref reads it and putPref writes it, and the
 * session, token, theme and language helpers all go through that pair. One static progress dialog
 * is shared by all screens: initProgress creates it and must run before dismissProgress. The
 * database helpers use the static database handle on the application class, and clearSession reads
 * the user type before clearTables empties the rows it came from. The methods at the end are
 * alternate names that forward to the helpers above.
 */
package app.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Converter;
import retrofit2.Response;

import com.google.gson.GsonBuilder;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.UserLogin;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.dao.MarketApmcDao;

import app.model.DeviceInfo;

import app.model.UserProfile;

import api.ApiClient;

public class AppUtils {


    /**
     * The one progress dialog for the whole app, bound to the activity passed to the latest
     * initProgress call; it is assigned only there, and a new call dismisses the previous dialog
     * before replacing it.
     */
    private static ProgressDialogHelper progress;


    /**
     * Works on whatever dialog initProgress last created, so initProgress has to have run earlier
     * in the process.
     */
    public static void dismissProgress() {
        // Dismisses the shared progress dialog
        progress.dismiss();
    }

    /**
     * The empty title makes showAlert skip setTitle, and the null listener means OK just closes
     * the dialog; the alert is posted through showDialog rather than shown at once.
     */
    public static void showNetworkError(Activity activity) {
        showDialog(activity, "", activity.getResources().getString(R.string.msg_network_error), null);
    }

    /**
     * overridePendingTransition has to come straight after finish to affect this exit; 0 means no
     * enter animation for the screen underneath, while the leaving screen slides out.
     */
    public static void finishWithSlideOut(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_out_to_left);
    }

    /**
     * Looks up the profile row for the given code through the DAO on the application object, and
     * returns "" when there is no row or its English name is empty.
     */
    public static String getLocalizedName(Context context, String apmcCode) {
        UserProfile apmcDetail = ((JALRELIAApp)context.getApplicationContext()).userInfoDao.getByApmcCode(apmcCode);
        if (apmcDetail == null || TextUtils.isEmpty(apmcDetail.apmcName)) {
            return "";
        }

        // The language is the in-memory id from getLanguageMode, not the stored preference. Every
        // non-English id returns the Marathi field as stored, and that field gets no empty check.
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            return apmcDetail.apmcName;
        } else {
            return apmcDetail.apmcNameMr;
        }
    }

    /**
     * The code saved under "pref_apmc_code"; "" until something is stored.
     */
    public static String getApmcCode(Context context) {
        return (String) AppUtils.getPref(context, "pref_apmc_code", "");
    }


    /**
     * Formats the current instant in the app locale and the device time zone; for example
     * "dd/MM/yyyy" gives two-digit day, two-digit month and four-digit year separated by slashes.
     */
    public static String getTodayFormatted(String format) {
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        return formatTime(millis, format);
    }

    public static String formatTime(long millis, String format) {
        // A new formatter is built on each call, because SimpleDateFormat keeps mutable state and
        // cannot be shared safely between threads.
        DateFormat df = new SimpleDateFormat(format, AppConstants.LOCALE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return df.format(calendar.getTime());
    }

    /**
     * Values of response.code() from 200 to 299 take the first branch. A null result there is
     * replaced by the canned network-error object, so that branch never returns null. Any other
     * value goes through the converter branch, and an IOException there also yields the canned
     * object.
     */
    public static <T> T handleResponse(Response<T> response, Class<T> cls) {
        // Only 200 to 299 count as success; for example a 204 with no body takes this branch and
        // gets the canned object, while a 401 goes to the converter below.
        if (response.code() > 199 && response.code() < 300) {
            // 200 OK succeeded
            T result = response.body();
            if(result == null) {
                // Gson fills only the fields of cls whose names match the canned keys Status,
                // StatusCode and Message; any other fields keep their defaults.
                result = new GsonBuilder().create().fromJson(getNetworkErrorJson(), cls);
            }
            return result;
        } else {
            // error response: convert the error body
            Converter converter = ApiClient.getRetrofit().responseBodyConverter(cls, new Annotation[0]);
            // Retrofit's configured body converter for cls reads the error body, so a server error
            // sent in the same JSON shape as a success comes back as an ordinary T, and the caller
            // checks its status fields.
            try {
                  // The cast is unchecked because the converter is used as a raw type.
                  return (T) converter.convert(response.errorBody());
            } catch (IOException e) {
                e.printStackTrace();
                // Falls back to the same canned object as an empty success, so callers see one
                // uniform error shape.
                T errorResponse = new GsonBuilder().create().fromJson(getNetworkErrorJson(), cls);
                return errorResponse;
            }
        }
    }

    /**
     * Turns the screen's density bucket into a resolution code string; "320" is both the mdpi
     * value and the default for any density not listed, such as 213 or 400 dpi.
     */
    public static String getScreenDensityCode(Activity activity) {
        String density = "320";
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Example: a device reporting densityDpi 480 (xxhdpi) leaves the switch with "1080".
        switch (outMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                // DENSITY 160
                // Resolution 320
                density = "320";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                // DENSITY 240
                // Resolution 480
                density = "480";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                // DENSITY 320
                // Resolution 720
                density = "720";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                // DENSITY 480
                // Resolution 1080
                density = "1080";
                break;
            // 560 falls through to the 640 case, so both buckets return "1440".
            case DisplayMetrics.DENSITY_560:
            case DisplayMetrics.DENSITY_XXXHIGH:
                // DENSITY 560 / 640
                // Resolution 1440
                density = "1440";
                break;
        }
        return density;
    }

    /**
     * The runtime type of defValue picks the getter; for example passing 1 autoboxes to Integer
     * and reads with getInt. Per the SharedPreferences contract, a key stored under another type
     * throws ClassCastException.
     */
    public static Object getPref(Context context, String key, Object defValue) {

        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        if (defValue instanceof String) {
            return pref.getString(key, (String) defValue);
        } else if (defValue instanceof Boolean) {
            return pref.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return pref.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return pref.getLong(key, (Long) defValue);
        } else {
            // Every default that is not a String, Boolean, Integer or Long is cast to Float here.
            // A null default passes the cast and then fails when getFloat unboxes it.
            return pref.getFloat(key, (Float) defValue);
        }

    }

    public static int getSavedApmcId(Activity activity) {
        // The id is stored as a String. When nothing is stored, the "" default makes
        // Integer.parseInt throw NumberFormatException, which sendDeviceInfo catches.
        return Integer.parseInt((String) getPref(activity, AppConstants.PREF_APMC_ID, ""));
    }

    /**
     * Uses the first stored profile row and returns its English name, or "" when there is no row
     * or the name is empty.
     */
    public static String getApmcName(Context context) {
        UserProfile apmcDetail = ((JALRELIAApp)context.getApplicationContext()).userInfoDao.getFirst();
        if (apmcDetail == null || TextUtils.isEmpty(apmcDetail.apmcName)) {
            return "";
        }
        return ((JALRELIAApp) context.getApplicationContext()).userInfoDao.getFirst().apmcName;

    }

    /**
     * The token saved under "pref_user_token"; "" when absent.
     */
    public static String getUserToken(Activity activity) {
        return (String) getPref(activity, "pref_user_token", "");
    }

    /**
     * Prefers the user type on the first profile row when it is B, S or A in any letter case, and
     * returns it exactly as stored; for example a row holding "b" returns "b". Otherwise it falls
     * back to the "pref_user_type" preference, which is "" when unset.
     */
    public static String getUserCode(Context context) {
        UserProfile userDetail = ((JALRELIAApp)context.getApplicationContext()).userInfoDao.getFirst();
        if(userDetail != null && !TextUtils.isEmpty(userDetail.userType) && userDetail.userType.equalsIgnoreCase("B"))
        {
            return ((JALRELIAApp)context.getApplicationContext()).userInfoDao.getFirst().userType;
        }
        else if(userDetail != null  && !TextUtils.isEmpty(userDetail.userType) && userDetail.userType.equalsIgnoreCase("S"))
        {
            return ((JALRELIAApp)context.getApplicationContext()).userInfoDao.getFirst().userType;
        }
        else if(userDetail != null && !TextUtils.isEmpty(userDetail.userType) && userDetail.userType.equalsIgnoreCase("A"))
        {
            return ((JALRELIAApp)context.getApplicationContext()).userInfoDao.getFirst().userType;
        }
        return (String) getPref(context.getApplicationContext(), "pref_user_type", "");
    }

    /**
     * Reads only the preference, unlike getUserCode, which looks at the profile row first.
     */
    public static String getUserType(Activity activity) {
        return (String) getPref(activity, "pref_user_type", "");
    }

    /**
     * Dialog click handler that casts the activity to MainActivity; handleAuthResponse chooses it
     * only after an instanceof check.
     */
    private static void openDashboard(Activity activity, DialogInterface dialog, int which) {
        ((MainActivity)activity).showFragment(AppConstants.MENU_DASHBOARD, activity.getResources().getString(R.string.menu_dashboard));
    }

    /**
     * Tries the store app through the market: scheme first; when no activity can handle that, the
     * same id is opened as the store's web page instead.
     */
    private static void openPlayStore(Activity activity, DialogInterface dialog, int which) {
        String appId = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    public static void clearBackground(View view) {
    }

    /**
     * Status 200 returns false and shows nothing. 401 clears the session, shows the message and
     * returns true. Any other code returns true, and shows the message only when showMessage is
     * set; for example 500 with showMessage false returns true silently.
     */
    public static boolean handleAuthResponse(Activity activity, String errorMessage, int statusCode, boolean showMessage) {
        boolean dropError = false;
        boolean isUnAuthorized = false;

        switch (statusCode) {
            case 200://success
                break;
            case 401://UnAuthorized
                isUnAuthorized = true;
                break;
            default:
                dropError = true;
                break;
        }

        if (isUnAuthorized) {
            // The session is cleared before the dialog is posted, so it is gone whichever
            // screen-specific OK action runs later.
            clearSession(activity);
            // The OK action depends on the screen: MainActivity switches to the dashboard
            // fragment, the login screen stays as it is, and any other screen finishes with the
            // slide-out animation.
            showDialog(activity, "", errorMessage,
                    activity instanceof MainActivity
                            ? (dialog, which) -> openDashboard(activity, dialog, which)
                            : !(activity instanceof UserLogin)
                            ? (dialog, which) -> finishOnDialogOk(activity, dialog, which)
                            : (dialog, which) -> doNothing(dialog, which));
        } else if (dropError && showMessage) {
            showDialog(activity, "", errorMessage, null);
        }

        // True means the caller should stop normal processing of the response.
        return isUnAuthorized || dropError;
    }


    /**
     * A network that is still connecting counts as available; with no active network the result is
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }


    public static boolean isNetworkException(Throwable error) {
        // ConnectException, UnknownHostException and SocketTimeoutException are all IOException
        // subclasses, so every IOException of any kind returns true here, and other throwables
        // return false.
        return error instanceof ConnectException
                || error instanceof UnknownHostException
                || error instanceof SocketTimeoutException
                || error instanceof IOException;
    }

    public static void showDatePicker(Activity activity, Calendar calendar, DatePickerDialog.OnDateSetListener callback,
                                      boolean isAUCFromDatePicker, boolean isAUCToDatePicker)
    {
        // DatePickerDialog takes a zero-based month, which matches Calendar.MONTH, so no
        // adjustment is needed.
        DatePickerDialog dialog = new DatePickerDialog(activity, callback, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        if(isAUCFromDatePicker)
        {
            // The from picker allows only the last 30 days up to now: 30 days is 2,592,000,000 ms
            // before the current time.
            dialog.getDatePicker().setMinDate(new Date().getTime() - TimeUnit.DAYS.toMillis(30));//MaxDays
            dialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        if(isAUCToDatePicker)
        {
            // The to picker allows up to two days ahead and sets no minimum. When both flags are
            // set, this replaces the from picker's max of now.
            dialog.getDatePicker().setMaxDate(new Date().getTime() + TimeUnit.DAYS.toMillis(2));
        }
        if(!isAUCFromDatePicker && !isAUCToDatePicker)
        {
            // With neither flag set, only the upper bound of now applies and there is no lower
            // bound.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        dialog.show();
    }


    public static void showDatePickerWithMinNow(Activity activity, Calendar calendar, DatePickerDialog.OnDateSetListener callback,
                                                boolean isMinimumDate)
    {
        DatePickerDialog dialog = new DatePickerDialog(activity, callback, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));


        if(isMinimumDate)
        {
            // The minimum is one second before the current time, which keeps today inside the
            // allowed range.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }

        dialog.show();
    }

    public static void showDatePickerRange(Activity activity, Calendar calendar,
                                           DatePickerDialog.OnDateSetListener callback, Date minimumDate) {
        DatePickerDialog dialog = new DatePickerDialog(activity, callback, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        // A null minimum leaves no lower bound; the upper bound is always now.
        if (minimumDate != null) {
            dialog.getDatePicker().setMinDate(minimumDate.getTime());
        }

        dialog.getDatePicker().setMaxDate(new Date().getTime());

        dialog.show();
    }

    public static boolean recordExists(SQLiteDatabase db, String table, String column, String value) {
        if(value != null)
        {
            // Single quotes are doubled so the value stays one SQL string literal; for example
            // O'Neil becomes O''Neil.
            value=value.replaceAll("'","''");
        }
        Cursor cursor = db.rawQuery("Select * from " + table + " where " + column + "='" + value + "'", null);
        // Returns false only when the query finds no rows; any match, or a null cursor, gives
        // true.
        if (cursor != null && cursor.getCount() <= 0) {
            cursor.close();
            return false;
        } else if (cursor != null) cursor.close();
        return true;
    }

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        if (tableName == null || db == null || !db.isOpen()) {
            return false;
        }
        // The table name is bound as a parameter. COUNT(*) always yields exactly one row, so the
        // count alone decides the result.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }


    /**
     * SimpleDateFormat is lenient by default, and parse reads only a leading prefix. So a day of
     * 32 rolls into the next month and trailing text is ignored; only a string whose start does
     * not fit the pattern returns false.
     */
    public static Boolean isValidDate(String inputDate, String dateFormat) {
        //initially we create format of the string
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, AppConstants.LOCALE);
        try {
            // parse() method parse the string and produce a DATE.
            dateFormatter.parse(inputDate);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    private static void onDatePicked(DateCallback callback, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Callbacks from a picker that is no longer visible are ignored.
        if (!view.isShown()) {
            return;
        }
        String date = "";

        if (dayOfMonth < 10) {
            // The month is moved from zero-based to one-based and is not padded, while the day is
            // padded; for example monthOfYear 2 and dayOfMonth 7 give year-3-07.
            date = year + "-" + (monthOfYear + 1) + "-" + ("0" + dayOfMonth);
        } else {
            date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + "";
        }


        // That dashed string does not parse as dd/MM/yyyy, so formatDate converts it from
        // yyyy-MM-dd; lenient parsing accepts the one-digit month, giving 07/03/year for the
        // example above.
        String venueN = AppUtils.formatDate("yyyy-MM-dd", "dd/MM/yyyy", date);

        if (venueN == null) {
            return;
        }
        // The callback gets both forms: the dashed yyyy-M-dd string and the dd/MM/yyyy display
        // string.
        callback.onDateSelected(date, venueN);
    }


    /**
     * Returns null when the string does not parse; the parsed Date is also printed to standard
     * output.
     */
    public static Date parseDate(String date, String dateFormat) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, AppConstants.LOCALE);
        Date dates = null;
        try {
            dates = dateFormatter.parse(date);
            System.out.println(dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * Dialog click handler that closes the current screen with the slide-out animation.
     */
    private static void finishOnDialogOk(Activity activity, DialogInterface dialog, int which) {
        AppUtils.finishWithSlideOut(activity);
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * The dialog is not cancelable, so only OK closes it. The listener may be null, and an empty
     * title leaves the dialog without one.
     */
    private static void showAlert(Activity activity, String message, DialogInterface.OnClickListener callback, String title) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.common_ok), callback);
        if (!TextUtils.isEmpty(title))
            dialogBuilder.setTitle(title);
        dialogBuilder.create();
        dialogBuilder.show();
    }


    public static void showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener callback) {
        // Posts the alert through a Handler on the calling thread's Looper, so it appears after
        // the current message has finished. It must be called from a thread that has a Looper,
        // usually the main thread.
        new Handler().post(() -> showAlert(activity, message, callback, title));
    }


    public static void showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener callback) {
        // Nothing is shown on a screen that is finishing. Unlike showAlert, this dialog can be
        // cancelled, and its Cancel button only dismisses it.
        if (activity.isFinishing())
            return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(activity.getResources().getString(R.string.common_cancel), (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(activity.getResources().getString(R.string.common_ok), callback);
        if (!TextUtils.isEmpty(title))
            dialogBuilder.setTitle(title);

        dialogBuilder.create();
        dialogBuilder.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The canned body that handleResponse parses into any response type when no usable body
     * arrives: Status true, StatusCode 0 and a connection-trouble message.
     */
    private static String getNetworkErrorJson() {
        String json = "{\n" +
                "\"Status\": true,\n" +
                "\"StatusCode\": 0,\n" +
                "\"Message\": \"Due to network connection error we\\'re having trouble\"\n" +
                "}";
        return json;
    }

    public static void openActivity(Activity activity, Class<?> cls) {
        // Uses the same animation pair as startActivityWithAnim: the new screen enters from the
        // left and the old one leaves to the right.
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);
    }

    public static void showDatePickerDialog(Activity activity, String s, Long dateType, Integer from1_to2,
                                            DateCallback callback) {


        Date filterDate;
        // s must not be null because it is trimmed at once; blank input means today.
        s = s.trim();
        if (s.isEmpty()) {
            s = getTodayFormatted("dd/MM/yyyy");
        }

        // s must be in dd/MM/yyyy form. parseDefaultDate returns null otherwise, and
        // Calendar.setTime does not accept null.
        filterDate = parseDefaultDate(s);
        Calendar c = Calendar.getInstance();
        c.setTime(filterDate);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);


        DatePickerDialog dialog = new DatePickerDialog(activity,
                R.style.DatePickerDialog, (view, year1, monthOfYear, dayOfMonth) -> onDatePicked(callback, view, year1, monthOfYear, dayOfMonth), year, month, day);

        // dateType is a bound in epoch milliseconds, and 0 means no bound. Both boxed arguments
        // are unboxed for these comparisons, so neither may be null. Mode 1 caps the picker at
        // dateType, or at now when there is no bound.
        if (1==from1_to2) {
            if(dateType==0l)
            {
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
            else
            {

                dialog.getDatePicker().setMaxDate(dateType);

            }

        } else if (2==from1_to2) {
            if(dateType==0l)
            {
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
            else
            {
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.getDatePicker().setMinDate(dateType);

            }
        }  else if(4==from1_to2)
        {
            // Mode 4 without a bound allows up to tomorrow; with a bound it pins both ends to
            // dateType, so only that one day can be picked.
            if(dateType==0l)
            {
                // 1000*3600*24 is 86,400,000 ms, one day, and it fits in an int before being added
                // to the long time.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis()+(1000*3600*24));
            }
            else
            {
                dialog.getDatePicker().setMaxDate(dateType);
                dialog.getDatePicker().setMinDate(dateType);

            }
        }   else if(3==from1_to2)
        {
            // Mode 3 without a bound allows today through tomorrow; with a bound it only caps the
            // picker at dateType.
            if(dateType==0l)
            {
              dialog.getDatePicker().setMaxDate(System.currentTimeMillis()+(1000*3600*24));
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            }
            else
            {
                dialog.getDatePicker().setMaxDate(dateType);
            }
        }else if(5==from1_to2)
        {
            // Mode 5 without a bound allows dates from now onward; with a bound it only caps the
            // picker at dateType.
            if(dateType==0l)
            {
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            }
            else
            {
                dialog.getDatePicker().setMaxDate(dateType);
            }
        }   else if(7==from1_to2)
        {
            // Mode 7 without a bound allows dates from now onward; with a bound it allows dateType
            // through now. Any other mode value, for example 6, leaves the picker unbounded.
            if(dateType==0l)
            {
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            }
            else
            {
                dialog.getDatePicker().setMinDate(dateType);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            }
        }


        // The title is cleared and the title feature removed before show, because window features
        // must be requested before the dialog's content is created.
        dialog.setTitle("");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    public static void startActivityWithAnim(Intent intent, Activity activity) {
        // Same enter and exit animations as openActivity, for a caller that has built its own
        // Intent.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);

    }

    public static void startActivityForResultWithAnim(Intent intent, int requestCode, Activity activity) {
        // The forward animation is applied after startActivityForResult, so result-returning
        // screens open the same way as the others.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right);

    }

    /**
     * Only a user code of A, B or S (any case) clears anything; otherwise tables and preferences
     * stay as they are.
     */
    public static void clearSession(Context context) {
        JALRELIAApp appObj = (JALRELIAApp) context.getApplicationContext();

        // The user code is read before clearTables runs, because getUserCode looks at the profile
        // row that clearTables deletes.
        if(AppUtils.getUserCode(context).equalsIgnoreCase("A") || AppUtils.getUserCode(context).equalsIgnoreCase("B") || AppUtils.getUserCode(context).equalsIgnoreCase("S")) {

            clearTables();

            // Resetting the type preference together with the emptied profile table makes later
            // getUserCode calls return "".
            AppUtils.putPref(context, "pref_user_type", "");
            putPref(context, AppConstants.PREF_IS_LOGGED_IN, false);
        }
    }
    /**
     * Same steps as clearSession, but limited to the B and S codes; an A user is left logged in.
     */
    public static void clearBuyerSellerSession(Context context) {

        if(AppUtils.getUserCode(context).equalsIgnoreCase("B") || AppUtils.getUserCode(context).equalsIgnoreCase("S")) {

            clearTables();

            putPref(context, "pref_user_type", "");
            putPref(context, AppConstants.PREF_IS_LOGGED_IN, false);
        }
    }

    /**
     * Uses the static JALRELIAApp.database rather than a passed-in handle. Only rows are deleted;
     * tables and their columns remain, so the schema added by upgradeDatabase survives.
     */
    public static void clearTables() {
        // Empties every table except the location, setting, banner and department masters
        SQLiteDatabase db=JALRELIAApp.database;
        // sqlite_master also lists internal tables, such as sqlite_sequence once AUTOINCREMENT
        // tables exist; deleting its rows restarts those id counters.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        if (c != null && c.moveToFirst()) {
            do {
                String table_name = c.getString(0);
                // Names are compared ignoring case, so a kept table is skipped whatever case it is
                // stored in.
                if (!(table_name.equalsIgnoreCase("M_Country_BS"))
                        && !(table_name.equalsIgnoreCase("M_State_BS"))
                        && !(table_name.equalsIgnoreCase("M_District_BS"))
                        && !(table_name.equalsIgnoreCase("M_Taluka_BS"))
                        && !(table_name.equalsIgnoreCase("M_Village_BS"))
                        && !(table_name.equalsIgnoreCase("M_Setting"))
                        && !(table_name.equalsIgnoreCase("DashboardBanners"))
                        && !(table_name.equalsIgnoreCase("M_Department"))) {
                    // A delete with null where-clause removes every row but keeps the table and
                    // its columns.
                    db.delete(table_name, null, null);
                }
            } while (c.moveToNext());
            c.close();
        }
    }

    /**
     * Counts rows table by table and returns the count of the last table examined. With tables of
     * 5, 0 and 9 rows it returns 0 without querying the third; with 5 and 9 it returns 9; with no
     * tables it returns 0. So a non-zero result means every table has rows.
     */
    public static int getRecordCount(Activity activity, String... tables) {
        JALRELIAApp appObj = (JALRELIAApp) activity.getApplicationContext();
        SQLiteDatabase db = JALRELIAApp.database;
        int count = 0;
        for (String table : tables) {
            Cursor cursor = db.rawQuery("Select count(*) as totalRecord from " + table, null);
            // If the cursor is null or empty, count keeps the previous table's value.
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndexOrThrow("totalRecord"));
                cursor.close();
            }
            // stop at the first empty table
            if (count <= 0) {
                break;
            }
        }
        return count;
    }

    /**
     * fieldNames runs parallel to views. The first empty view gives "Please enter <name>."; for
     * example names {"Name","Mobile"} with an empty second view give "Please enter Mobile.". All
     * filled gives "valid", and no views gives null.
     */
    public static String validateFields(String[] fieldNames, TextView... views) {
        String result = null;
        int i = 0;
        while (i < views.length) {
            if (views[i].getText().length() <= 0) {
                result = "Please enter " + fieldNames[i] + ".";
                break;
            }
            i++;
            result = "valid";
        }
        return result;
    }

    /**
     * The runtime type of value picks the setter, and a null value or any other type, such as
     * Double, writes nothing. apply updates the in-memory values at once and writes to disk in the
     * background.
     */
    public static void putPref(Context context, String key, Object value) {

        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        editor.apply();
    }

    public static void checkAppUpdate(Activity activity, String latestVersion) {
        // Versions are compared as decimal numbers against a fixed 2.15. For example "2.2" and
        // "2.16" both trigger the dialog, while "2.100" parses as 2.1 and does not; a non-numeric
        // string throws NumberFormatException.
        double currentVersion = Double.parseDouble("2.15");
        if (Double.parseDouble(latestVersion) > currentVersion) {
            // The dialog cannot be cancelled and has only the Update button, which opens the store
            // listing.
            new AlertDialog.Builder(activity)
                    .setTitle("Application Update Available")
                    .setMessage("Are You Sure Want to Update Application?")
                    .setCancelable(false)
                    .setPositiveButton("Update", (dialog, which) -> openPlayStore(activity, dialog, which))
                    .show();
        }
    }


    public static void setThemeBackground(View view, Context context) {

        Drawable mDrawable;
        // The theme is read as an int with default 1, so it must have been stored as an Integer; 1
        // selects green and every other value selects orange.
        int i = (int) AppUtils.getPref(context, AppConstants.PREF_THEME, 1);

        if (i == 1) {

            mDrawable =
                    ContextCompat.getDrawable(context, R.drawable.bg_gradient_vertical_border_green);

            view.setBackground(mDrawable);


        } else {

            mDrawable =
                    ContextCompat.getDrawable(context, R.drawable.bg_gradient_vertical_border_orange);

            view.setBackground(mDrawable);
        }
    }


    /**
     * Every side gets padding_left, and the fill is white with a 50-pixel corner radius under both
     * themes.
     */
    public static void setWhiteBackground(View view, Context context, int padding_left, int padding_bottom, int padding_right) {

        int i = (int) AppUtils.getPref(context, AppConstants.PREF_THEME, 1);

        int padding_top = padding_left;
        view.setPadding(padding_left, padding_top, padding_left, padding_left);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        if (i == 1) {
            shape.setColor(ContextCompat.getColor(context, R.color.color_white));
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.color_white));
        }

        shape.setCornerRadius(50);
        view.setBackground(shape);
    }


    /**
     * Square-cornered fill in the theme's button colour, with padding_left on every side.
     */
    public static void setRectBackground(View view, Context context,
                                         int padding_left,
                                         int padding_bottom,
                                         int padding_right) {

        int i = (int) AppUtils.getPref(context, AppConstants.PREF_THEME, 1);

        int padding_top = padding_left;

        view.setPadding(padding_left, padding_top, padding_left, padding_left);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        if (i == 1) {
            shape.setColor(ContextCompat.getColor(context, R.color.green_theme_button_color));
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.gradiant_theme_button_color));
        }

        shape.setCornerRadius(0);
        view.setBackground(shape);
    }

    /**
     * Only horizontal padding is set, from padding_left, and the top and bottom are zero; the fill
     * uses the theme background colour.
     */
    public static void setRoundedTopBackground(View view, Context context, int padding_left,
                                               int padding_bottom,
                                               int padding_right) {

        int padding_top = 0;
        view.setPadding(padding_left, padding_top, padding_left, 0);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        int i = (int) AppUtils.getPref(context, AppConstants.PREF_THEME, 1);

        if (i == 1) {
            shape.setColor(ContextCompat.getColor(context, R.color.green_theme_bg_color));
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.gradiant_theme_bg_color));
        }

        float radii = 100;
        // The eight values are x and y radius pairs, going clockwise from top-left, so the first
        // four give 100 px to the two top corners and the bottom corners stay square.
        shape.setCornerRadii(new float[]{radii, radii, radii, radii, 0, 0, 0, 0});// rounded top-left and top-right corners
        view.setBackground(shape);
    }

    /**
     * A pill-shaped fill with a 50-pixel radius in the theme's button colour, and padding_left on
     * every side.
     */
    public static void setGreenButtonBackground(View view, Context context, int padding_left,
                                                int padding_bottom,
                                                int padding_right) {


        int padding_top = padding_left;
        view.setPadding(padding_left, padding_top, padding_left, padding_left);


        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        int i = (int) AppUtils.getPref(context, AppConstants.PREF_THEME, 1);

        if (i == 1) {

            shape.setColor(ContextCompat.getColor(context, R.color.green_theme_button_color));
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.gradiant_theme_button_color));

        }

        shape.setCornerRadius(50);
        view.setBackground(shape);
    }


    /**
     * Horizontal padding only, with a 60-pixel radius in the theme's button colour.
     */
    public static void setButtonBackground(View view, Activity activity, int padding_left,
                                           int padding_bottom,
                                           int padding_right) {

        int padding_top = 0;
        view.setPadding(padding_left, padding_top, padding_left, padding_top);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        float cornerRadius = 60;
        shape.setCornerRadius(cornerRadius);

        int i = (int) AppUtils.getPref(activity, AppConstants.PREF_THEME, 1);

        if (i == 1) {

            shape.setColor(ContextCompat.getColor(activity, R.color.green_theme_button_color));
        } else {
            shape.setColor(ContextCompat.getColor(activity, R.color.gradiant_theme_button_color));

        }

        StateListDrawable selector = new StateListDrawable();
        // An empty state set matches every state, so this single entry is shown all the time,
        // whether pressed or not.
        selector.addState(new int[]{}, shape);
        view.setBackground(selector);

        // A positive padding_right is used as a drawable resource id. In that case the view must
        // be an ImageView, or the cast throws.
        if (padding_right > 0) {
            ImageView image = (ImageView) view;
            int imgId = padding_right;
            image.setImageResource(imgId);
        }
    }

    /**
     * Black text on a square theme background, with padding_left on every side.
     */
    public static void styleTextViews(TextView[] views, Context context, int padding_left, int padding_bottom,
                                      int padding_right) {

        int padding_top = padding_left;


        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        int i = (int) AppUtils.getPref(context, AppConstants.PREF_THEME, 1);

        if (i == 1) {

            shape.setColor(ContextCompat.getColor(context, R.color.green_theme_bg_color));
        } else {
            shape.setColor(ContextCompat.getColor(context, R.color.gradiant_theme_bg_color));

        }


        shape.setCornerRadius(0);


        // Every view gets the same drawable instance, so a later change to one view's background
        // drawable shows on all of them.
        for (TextView item : views) {
            item.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            item.setPadding(padding_left, padding_top, padding_left, padding_left);
            item.setBackground(shape);
        }
    }


    public static void styleViews(View[] views, Context context, int padding_left, int padding_bottom,
                                  int padding_right) {

        int padding_top = padding_left;


        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        // the last argument is used as the fill color
        shape.setColor(padding_right);
        shape.setCornerRadius(50);


        for (View item : views) {

            item.setPadding(padding_left, padding_top, padding_left, padding_left);
            item.setBackground(shape);
        }
    }

    public static void addItemSpacing(Activity activity, RecyclerView recyclerView) {
        // 16 dp is converted to pixels for this display; at a density factor of 2.0 that is 32 px.
        // Each call adds one more decoration to the list.
        int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpacingItemDecoration(sizeInPixels));
    }

    /**
     * The Marathi text comes first in the argument order. Any language id other than English shows
     * it.
     */
    public static void setLocalizedText(String marathiText, String englishText, TextView textView) {
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            textView.setText(englishText);
        } else {
            textView.setText(marathiText);
        }
    }

    /**
     * Null or empty input gives "". Input that already parses in toFormat, under the lenient rules
     * of isValidDate, is returned unchanged. Input that fails to parse in fromFormat is returned
     * as given, so the result is never null.
     */
    public static String formatDate(String fromFormat, String toFormat, String StringDate) {
        if(StringDate == null || TextUtils.isEmpty(StringDate))
        {
            return "";
        }
        if (isValidDate(StringDate, toFormat) == true) {

            return StringDate;
        }
        SimpleDateFormat FromSDF = new SimpleDateFormat(fromFormat, AppConstants.LOCALE);
        SimpleDateFormat ToSDF = new SimpleDateFormat(toFormat, AppConstants.LOCALE);
        Date date = null;
        String newDate = "";
        try {
            date = FromSDF.parse(StringDate);
            newDate = ToSDF.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            newDate =StringDate;
        }
        return newDate;
    }

    /**
     * A null date ends in the catch block and yields ""; the formatted text is also printed to
     * standard output.
     */
    public static String formatDateWith(Date StringDate, String format)
    {
        SimpleDateFormat ToSDF = new SimpleDateFormat(format, AppConstants.LOCALE);

        String newDate = "";
        try {
            newDate = ToSDF.format(StringDate);
            System.out.println(""+newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Unlike formatDate there is no pass-through: input already in toFormat is parsed with
     * fromFormat, and any failure yields "".
     */
    public static String convertDate(String fromFormat, String toFormat, String StringDate)
    {
        SimpleDateFormat FromSDF = new SimpleDateFormat(fromFormat, AppConstants.LOCALE);
        SimpleDateFormat ToSDF = new SimpleDateFormat(toFormat, AppConstants.LOCALE);

        Date date = null;
        String newDate = "";
        try {
            date = FromSDF.parse(StringDate);
            newDate = ToSDF.format(date);
            System.out.println(""+newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * The previous dialog is dismissed first, so a dialog bound to an earlier screen does not stay
     * up after the field is reassigned.
     */
    public static void initProgress(Activity activity) {
        if (progress != null) {
            progress.dismiss();
        }
        progress = new ProgressDialogHelper(activity, "", false);
    }

    public static void logScreenView(Activity activity, String screenName) {
        // A null or finishing activity logs nothing. Otherwise an analytics "screen_view" event is
        // sent with the given name and a fixed class of "screen".
        if (activity != null && !activity.isFinishing()) {
            Bundle params = new Bundle();
            params.putString("screen_class", "screen");
            params.putString("screen_name", screenName);
            ((JALRELIAApp) activity.getApplicationContext()).firebaseAnalytics.logEvent("screen_view", params);
        }
    }

    public static void startBlinkAnimation(View view) {
        // Fades from invisible to opaque over 200 ms and reverses without end, so the view pulses
        // until its animation is cleared.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
    }

    /**
     * Probes by selecting the column. SQLite raises SQLiteException when either the column or the
     * table is missing, so both cases return false.
     */
    private static boolean hasColumn(String table, String column) {
        SQLiteDatabase db = JALRELIAApp.database;
        String query = "select " + column + " from " + table;
        try {
            Cursor retVal = db.rawQuery(query, null);
            if (retVal != null) {
                retVal.close();
                return true;
            }

        } catch (SQLiteException e) {
            return false;
        }
        return false;
    }

    /**
     * Every step checks for the column or table before adding it, so the method can run on each
     * start and only adds what is missing. New columns are nullable varchar, so existing rows read
     * null for them.
     */
    public static void upgradeDatabase() {
        SQLiteDatabase db = JALRELIAApp.database;

        if (!hasColumn("APMCProfileDetail", "CurrentFinancialYear")) {
            db.execSQL("ALTER TABLE APMCProfileDetail ADD COLUMN CurrentFinancialYear varchar");
        }

        // The column names come from the DAO's constants, so the existence check, the ALTER and
        // the DAO's own queries all use the same name.
        if (!hasColumn("Market_APMCProfileDetail", MarketApmcDao.marketNameEColumn)) {
            db.execSQL("ALTER TABLE Market_APMCProfileDetail ADD COLUMN " + MarketApmcDao.marketNameEColumn + " varchar");
        }
        if (!hasColumn("Market_APMCProfileDetail", MarketApmcDao.marketNameMColumn)) {
            db.execSQL("ALTER TABLE Market_APMCProfileDetail ADD COLUMN " + MarketApmcDao.marketNameMColumn + " varchar");
        }

        // Tables are checked through tableExists against sqlite_master, and columns through
        // hasColumn.
        if (!tableExists(JALRELIAApp.database, "IncomeExpenditure_APMCProfileDetail")) {
            db.execSQL("CREATE TABLE \"IncomeExpenditure_APMCProfileDetail\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"ApmcCode\" VARCHAR, \"Year\" VARCHAR, \"Income\" VARCHAR, \"Expenditure\" VARCHAR, \"SurplusDeficit\" VARCHAR)");
        }


        if (!hasColumn("M_CommodityWeightDetailsForMangoBS", "WeightMar")) {
            db.execSQL("ALTER TABLE M_CommodityWeightDetailsForMangoBS ADD COLUMN WeightMar varchar");
        }

        if (!hasColumn("UserInfo", "ApmcNameM")) {
            db.execSQL("ALTER TABLE UserInfo ADD COLUMN ApmcNameM varchar");
        }
        if (!hasColumn("DashboardBanners", "bannerType")) {
            db.execSQL("ALTER TABLE DashboardBanners ADD COLUMN bannerType varchar");
        }

        if (!hasColumn("M_Setting", "TeamConditionE")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN TeamConditionE varchar");
        }
        if (!hasColumn("M_Setting", "TeamConditionM")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN TeamConditionM varchar");
        }
        if (!tableExists(JALRELIAApp.database, "M_APMCDistrictCommodityWisePriceInfo")) {
            db.execSQL("CREATE TABLE \"M_APMCDistrictCommodityWisePriceInfo\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"DistrictId\" VARCHAR, \"DistrictNameE\" VARCHAR, \"DistrictNameM\" VARCHAR)");
        }  if (!tableExists(JALRELIAApp.database, "M_CommoditiesDistrictWisePriceInfo")) {
            db.execSQL("CREATE TABLE \"M_CommoditiesDistrictWisePriceInfo\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"CommodityId\" VARCHAR, \"CommodityName_M\" VARCHAR, \"CommodityName_E\" VARCHAR)");
        }  if (!tableExists(JALRELIAApp.database, "M_CommoditiesMitaNexDirectMarketWise")) {
            db.execSQL("CREATE TABLE \"M_CommoditiesMitaNexDirectMarketWise\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"MarketID\" VARCHAR, \"MarketNameM\" VARCHAR, \"MARKETNAMEE\" VARCHAR)");
        } if (!tableExists(JALRELIAApp.database, "M_CommoditiesMitaNexDirect")) {
            db.execSQL("CREATE TABLE \"M_CommoditiesMitaNexDirect\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"CommodityId\" VARCHAR, \"CommodityName_M\" VARCHAR, \"CommodityName_E\" VARCHAR)");
        } if (!tableExists(JALRELIAApp.database, "M_CommoditiesMitaNexPrivateMarketWise")) {
            db.execSQL("CREATE TABLE \"M_CommoditiesMitaNexPrivateMarketWise\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"MarketID\" VARCHAR, \"MarketNameM\" VARCHAR, \"MARKETNAMEE\" VARCHAR)");
        } if (!tableExists(JALRELIAApp.database, "M_CommoditiesMitaNexPrivate")) {
            db.execSQL("CREATE TABLE \"M_CommoditiesMitaNexPrivate\" (\"Id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , \"CommodityId\" VARCHAR, \"CommodityName_M\" VARCHAR, \"CommodityName_E\" VARCHAR)");
        }if (!tableExists(JALRELIAApp.database, "MitaNexDirectCommodityWise")) {
            // The four MitaNex CommodityWise and MarketWise tables share an identical column list,
            // so a column change has to be repeated in all four. The Id is an INTEGER PRIMARY KEY
            // without AUTOINCREMENT, which makes it the table's rowid.
            db.execSQL("CREATE TABLE \"MitaNexDirectCommodityWise\" (\"Id\" INTEGER PRIMARY KEY  NOT NULL ,\"Date\" VARCHAR,\"CommodityNameE\" VARCHAR,\"CommodityNameM\" VARCHAR,\"ApmcNameE\" VARCHAR,\"ApmcNameM\" VARCHAR,\"VarietyM\" VARCHAR DEFAULT (null),\"VarietyE\" VARCHAR DEFAULT (null) ,\"UnitE\" VARCHAR DEFAULT (null),\"UnitM\" VARCHAR DEFAULT (null) ,\"Quantity\" FLOAT,\"Lrate\" FLOAT,\"Hrate\" FLOAT,\"Mrate\" FLOAT,\"APMCCode\" VARCHAR,\"CommodityCode\" VARCHAR,\n" +
                    "\"QuantityStr\" VARCHAR DEFAULT (null),\"LrateStr\" VARCHAR DEFAULT (null),\"HrateStr\" VARCHAR DEFAULT (null),\"MrateStr\" VARCHAR DEFAULT (null),\"Description\" VARCHAR DEFAULT (null),\n" +
                    "\"Dist_Code\" FLOAT DEFAULT (null),\"Dist_NameE\" VARCHAR DEFAULT (null),\"Dist_NameM\" VARCHAR DEFAULT (null),\"Eng_Descr\" VARCHAR DEFAULT (null),\"Mangal_Unit\" VARCHAR DEFAULT (null),\n" +
                    "\"Commodities\" VARCHAR DEFAULT (null),\"Taluka_NameE\" VARCHAR DEFAULT (null),\"Company_NameE\" VARCHAR DEFAULT (null),\"Company_Cd\" VARCHAR DEFAULT (null),\"Tr_Date\" VARCHAR DEFAULT (null),\n" +
                    "\"EngName\" VARCHAR DEFAULT (null),\"Tot_Value\" FLOAT DEFAULT (null),\"Rate\" FLOAT DEFAULT (null),\"Quintal\" VARCHAR DEFAULT (null) )");
        } if (!tableExists(JALRELIAApp.database, "MitaNexDirectMarketWise")) {
            db.execSQL("CREATE TABLE \"MitaNexDirectMarketWise\" (\"Id\" INTEGER PRIMARY KEY  NOT NULL ,\"Date\" VARCHAR,\"CommodityNameE\" VARCHAR,\"CommodityNameM\" VARCHAR,\"ApmcNameE\" VARCHAR,\"ApmcNameM\" VARCHAR,\"VarietyM\" VARCHAR DEFAULT (null),\"VarietyE\" VARCHAR DEFAULT (null) ,\"UnitE\" VARCHAR DEFAULT (null),\"UnitM\" VARCHAR DEFAULT (null) ,\"Quantity\" FLOAT,\"Lrate\" FLOAT,\"Hrate\" FLOAT,\"Mrate\" FLOAT,\"APMCCode\" VARCHAR,\"CommodityCode\" VARCHAR,\n" +
                    "\"QuantityStr\" VARCHAR DEFAULT (null),\"LrateStr\" VARCHAR DEFAULT (null),\"HrateStr\" VARCHAR DEFAULT (null),\"MrateStr\" VARCHAR DEFAULT (null),\"Description\" VARCHAR DEFAULT (null),\n" +
                    "\"Dist_Code\" FLOAT DEFAULT (null),\"Dist_NameE\" VARCHAR DEFAULT (null),\"Dist_NameM\" VARCHAR DEFAULT (null),\"Eng_Descr\" VARCHAR DEFAULT (null),\"Mangal_Unit\" VARCHAR DEFAULT (null),\n" +
                    "\"Commodities\" VARCHAR DEFAULT (null),\"Taluka_NameE\" VARCHAR DEFAULT (null),\"Company_NameE\" VARCHAR DEFAULT (null),\"Company_Cd\" VARCHAR DEFAULT (null),\"Tr_Date\" VARCHAR DEFAULT (null),\n" +
                    "\"EngName\" VARCHAR DEFAULT (null),\"Tot_Value\" FLOAT DEFAULT (null),\"Rate\" FLOAT DEFAULT (null),\"Quintal\" VARCHAR DEFAULT (null) )");
        } if (!tableExists(JALRELIAApp.database, "MitaNexPrivateCommodityWise")) {
            db.execSQL("CREATE TABLE \"MitaNexPrivateCommodityWise\" (\"Id\" INTEGER PRIMARY KEY  NOT NULL ,\"Date\" VARCHAR,\"CommodityNameE\" VARCHAR,\"CommodityNameM\" VARCHAR,\"ApmcNameE\" VARCHAR,\"ApmcNameM\" VARCHAR,\"VarietyM\" VARCHAR DEFAULT (null),\"VarietyE\" VARCHAR DEFAULT (null) ,\"UnitE\" VARCHAR DEFAULT (null),\"UnitM\" VARCHAR DEFAULT (null) ,\"Quantity\" FLOAT,\"Lrate\" FLOAT,\"Hrate\" FLOAT,\"Mrate\" FLOAT,\"APMCCode\" VARCHAR,\"CommodityCode\" VARCHAR,\n" +
                    "\"QuantityStr\" VARCHAR DEFAULT (null),\"LrateStr\" VARCHAR DEFAULT (null),\"HrateStr\" VARCHAR DEFAULT (null),\"MrateStr\" VARCHAR DEFAULT (null),\"Description\" VARCHAR DEFAULT (null),\n" +
                    "\"Dist_Code\" FLOAT DEFAULT (null),\"Dist_NameE\" VARCHAR DEFAULT (null),\"Dist_NameM\" VARCHAR DEFAULT (null),\"Eng_Descr\" VARCHAR DEFAULT (null),\"Mangal_Unit\" VARCHAR DEFAULT (null),\n" +
                    "\"Commodities\" VARCHAR DEFAULT (null),\"Taluka_NameE\" VARCHAR DEFAULT (null),\"Company_NameE\" VARCHAR DEFAULT (null),\"Company_Cd\" VARCHAR DEFAULT (null),\"Tr_Date\" VARCHAR DEFAULT (null),\n" +
                    "\"EngName\" VARCHAR DEFAULT (null),\"Tot_Value\" FLOAT DEFAULT (null),\"Rate\" FLOAT DEFAULT (null),\"Quintal\" VARCHAR DEFAULT (null) )");
        } if (!tableExists(JALRELIAApp.database, "MitaNexPrivateMarketWise")) {
            db.execSQL("CREATE TABLE \"MitaNexPrivateMarketWise\" (\"Id\" INTEGER PRIMARY KEY  NOT NULL ,\"Date\" VARCHAR,\"CommodityNameE\" VARCHAR,\"CommodityNameM\" VARCHAR,\"ApmcNameE\" VARCHAR,\"ApmcNameM\" VARCHAR,\"VarietyM\" VARCHAR DEFAULT (null),\"VarietyE\" VARCHAR DEFAULT (null) ,\"UnitE\" VARCHAR DEFAULT (null),\"UnitM\" VARCHAR DEFAULT (null) ,\"Quantity\" FLOAT,\"Lrate\" FLOAT,\"Hrate\" FLOAT,\"Mrate\" FLOAT,\"APMCCode\" VARCHAR,\"CommodityCode\" VARCHAR,\n" +
                    "\"QuantityStr\" VARCHAR DEFAULT (null),\"LrateStr\" VARCHAR DEFAULT (null),\"HrateStr\" VARCHAR DEFAULT (null),\"MrateStr\" VARCHAR DEFAULT (null),\"Description\" VARCHAR DEFAULT (null),\n" +
                    "\"Dist_Code\" FLOAT DEFAULT (null),\"Dist_NameE\" VARCHAR DEFAULT (null),\"Dist_NameM\" VARCHAR DEFAULT (null),\"Eng_Descr\" VARCHAR DEFAULT (null),\"Mangal_Unit\" VARCHAR DEFAULT (null),\n" +
                    "\"Commodities\" VARCHAR DEFAULT (null),\"Taluka_NameE\" VARCHAR DEFAULT (null),\"Company_NameE\" VARCHAR DEFAULT (null),\"Company_Cd\" VARCHAR DEFAULT (null),\"Tr_Date\" VARCHAR DEFAULT (null),\n" +
                    "\"EngName\" VARCHAR DEFAULT (null),\"Tot_Value\" FLOAT DEFAULT (null),\"Rate\" FLOAT DEFAULT (null),\"Quintal\" VARCHAR DEFAULT (null) )");
        }

        // For Buyer-Seller
        if (!tableExists(JALRELIAApp.database, "CommodityBuyerSellerList")) {
            // No primary key is declared, so rows are identified only by SQLite's implicit rowid.
            db.execSQL("CREATE TABLE \"CommodityBuyerSellerList\" (\n" +
                    "\t\"RowNumber\"\tTEXT,\n" +
                    "\t\"Type\"\tTEXT,\n" +
                    "\t\"Name\"\tTEXT,\n" +
                    "\t\"MobileNo\"\tTEXT,\n" +
                    "\t\"CommodityGradeNameE\"\tTEXT,\n" +
                    "\t\"CommodityGradeNameM\"\tTEXT,\n" +
                    "\t\"Quantity\"\tTEXT,\n" +
                    "\t\"Rate\"\tTEXT,\n" +
                    "\t\"OfferValidTill\"\tTEXT,\n" +
                    "\t\"typeSelected\"\tTEXT,\n" +
                    "\t\"commodityName\"\tTEXT\n" +
                    ")");
        }
        if (!tableExists(JALRELIAApp.database, "CommodityLocationBuyerSellerList")) {
            db.execSQL("CREATE TABLE \"CommodityLocationBuyerSellerList\" (\n" +
                    "\t\"RowNumber\"\tTEXT,\n" +
                    "\t\"State\"\tTEXT,\n" +
                    "\t\"District\"\tTEXT,\n" +
                    "\t\"Taluka\"\tTEXT,\n" +
                    "\t\"Village\"\tTEXT,\n" +
                    "\t\"Name\"\tTEXT,\n" +
                    "\t\"MobileNo\"\tTEXT\n" +
                    ")");
        }
        if (!tableExists(JALRELIAApp.database, "GetCommodityBuySell")) {
            db.execSQL("CREATE TABLE \"GetCommodityBuySell\" (\n" +
                    "\t\"Id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"CommodityNameE\"\tTEXT,\n" +
                    "\t\"CommodityNameM\"\tTEXT,\n" +
                    "\t\"StateId\"\tINTEGER,\n" +
                    "\t\"DistrictId\"\tINTEGER,\n" +
                    "\t\"CommodityId\"\tINTEGER\n" +
                    ")");
        }
        // GetOfferDetails is created here so that the Type column check further down finds a table
        // to alter.
        if (!tableExists(JALRELIAApp.database, "GetOfferDetails")) {
            db.execSQL("CREATE TABLE \"GetOfferDetails\" (\n" +
                    "\t\"RowNumber\"\tTEXT,\n" +
                    "\t\"CommodityNameE\"\tTEXT,\n" +
                    "\t\"CommodityNameM\"\tTEXT,\n" +
                    "\t\"CommodityGradeNameE\"\tTEXT,\n" +
                    "\t\"CommodityGradeNameM\"\tTEXT,\n" +
                    "\t\"Quantity\"\tNUMERIC,\n" +
                    "\t\"Rate\"\tNUMERIC,\n" +
                    "\t\"UOM\"\tTEXT,\n" +
                    "\t\"Name\"\tTEXT,\n" +
                    "\t\"MobileNo\"\tTEXT,\n" +
                    "\t\"BuyerSeller\"\tTEXT,\n" +
                    "\t\"OfferValidTill\"\tTEXT,\n" +
                    "\t\"fromDate\"\tTEXT,\n" +
                    "\t\"toDate\"\tTEXT\n" +
                    ")");
        }
        if (!tableExists(JALRELIAApp.database, "GetVarietyDetails")) {
            db.execSQL("CREATE TABLE \"GetVarietyDetails\" (\n" +
                    "\t\"CommodityId\"\tINTEGER,\n" +
                    "\t\"CommodityGradeNameE\"\tTEXT,\n" +
                    "\t\"CommodityGradeNameM\"\tTEXT,\n" +
                    "\t\"Id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"stateId\"\tINTEGER,\n" +
                    "\t\"districtId\"\tINTEGER\n" +
                    ")");
        }


        //For M_Setting_Scheme,ABOUT US,Export,Project
        if (!tableExists(JALRELIAApp.database, "M_Setting_Scheme")) {

            // The four setting-content tables share the same five-column layout of Id, English and
            // Marathi content, and English and Marathi menu names.
            db.execSQL("CREATE TABLE \"M_Setting_Scheme\" (\n" +
                    "\t\"Id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"ContentE\"\tTEXT,\n" +
                    "\t\"ContentM\"\tTEXT,\n" +
                    "\t\"MenuNameE\"\tTEXT,\n" +
                    "\t\"MenuNameM\"\tTEXT\n" +
                    ");");
        }

        if (!tableExists(JALRELIAApp.database, "M_Setting_AboutUs")) {

            db.execSQL("CREATE TABLE \"M_Setting_AboutUs\" (\n" +
                    "\t\"Id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"ContentE\"\tTEXT,\n" +
                    "\t\"ContentM\"\tTEXT,\n" +
                    "\t\"MenuNameE\"\tTEXT,\n" +
                    "\t\"MenuNameM\"\tTEXT\n" +
                    ");");
        }
        if (!tableExists(JALRELIAApp.database, "M_Setting_Exportdetail")) {

            db.execSQL("CREATE TABLE \"M_Setting_Exportdetail\" (\n" +
                    "\t\"Id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"ContentE\"\tTEXT,\n" +
                    "\t\"ContentM\"\tTEXT,\n" +
                    "\t\"MenuNameE\"\tTEXT,\n" +
                    "\t\"MenuNameM\"\tTEXT\n" +
                    ");");
        }
        if (!tableExists(JALRELIAApp.database, "M_Setting_Projectdetail")) {
            db.execSQL("CREATE TABLE \"M_Setting_Projectdetail\" (\n" +
                    "\t\"Id\"\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "\t\"ContentE\"\tTEXT,\n" +
                    "\t\"ContentM\"\tTEXT,\n" +
                    "\t\"MenuNameE\"\tTEXT,\n" +
                    "\t\"MenuNameM\"\tTEXT\n" +
                    ");");
        }



        // M_Setting, DashboardBanners and the _BS location tables are among those clearTables
        // keeps, so columns added to them keep their data across logouts.
        if (!hasColumn("M_Setting", "DefaultTheme")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN DefaultTheme varchar");
        }
        if (!hasColumn("M_Setting", "APMCAuctionUrl")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN APMCAuctionUrl varchar");
        }
        if (!hasColumn("M_Setting", "MaxArchivalInDays")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN MaxArchivalInDays varchar");
        }
        if (!hasColumn("DashboardBanners", "banner")) {
            db.execSQL("ALTER TABLE DashboardBanners ADD COLUMN banner varchar");
        }
        if (!hasColumn("DashboardBanners", "TitleM")) {
            db.execSQL("ALTER TABLE DashboardBanners ADD COLUMN TitleM varchar");
        }
        if (!hasColumn("DashboardBanners", "TitleE")) {
            db.execSQL("ALTER TABLE DashboardBanners ADD COLUMN TitleE varchar");
        }
        if (!hasColumn("MitaNexInfo", "Dist_NameE")) {
            db.execSQL("ALTER TABLE MitaNexInfo ADD COLUMN Dist_NameE varchar");
        }
        if (!hasColumn("MitaNexInfo", "Dist_NameM")) {
            db.execSQL("ALTER TABLE MitaNexInfo ADD COLUMN Dist_NameM varchar");
        }

        // Must stay after the CREATE of GetOfferDetails above; on a fresh install the table exists
        // only from that step.
        if (!hasColumn("GetOfferDetails", "Type")) {
            db.execSQL("ALTER TABLE GetOfferDetails ADD COLUMN Type varchar");
        }


        // Relies on CommodityLocationBuyerSellerList having been created earlier in this method,
        // like the GetOfferDetails column above.
        if (!hasColumn("CommodityLocationBuyerSellerList", "Type")) {
            db.execSQL("ALTER TABLE CommodityLocationBuyerSellerList ADD COLUMN Type varchar");
        }

        if (!hasColumn("M_Setting", "MobilePolicyE")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN MobilePolicyE varchar");
        }
        if (!hasColumn("M_Setting", "MobilePolicyM")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN MobilePolicyM varchar");
        }
        if (!hasColumn("MitaNexInfo", "Total")) {
            db.execSQL("ALTER TABLE MitaNexInfo ADD COLUMN Total varchar");
        }

        // Another pair of independent checks, with the second if written on the closing-brace
        // line.
        if (!hasColumn("M_Taluka_BS", "StateId")) {
            db.execSQL("ALTER TABLE M_Taluka_BS ADD COLUMN StateId varchar");
        } if (!hasColumn("M_Village_BS", "StateId")) {
            db.execSQL("ALTER TABLE M_Village_BS ADD COLUMN StateId varchar");
        }
        if (!hasColumn("M_Village_BS", "DistrictId")) {
            db.execSQL("ALTER TABLE M_Village_BS ADD COLUMN DistrictId varchar");
        }

        if (!hasColumn("M_Setting", "GIRCE")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN GIRCE varchar");
        } if (!hasColumn("M_Setting", "GIRCM")) {
            db.execSQL("ALTER TABLE M_Setting ADD COLUMN GIRCM varchar");
        }

    }

    public static int getLanguageChoice(Context context) {
        // The preference must be stored as an Integer. Any stored value other than English maps to
        // Marathi; for example an unknown 5 returns the Marathi constant.
        int lang = (int) AppUtils.getPref(context, AppConstants.PREF_LANGUAGE, AppConstants.LANGUAGE_ENGLISH);
        if (lang == AppConstants.LANGUAGE_ENGLISH) {
            return AppConstants.LANGUAGE_ENGLISH;
        } else {
            return AppConstants.LANGUAGE_MARATHI;
        }
    }

    /**
     * Reads the in-memory JALRELIAApp.languageId rather than the stored preference, so it can differ
     * from getLanguageChoice.
     */
    public static int getLanguageMode() {
        return JALRELIAApp.languageId;
    }

    /**
     * Empty input, or input that does not parse, gives 0. For a date-only pattern such as
     * dd/MM/yyyy the result is local midnight at the start of that day.
     */
    public static Long parseDateToMillis(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return 0l;
        }

        Long miliseconds = 0l;
        DateFormat f = new SimpleDateFormat(format, AppConstants.LOCALE);
        Date d = null;
        try {
            d = f.parse(date);
            miliseconds = d != null ? d.getTime() : 0l;
        } catch (Exception e) {
        }
        return miliseconds;
    }

    /**
     * Returns null for null, empty or unparsable input; callers that pass the result on must
     * handle that.
     */
    public static Date parseDefaultDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", AppConstants.LOCALE);
        Date d = null;

        if (date == null || TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * execute runs the request synchronously on the calling thread, so the caller must not be on
     * the main thread, where Android refuses network access.
     */
    public static void sendDeviceInfo(Activity activity, String pageName) {
        DeviceInfo dInfo = new DeviceInfo();
        dInfo.deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        dInfo.deviceType = Build.DEVICE;
        dInfo.pageName = pageName;
        dInfo.deviceModelName = Build.MODEL;
        dInfo.isNew = (boolean) AppUtils.getPref(activity, AppConstants.PREF_IS_NEW_USER, false);
        dInfo.osVersion = "Android " + Build.VERSION.RELEASE;

        try {
            // An unset or non-numeric stored id becomes userId 0 instead of an exception.
            dInfo.userId = AppUtils.getSavedApmcId(activity);
        } catch (Exception e) {
            dInfo.userId = 0;
        }

        dInfo.userType = AppUtils.getUserType(activity);

        try {
            // The response is not read. IOExceptions are only printed, and any other exception
            // reaches the caller.
            ApiClient.getApi().insertMobileStatistics(dInfo).execute();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // ---- Other names the screens use for the helpers above -------------------------------------

    public static void showProgress(Activity activity) {
        // Only calls initProgress; whatever is shown comes from the dialog helper's construction.
        initProgress(activity);
    }

    public static void showLoader(Activity activity) {
        initProgress(activity);
    }

    /**
     * For a request that loads behind the screen: the shared dialog is bound to the screen, so its
     * failure path can dismiss it, but it is not left showing.
     */
    public static void prepareRequest(Activity activity) {
        initProgress(activity);
        dismissProgress();
    }

    public static void hideProgress() {
        dismissProgress();
    }

    public static void hideLoader() {
        dismissProgress();
    }

    /**
     * Public overload of the private showAlert with title before message; it goes through
     * showDialog, so the alert is posted instead of shown at once.
     */
    public static void showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener callback) {
        showDialog(activity, title, message, callback);
    }

    public static void showAlertDialog(Activity activity, String title, String message, DialogInterface.OnClickListener callback) {
        showDialog(activity, title, message, callback);
    }

    public static void showRequestError(Activity activity) {
        showNetworkError(activity);
    }

    public static boolean checkResponseError(Activity activity, String errorMessage, int statusCode, boolean showMessage) {
        // Returns the same flag as handleAuthResponse: true when the caller should stop
        // processing.
        return handleAuthResponse(activity, errorMessage, statusCode, showMessage);
    }

    public static boolean handleResponseStatus(Activity activity, String errorMessage, int statusCode, boolean showMessage) {
        return handleAuthResponse(activity, errorMessage, statusCode, showMessage);
    }

    public static <T> T parseResponse(Response<T> response, Class<T> cls) {
        // Same contract as handleResponse: a success with no body or an unreadable error body
        // gives the canned object.
        return handleResponse(response, cls);
    }

    public static boolean isNetworkError(Throwable error) {
        // True for every IOException, so these five names all give the same answer.
        return isNetworkException(error);
    }

    public static boolean isNetworkFailure(Throwable error) {
        return isNetworkException(error);
    }

    public static boolean isConnectionError(Throwable error) {
        return isNetworkException(error);
    }

    public static boolean isConnectionFailure(Throwable error) {
        return isNetworkException(error);
    }

    public static boolean isRequestFailure(Throwable error) {
        return isNetworkException(error);
    }

    public static Object getPreference(Context context, String key, Object defValue) {
        // The type of defValue picks the getter, exactly as in getPref.
        return getPref(context, key, defValue);
    }

    public static void setPreference(Context context, String key, Object value) {
        putPref(context, key, value);
    }

    public static int countRecords(Activity activity, String... tables) {
        // Returns the last examined table's count, and 0 as soon as one table is empty.
        return getRecordCount(activity, tables);
    }

    public static int getLanguage() {
        // The in-memory language id, which may differ from the stored preference.
        return getLanguageMode();
    }

    public static String getAuthToken(Activity activity) {
        return getUserToken(activity);
    }

    public static String getToken(Activity activity) {
        return getUserToken(activity);
    }

    /**
     * The APMC code the APMC user's reports are asked for.
     */
    public static String getUserId(Activity activity) {
        return getApmcCode(activity);
    }

    /**
     * B or S: whether the user offers to buy or to sell.
     */
    public static String getSellMode(Activity activity) {
        return getUserType(activity);
    }

    public static String convertDateFormat(String fromFormat, String toFormat, String date) {
        return convertDate(fromFormat, toFormat, date);
    }

    public static Long x_DateToMilisecond(String date, String format) {
        // Returns 0 for empty or unparsable input, like parseDateToMillis.
        return parseDateToMillis(date, format);
    }

    public static void closeActivity(Activity activity) {
        // Both this and applyBackTransition finish the screen with the slide-out animation.
        finishWithSlideOut(activity);
    }

    public static void applyBackTransition(Activity activity) {
        finishWithSlideOut(activity);
    }

    /**
     * Usage statistics: like sendDeviceInfo, these run the request on the calling thread.
     */
    public static void trackScreen(Activity activity, String pageName) {
        sendDeviceInfo(activity, pageName);
    }

    public static void syncPageData(Activity activity, String pageName) {
        sendDeviceInfo(activity, pageName);
    }

    public static void logScreenVisit(Activity activity, String pageName) {
        sendDeviceInfo(activity, pageName);
    }

    /**
     * Overload of the private no-argument getNetworkErrorJson; this one builds no JSON and sends
     * device statistics for the page instead.
     */
    public static void getNetworkErrorJson(Activity activity, String pageName) {
        sendDeviceInfo(activity, pageName);
    }

    public static void applyTheme(View view, Context context) {
        // Theme 1 gives the green gradient and any other value the orange one.
        setThemeBackground(view, context);
    }

    public static void styleRootView(View view, Context context) {
        setThemeBackground(view, context);
    }

    /**
     * This two-argument overload forwards to setThemeBackground, so it sets the theme gradient and
     * not the white rounded shape of the five-argument version.
     */
    public static void setWhiteBackground(View view, Context context) {
        setThemeBackground(view, context);
    }

    public static void applyBackground(View view, Context context, int padding_left, int padding_bottom, int padding_right) {
        // Both this and setLayoutBackground give the top-rounded theme background with horizontal
        // padding only.
        setRoundedTopBackground(view, context, padding_left, padding_bottom, padding_right);
    }

    public static void setLayoutBackground(View view, Context context, int padding_left, int padding_bottom, int padding_right) {
        setRoundedTopBackground(view, context, padding_left, padding_bottom, padding_right);
    }

    public static void applyButtonBackground(View view, Context context, int padding_left, int padding_bottom, int padding_right) {
        // Pill-shaped theme button fill with padding_left on every side.
        setGreenButtonBackground(view, context, padding_left, padding_bottom, padding_right);
    }

    public static void setViewsBackground(View[] views, Context context, int padding_left, int padding_bottom, int padding_right) {
        // The last argument is the ARGB fill colour shared by all the views.
        styleViews(views, context, padding_left, padding_bottom, padding_right);
    }

}
