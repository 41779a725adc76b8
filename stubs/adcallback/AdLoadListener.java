// Stand-in for GreedyGame's ad load listener (not served).
package adcallback;

import aderror.AdLoadError;

public interface AdLoadListener {
    void onAdLoaded();

    void onAdLoadFailed(AdLoadError error);

    void onAdShown();

    void onAdClicked();

    void onAdDismissed();
}
