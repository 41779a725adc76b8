// Stand-in for GreedyGame's AdMob app-open adapter (not served).
package mediation;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.greedygame.sdkx.core.a_2;

public class AdmobAppOpenAdapter extends a_2 {
    public AppOpenAd appOpenAd;
    public long expiryHours = 4;
    public long loadTime;
    public Runnable onShowFailed;

    public void notifyShowFailed(String message) {
        if (onShowFailed != null) {
            onShowFailed.run();
        }
    }
}
