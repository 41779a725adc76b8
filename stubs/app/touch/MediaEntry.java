// Stand-in for the media player's internal media item (compile-level only).
package app.touch;

public class MediaEntry {
    public MediaEntry(String mediaId, EntryOptions options, EntrySource source, EntrySettings settings, EntryDetails details) {
    }
}
