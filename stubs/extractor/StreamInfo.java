// Stand-in for the media player's internal FLAC stream info (compile-level only).
package extractor;

public class StreamInfo {
    public long sampleNumberAt(long timeUs) {
        return 0L;
    }
}
