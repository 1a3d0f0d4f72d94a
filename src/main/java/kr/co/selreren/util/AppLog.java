package kr.co.selreren.util;

import android.util.Log;

/**
 * The app's debug log, in the Android log under the tag "AppLog".
 */
public class AppLog {
    public static void log(String msg) {
        // Only at debug level.
        Log.d("AppLog", msg);
    }
}
