// Stand-in for the Mobile Ads SDK's internal logger (compile-level only).
package app.touch;

public final class AdLog {
    public static void zzg(String message, Throwable error) {
    }

    public static void zzl(String message, Throwable error) {
    }

    public static void error(String message) {
    }
}
