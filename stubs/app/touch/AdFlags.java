// Stand-in for the Mobile Ads SDK's internal flag list (compile-level only).
package app.touch;

public final class AdFlags {
    public static final Flag<String> H5_EVENT_FUNCTION = new Flag<>();
}
