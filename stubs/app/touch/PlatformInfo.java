// Stand-in for the media player's internal platform values (compile-level only).
package app.touch;

public final class PlatformInfo {
    public static int sdkLevel;
}
