// Stand-in for the Mobile Ads SDK's internal video player callbacks (compile-level only).
package app.touch;

public interface PlayerCallbacks {
    void zzC();
}
