// Stand-in for the media player's internal timestamp offset (compile-level only).
package extractor;

public class TimeOffset {
}
