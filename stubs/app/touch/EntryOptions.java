// Stand-in for the media player's internal media item clipping options (compile-level only).
package app.touch;

public class EntryOptions {
}
