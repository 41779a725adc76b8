// Stand-in for the media player's internal media item metadata (compile-level only).
package app.touch;

public class EntryDetails {
    public static final EntryDetails EMPTY = new EntryDetails();
}
