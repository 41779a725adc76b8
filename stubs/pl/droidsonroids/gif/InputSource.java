// Stand-in for android-gif-drawable's InputSource: where a GIF is read from (a file path or a content URI).
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class InputSource {

    public static class FileSource extends InputSource {
        public final String path;

        public FileSource(String path) {
            this.path = path;
        }
    }

    public static class UriSource extends InputSource {
        public final ContentResolver resolver;
        public final Uri uri;

        public UriSource(ContentResolver resolver, Uri uri) {
            this.resolver = resolver;
            this.uri = uri;
        }
    }
}
