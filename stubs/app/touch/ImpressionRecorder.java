// Stand-in for the Mobile Ads SDK's internal impression recorder (compile-level only).
package app.touch;

public class ImpressionRecorder {
    public void onImpression() {
    }
}
