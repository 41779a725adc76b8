/*
 * Constructing one fills a static field, so code that reads preferences needs an instance made
 * first.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's "my_prefrence" file (MODE_PRIVATE) into the static preferences.
 */
public class PrefsHelper {

    /**
     * Null until the first construction, and replaced on each one after that.
     */
    public static SharedPreferences preferences;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE);
    }
}
