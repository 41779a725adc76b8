/*
 * Callback contract for an ad's load, show, click and dismiss stages, plus the generic event
 * method.
 */
package app.ads;

import listeners.AdEventListener;
import events.AdEvent;

/**
 * Adds per-stage callbacks to AdEventListener and redeclares its onAdEvent.
 */
public interface AdLifecycleListener extends AdEventListener {
    void onAdClicked();
    void onAdDismissed();
    @Override
    void onAdEvent(AdEvent adEvent);
    void onAdLoaded();
    void onAdShown();
}
