// Stand-in for GreedyGame's app-open ads listener (not served).
package listeners;

public interface AppOpenAdsListener {
    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShowFailed();

    void onAdOpened();

    void onAdClosed();
}
