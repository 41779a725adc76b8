/*
 * The prefix is a mutable static, so changing it renames every later event, such as
 * gallery_home_init_banner.
 */
package tracking;

/**
 * Analytics settings: every event name starts with this prefix.
 */
public class AnalyticsConfig {
    public static String eventPrefix = "gallery";
}
