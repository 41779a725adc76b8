// Stand-in for GreedyGame's AdMob full-screen callback (not served): drops the shown ad.
package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobFullScreenCallback extends FullScreenContentCallback {
    private final AdmobAppOpenAdapter adapter;

    public AdmobFullScreenCallback(AdmobAppOpenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onAdDismissedFullScreenContent() {
        adapter.appOpenAd = null;
    }
}
