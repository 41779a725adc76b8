// Stand-in for the media player's internal track format (compile-level only).
package format;

public class TrackFormat {
}
