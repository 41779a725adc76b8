// Stand-in for the ad SDK's ad event listener that AdLifecycleListener extends (compile-level only).
package listeners;

import events.AdEvent;

public interface AdEventListener {
    void onAdEvent(AdEvent adEvent);
}
