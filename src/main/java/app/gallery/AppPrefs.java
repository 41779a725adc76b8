/*
 * Holds app-wide flags and the analytics instance in static fields, and wraps one private
 * SharedPreferences file, "my_prefrence", with typed getters and setters. Every getter and setter
 * opens that file by name, so other code, such as MediaUtils.groupMedia, reads the same values
 * under the same key. logEvent creates the FirebaseAnalytics instance on first use and reuses it
 * after that.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsConfig;
import util.StringConcat;

public class AppPrefs {

    public static Boolean firstLaunch = Boolean.valueOf(true);

    public static FirebaseAnalytics analytics;

    public static boolean analyticsEnabled;

    public static Boolean premiumUser = Boolean.valueOf(false);

    public static Boolean adsEnabled = Boolean.valueOf(false);
    public static boolean debugMode = false;

    public static int defaultGroupMode = 12;
    /**
     * This is MediaUtils.groupMedia's default when no flags are stored: 1026 is 0x400 | 2, which
     * means group by day in reversed order.
     */
    public static int defaultMediaFilter = 1026;

    public static int getIntPref(Context context, String key, int defValue) {
        return context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        // Unlike the int and string setters, commit() writes synchronously and blocks the caller
        // until the file is written.
        edit.commit();
    }

    public static void logEvent(Context context, String eventName) {
        if (analytics == null) {
            // The instance is created once from the first caller's context and stored statically,
            // so later calls reuse it.
            analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.logEvent(StringConcat.build(new StringBuilder(), AnalyticsConfig.eventPrefix, "_", eventName), new Bundle());
    }
}
