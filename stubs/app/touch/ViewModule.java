// Stand-in for the Mobile Ads SDK's internal view module (compile-level only).
package app.touch;

public class ViewModule {
}
