// Stand-in for the ad SDK's debug logger (compile-level only).
package debuglog;

public final class DebugLog {
    public static void log(String tag, String message) {
    }
}
