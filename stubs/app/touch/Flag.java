// Stand-in for the Mobile Ads SDK's internal typed flag (compile-level only).
package app.touch;

public class Flag<T> {
}
