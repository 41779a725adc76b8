// Stand-in for the Mobile Ads SDK's internal flag (compile-level only).
package app.touch;

public class Setting<T> {
}
