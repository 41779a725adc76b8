/*
 * Robolectric tests of the MediaStore helpers in MediaUtils, run against MediaStoreProvider. The
 * provider is registered under the media authority so that MediaStore content URIs reach it. setUp
 * creates two empty files in a Camera folder on external storage; b.png is the one both tests look
 * up.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.model.MediaItem;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaUtilsTest {

    Context context = RuntimeEnvironment.getApplication();
    File photo;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File folder = new File(Environment.getExternalStorageDirectory(), "Camera");
        folder.mkdirs();
        new FileOutputStream(new File(folder, "a.jpg")).close();
        photo = new File(folder, "b.png");
        new FileOutputStream(photo).close();
    }

    @Test
    public void queryMediaUriGivesTheRowOfThePathOrNull() {
        Uri uri = MediaUtils.queryMediaUri(photo.getAbsolutePath(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, context);
        // A found row comes back as the Images collection URI plus a row id segment.
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // The result is null both when the path belongs to another collection and when no row has
        // it.
        assertNull(MediaUtils.queryMediaUri(photo.getAbsolutePath(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, context));
        assertNull(MediaUtils.queryMediaUri("/none.jpg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, context));
    }

    @Test
    public void deleteMediaIsTrueOnlyWhenItsRowGoes() {
        MediaItem item = new MediaItem();
        item.path = photo.getAbsolutePath();
        item.type = 1;
        Uri uri = MediaUtils.queryMediaUri(item.path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, context);
        // The row id is the last path segment; with type 1, getFileUri rebuilds the same Images
        // URI from it.
        item.id = Long.parseLong(uri.getLastPathSegment());
        assertEquals(uri, MediaUtils.getFileUri(item, context));

        assertTrue(MediaUtils.deleteMedia(item, context));
        assertFalse(photo.exists());
        // A second delete finds no row and returns false, and getFileUri then gives null as well.
        assertFalse(MediaUtils.deleteMedia(item, context));
        assertNull(MediaUtils.getFileUri(item, context));
    }
}
