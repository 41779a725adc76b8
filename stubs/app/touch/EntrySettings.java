// Stand-in for the media player's internal media item live settings (compile-level only).
package app.touch;

public class EntrySettings {
}
