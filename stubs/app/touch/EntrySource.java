// Stand-in for the media player's internal media item playback source (compile-level only).
package app.touch;

import android.net.Uri;

import java.util.List;

public class EntrySource {
    public EntrySource(Uri uri, List streamKeys, List subtitles) {
    }
}
