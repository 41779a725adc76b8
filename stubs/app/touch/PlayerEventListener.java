// Stand-in for the Mobile Ads SDK's internal player event listener (compile-level only).
package app.touch;

public interface PlayerEventListener {
    void zzH(String value);
}
