// Stand-in for the media player's internal binary-search seeker (compile-level only).
package extractor;

public class Seeker {
    public interface TimestampConverter {
        long getAdjustedPosition(long timeUs);
    }
}
