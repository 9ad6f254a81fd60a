package app.util;

import android.util.Log;

/**
 * Debug logging for the DAOs' queries and failed calls.
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
