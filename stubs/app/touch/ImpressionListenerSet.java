// Stand-in for the Mobile Ads SDK's internal set of impression listeners (compile-level only).
package app.touch;

public class ImpressionListenerSet {
    public void onImpression() {
    }
}
