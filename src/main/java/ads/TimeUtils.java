/*
 * Single source of the current time, in milliseconds since the epoch.
 */
package ads;

/**
 * The wall-clock time used to age loaded ads.
 */
public class TimeUtils {
    public static long now() {
        return System.currentTimeMillis();
    }
}
