/*
 * Tests rules of the preview fragments inside ActivityMediaPreview. For PhotoPreviewFragment it
 * covers EXIF rotation; for VideoPreviewFragment it covers touch zones, the duration label, and
 * brightness and volume steps. open starts the activity on a one-item list and returns the
 * fragment cached for position 0, so each test works with the fragment directly.
 */
package app.photopreview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import androidx.exifinterface.media.ExifInterface;

import com.Preview.ActivityMediaPreview;
import com.Preview.ActivityMediaPreviewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import app.gallery.AppPrefs;
import app.model.MediaItem;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PreviewRulesTest {
    final Context context = RuntimeEnvironment.getApplication();
    ActivityController<ActivityMediaPreview> controller;

    @Before
    public void setUp() {
        // fullScreen is static, so a value left by another test would otherwise carry over.
        VideoPreviewFragment.fullScreen = false;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // System brightness starts at 250, so two steps up must reach the 255 cap.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 250);
        AppPrefs.putBooleanPref(context, "key_video_screen_intro", false);
    }

    @After
    public void tearDown() {
        // Finishes the activity that open started; each test must call open, or controller is null
        // here.
        controller.pause().stop().destroy();
    }

    <T> T open(MediaItem item) {
        ArrayList<MediaItem> list = new ArrayList<>();
        list.add(item);
        controller = ActivityMediaPreviewTest.open(list, 0);
        // An unchecked cast to the type the caller expects, so a wrong type fails at the
        // assignment.
        return (T) controller.get().adapter.fragmentCache.get(0);
    }

    @Test
    public void exifOrientationTurnsTheSubsampledImage() throws Exception {
        PhotoPreviewFragment photo = open(ActivityMediaPreviewTest.item(ActivityMediaPreviewTest.copy("photo.jpg", "a.jpg"), 1));
        assertEquals(0, photo.binding.subsamplingView.getOrientation());
        // EXIF orientations 6, 3 and 8 map to 90, 180 and 270 degrees; 2 is a mirror flip and
        // gives 0.
        String[][] cases = {{"6", "90"}, {"3", "180"}, {"8", "270"}, {"2", "0"}};
        for (String[] c : cases) {
            File file = ActivityMediaPreviewTest.copy("photo.jpg", "o" + c[0] + ".jpg");
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, c[0]);
            exif.saveAttributes();
            // Each case loads a fresh copy, so the orientation comes from that file's tag alone.
            photo.loadSubsampledImage(file.getPath());
            assertEquals(Integer.parseInt(c[1]), photo.binding.subsamplingView.getOrientation());
        }
    }

    int zone(VideoPreviewFragment video, float x, float y, boolean vertical) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        return video.getTouchZone(event, vertical);
    }

    @Test
    public void touchZonesStepsAndDurationLabels() throws Exception {
        MediaItem item = ActivityMediaPreviewTest.item(ActivityMediaPreviewTest.copy("clip.mp4", "long.mp4"), 2);
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, which the label shows as 01:02:05.
        item.duration = 3725000;
        VideoPreviewFragment video = open(item);
        ActivityMediaPreviewTest.waitFor(() -> "01:02:05".equals(video.binding.duration.getText().toString()));

        // The edge strips are a seventh of the width; double taps count only in the middle third
        int w = video.screenWidth;
        int h = video.screenHeight;
        // At mid-height with vertical true, x = w/7 still counts as the left strip (0), one pixel
        // more is the middle (2), and x = w - w/7 is the right strip (1).
        assertEquals(0, zone(video, w / 7, h / 2, true));
        assertEquals(2, zone(video, w / 7 + 1, h / 2, true));
        assertEquals(1, zone(video, w - w / 7, h / 2, true));
        // With vertical true, a point in the top third gives 2 even at x 0; with false, the same
        // point gives 0, and x = w just inside the bottom third gives 1.
        assertEquals(2, zone(video, 0, h / 3 - 1, true));
        assertEquals(0, zone(video, 0, h / 3 - 1, false));
        assertEquals(1, zone(video, w, h - h / 3 + 1, false));

        // Brightness steps stop at 255, volume steps at 100% and 0%
        video.adjustBrightness(true);
        video.adjustBrightness(true);
        // Two steps from 250 end at the 255 cap, which the label shows as 100%.
        assertEquals(255, video.binding.seekbarBrightness.getValue());
        assertEquals("100%", video.binding.txtBrightness.getText().toString());
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Forty steps each way are enough to reach both ends here, and the label and the
        // STREAM_MUSIC volume must agree.
        for (int i = 0; i < 40; i++) {
            video.adjustVolume(true);
        }
        assertEquals("100%", video.binding.txtVolumn.getText().toString());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        for (int i = 0; i < 40; i++) {
            video.adjustVolume(false);
        }
        assertEquals("0%", video.binding.txtVolumn.getText().toString());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
