// Stand-in for the media player's internal player view used for ad matching (compile-level only).
package app.touch;

public interface PlaybackState {
    MediaTimeline getTimeline();

    int getCurrentPeriodIndex();

    boolean isPlayingAd();

    long getContentPosition();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();
}
