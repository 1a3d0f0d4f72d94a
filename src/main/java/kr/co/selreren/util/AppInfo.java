/*
 * Static helpers over a context saved by init, which must run before dpToPx, getNumber or
 * getAppVersion use it; the language and country come from the JVM default locale, and
 * createDeviceId needs no context.
 */
package kr.co.selreren.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.UUID;

/**
 * Facts about this app and device, read from the context that init gets.
 */
public class AppInfo {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static String createDeviceId() {
        return UUID.randomUUID().toString();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    // the phone's own number, "" where the app may not read it
    public static String getNumber() {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            // Both a null number and a SecurityException end as "", so addBasicParams always gets
            // a non-null value to encode.
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getAppVersion() {
        try {
            // Only the version name is read; if the package is not found, the result is "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
