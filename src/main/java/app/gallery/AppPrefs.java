package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.AnalyticsConfig;
import util.StringConcat;

/**
 * Process-wide static state, plus helpers over the "my_prefrence" SharedPreferences file, always
 * opened with mode 0 (MODE_PRIVATE).
 */
public class AppPrefs {

    public static Boolean firstLaunch = Boolean.valueOf(true);

    public static FirebaseAnalytics analytics;

    public static boolean analyticsEnabled;

    public static Boolean premiumUser = Boolean.valueOf(false);

    public static Boolean adsEnabled = Boolean.valueOf(false);
    public static boolean debugMode = false;

    /**
     * 12 is 8 | 4. 1026 is 0x400 | 2, the groupMedia fallback: group by day, order reversed.
     */
    public static int defaultGroupMode = 12;
    public static int defaultMediaFilter = 1026;

    public static int getIntPref(Context context, String str, int i) {
        return context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getInt(str, i);
    }

    public static String getStringPref(Context context, String str, String str2) {
        return context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getString(str, str2);
    }

    public static boolean getBooleanPref(Context context, String str, boolean z) {
        return context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).getBoolean(str, z);
    }

    public static void putIntPref(Context context, String str, int i) {
        SharedPreferences.Editor edit = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).edit();
        edit.putInt(str, i);
        // apply writes in the background. putBooleanPref uses commit, which blocks until the write
        // finishes.
        edit.apply();
    }

    public static void putStringPref(Context context, String str, String str2) {
        SharedPreferences.Editor edit = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public static void putBooleanPref(Context context, String str, boolean z) {
        SharedPreferences.Editor edit = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE).edit();
        edit.putBoolean(str, z);
        edit.commit();
    }

    public static void logEvent(Context context, String str) {
        // Created on the first event and reused after that.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.logEvent(StringConcat.build(new StringBuilder(), AnalyticsConfig.eventPrefix, "_", str), new Bundle());
    }
}
