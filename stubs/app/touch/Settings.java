// Stand-in for the Mobile Ads SDK's internal flag list (compile-level only).
package app.touch;

public final class Settings {
    public static final Setting<String> viewTagIdName = new Setting<>();
    public static final Setting<Boolean> metadataEventsEnabled = new Setting<>();
}
