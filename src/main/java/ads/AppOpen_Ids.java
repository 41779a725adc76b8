/*
 * Static, process-wide ad ids and flags that ad code such as AppOpenListener reads without an
 * instance.
 */
package ads;

/**
 * App-open ad ids and flags, copied from the stored prefs at every start. The GreedyGame values
 * are read with themselves as defaults, so these are the values before any config was stored.
 */
public class AppOpen_Ids {
    /**
     * Has no initializer, so it is null until assigned.
     */
    public static String admob_appopen;
    public static boolean load_admob_appopen;

    public static String key_id_GG_appopen = "";
    public static boolean key_load_GG_appopen = false;
    public static String key_id_GG_app = "";

    public static boolean isFirstTimeUser;
}
