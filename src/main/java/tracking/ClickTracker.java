/*
 * Static values that the remote config sets, plus a click counter; nothing here resets them, so
 * they last for the life of the process.
 */
package tracking;

/**
 * Ad ids and switches taken from the remote config, and the count of the user's clicks.
 */
public class ClickTracker {

    public static String admobAppId = "";
    public static String admobNativeId = "";
    public static String admobAppOpenId = "";
    public static String fbNativeId = "";
    public static String ggAppId = "";
    public static String ggNativeId = "";
    public static String ggAppOpenId = "";
    public static boolean loadAdmobAppOpen;
    public static boolean loadGgAppOpen;
    /**
     * Stored as a double, as read from the remote number; the tests compare it with a delta.
     */
    public static double nativeAdType;

    public static int clickCount;

    /**
     * Counts one click.
     */
    public static void track() {
        clickCount++;
    }
}
