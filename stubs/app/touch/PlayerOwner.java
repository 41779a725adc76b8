// Stand-in for the Mobile Ads SDK's internal owner of a video player (compile-level only).
package app.touch;

public interface PlayerOwner {
}
