/*
 * Drives the media preview screen under Robolectric over three real files copied into DCIM: a
 * photo, a GIF and a 30 s video, each indexed by the test MediaStore provider. setUp builds the
 * item list in pager order, open starts the activity with that list and a start position, and page
 * reads the fragment the adapter cached for a position so tests can reach its views and player.
 * Player and loader results arrive off the main thread, so tests poll for them with waitFor, which
 * advances the main looper's clock between checks. Touch helpers build gestures with hand-set
 * timestamps, and tearDown releases whatever activity the last open left in controller.
 */
package com.Preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Vollizen_EditTool.EditActivity;
import com.Vollizen_EditTool.R;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import app.photopreview.PhotoPreviewFragment;
import app.photopreview.VideoPreviewFragment;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class ActivityMediaPreviewTest {
    /**
     * The Robolectric application; preferences, system settings and the audio service are all set
     * through it, so the activity under test reads the same values.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every open(int) call; tearDown only releases the latest one.
     */
    ActivityController<ActivityMediaPreview> controller;
    ActivityMediaPreview activity;
    /**
     * An index in this list is a pager position: 0 photo, 1 GIF, 2 video, unless a test inserts
     * items in front of them.
     */
    ArrayList<MediaItem> list = new ArrayList<>();

    /** A device with a JPEG, a GIF and a 30 s MP4 in DCIM, screen brightness 128 and media volume 7. */
    @Before
    public void setUp() throws Exception {
        // A static flag that survives from one test to the next in the same JVM; resetting it
        // keeps a full-screen state left by an earlier test from leaking in.
        VideoPreviewFragment.fullScreen = false;
        // The provider must be registered before any file is copied, because item() looks each
        // file up in it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Brightness 128 and music volume 7 are the starting values that the gesture test's
        // expected numbers are derived from.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // The second argument is the item type; item() treats only type 2 as a video.
        list.add(item(copy("photo.jpg", "photo.jpg"), 1));
        list.add(item(copy("anim.gif", "anim.gif"), 4));
        list.add(item(copy("clip.mp4", "clip.mp4"), 2));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the rest of the lifecycle so the activity, its fragments and any player they
            // created are torn down before the next test.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Copies a classpath resource under /preview/ into DCIM on the emulated external storage,
     * overwriting an earlier copy. Because name may differ from resource, one image can be placed
     * under several file names. A missing resource makes getResourceAsStream return null, and the
     * copy then throws.
     */
    public static File copy(String resource, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = ActivityMediaPreviewTest.class.getResourceAsStream("/preview/" + resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** An item as the album grid passes it: MediaStore id, path, type, duration in ms. */
    public static MediaItem item(File file, int type) {
        MediaItem item = new MediaItem();
        item.path = file.getAbsolutePath();
        item.type = type;
        // Type 2 gets a fixed 30000 ms duration, which the video page shows as 00:30 and uses as a
        // seek bar range of 30. Other types get 0.
        item.duration = type == 2 ? 30000 : 0;
        // Videos are looked up in the video collection and everything else in the images
        // collection. The last path segment of the returned content URI must parse as a long,
        // because it becomes the item id.
        Uri uri = MediaUtils.queryMediaUri(item.path, type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, RuntimeEnvironment.getApplication());
        item.id = Long.parseLong(uri.getLastPathSegment());
        return item;
    }

    /**
     * Passes the list as the "media_list" extra and the start index as "position", and runs create
     * through resume with setup(). It then idles the main looper so that work posted during
     * start-up, such as building the pager's pages, has run before the caller asserts.
     */
    public static ActivityController<ActivityMediaPreview> open(ArrayList<MediaItem> list, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMediaPreview.class)
                .putExtra("media_list", list).putExtra("position", position);
        ActivityController<ActivityMediaPreview> controller = Robolectric.buildActivity(ActivityMediaPreview.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Also keeps the controller so that tearDown can release it.
     */
    void open(int position) {
        controller = open(list, position);
        activity = controller.get();
    }

    void pref(String key, boolean value) {
        // Set before open, so the activity and its pages start with the value.
        AppPrefs.putBooleanPref(context, key, value);
    }

    /** Lets the main looper's clock run (ExoPlayer and the background tasks work on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step. Each step moves the main looper's clock 50 ms
        // and sleeps 5 ms of real time so other threads can post results. After 2000 steps, which
        // is 100 s of looper time, assertTrue fails the test.
        boolean done = false;
        for (int i = 0; i < 2000 && !(done = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done);
    }

    <T> T page(int position) {
        // Unchecked cast: the type declared at the call site picks the fragment class, so asking
        // for the wrong kind of page fails with ClassCastException at the assignment.
        return (T) activity.adapter.fragmentCache.get(position);
    }

    public static void touch(View view, long time, int action, float x, float y) {
        // Builds a single-pointer event whose down time and event time are both time, sends it
        // through the view's normal touch dispatch, and recycles it because obtained events come
        // from a pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Two down/up pairs, each press 10 ms long, with the second press starting 100 ms after the
     * first. That is well inside the platform's double-tap window, so a gesture detector sees one
     * double tap rather than two single taps.
     */
    public static void doubleTap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        touch(view, time, MotionEvent.ACTION_DOWN, x, y);
        touch(view, time + 10, MotionEvent.ACTION_UP, x, y);
        touch(view, time + 100, MotionEvent.ACTION_DOWN, x, y);
        touch(view, time + 110, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Down at fromY, a single move straight to toY 20 ms later, and up 10 ms after that. With x
     * fixed the move is purely vertical, so a 30 px drag produces exactly one adjustment step in
     * the gesture test.
     */
    public static void drag(View view, float x, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        touch(view, time, MotionEvent.ACTION_DOWN, x, fromY);
        touch(view, time + 20, MotionEvent.ACTION_MOVE, x, toY);
        touch(view, time + 30, MotionEvent.ACTION_UP, x, toY);
    }

    @Test
    public void opensAtThePositionWithOnePageKindPerItemAndTheToolbarActsOnTheShownItem() throws Exception {
        // Opening at 1 shows the GIF. The pager also caches its neighbours, which is why pages 0
        // and 2 can be read without paging.
        open(1);

        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        PhotoPreviewFragment gif = page(1);
        assertEquals(View.VISIBLE, gif.binding.mediaGif.getVisibility());
        assertEquals(View.GONE, gif.binding.mediaThumb.getVisibility());
        // The JPEG page shows the subsampling view rather than the GIF view.
        PhotoPreviewFragment photo = page(0);
        assertEquals(View.VISIBLE, photo.binding.subsamplingView.getVisibility());
        assertTrue(activity.adapter.fragmentCache.get(2) instanceof VideoPreviewFragment);

        // Steps back to the photo so that the toolbar buttons below act on item 0, not on the GIF
        // the pager opened at.
        activity.showPreviousMedia();
        activity.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(list.get(0).path, edit.getStringExtra("path"));

        activity.findViewById(R.id.btn_share).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser intent is polled for rather than read at once. The ACTION_SEND wrapped
        // inside it must carry the same URI that MediaUtils gives for the item.
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MediaUtils.getFileUri(list.get(0), activity), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The photo is loaded and handed to the system's print service
        activity.findViewById(R.id.btn_print).performClick();
        waitFor(() -> !ShadowLog.getLogsForTag("PrintManager").isEmpty());
    }

    @Test
    public void aTapTogglesFullScreenAndTheSideButtonsPageWhenTapToChangeIsOn() {
        open(1);
        PhotoPreviewFragment gif = page(1);
        // With tap_to_change unset, the side paging buttons stay hidden.
        assertEquals(View.GONE, gif.binding.nextPage.getVisibility());

        // One tap enters full screen, and the static flag, the hidden toolbar and the window's
        // SYSTEM_UI_FLAG_FULLSCREEN bit must all agree. A second tap brings the toolbar back.
        gif.binding.gifTextureView.performClick();
        assertTrue(ActivityMediaPreview.isFullScreen);
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        gif.binding.gifTextureView.performClick();
        assertFalse(ActivityMediaPreview.isFullScreen);
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());

        // The activity is destroyed and rebuilt after the pref changes, so the new pages start
        // with tap_to_change on.
        controller.pause().stop().destroy();
        pref("tap_to_change", true);
        open(1);
        gif = page(1);
        assertEquals(View.VISIBLE, gif.binding.nextPage.getVisibility());
        gif.binding.previousPage.performClick();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        PhotoPreviewFragment photo = page(0);
        // Moves from 0 to 1. The page at 1 is then looked up again; despite the variable name it
        // is the GIF page, and its next button moves on to the video at 2.
        photo.binding.nextPage.performClick();
        photo = page(1);
        photo.binding.nextPage.performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void theVideoPageDrivesThePlayerFromItsControlsAndGestures() throws Exception {
        // With looping on, the player is created with REPEAT_MODE_ONE.
        pref("LoopingVideo", true);
        open(1);
        VideoPreviewFragment video = page(2);
        // Dispatcher takes the duration from the item: 30 s
        waitFor(() -> video.binding.seekbarVideo.getMax() == 30);
        assertEquals("00:30", video.binding.duration.getText().toString());

        // The gesture intro shows over the first video page until it is closed
        activity.showNextMedia();
        // The intro dialog appears on reaching the video page. Its OK button closes it, clears the
        // activity's reference and stores false under key_video_screen_intro; the autoplay test
        // presets that key to keep the dialog away.
        assertTrue(activity.introDialog.isShowing());
        activity.introDialog.findViewById(R.id.btn_intro_ok).performClick();
        assertNull(activity.introDialog);
        assertFalse(AppPrefs.getBooleanPref(context, "key_video_screen_intro", true));

        // No player exists until playback is asked for; the play button creates it.
        assertNull(video.player);
        video.binding.btnPlayoutline.performClick();
        assertEquals(Player.REPEAT_MODE_ONE, video.player.getRepeatMode());
        waitFor(() -> video.isPlaying);
        assertTrue(video.player.getPlayWhenReady());
        assertEquals(View.GONE, video.binding.videoThumb.getVisibility());

        // Pausing flips isPlaying at once, without waiting for the player thread.
        video.binding.btnPlayPause.performClick();
        assertFalse(video.isPlaying);
        assertFalse(video.player.getPlayWhenReady());

        // A drag of the seek bar to 12 s seeks there and plays on release
        video.onStartTrackingTouch(video.binding.seekbarVideo);
        // Seek bar progress is in seconds, so 12 becomes a seek to 12000 ms, and the current-time
        // label follows immediately.
        video.onProgressChanged(video.binding.seekbarVideo, 12, true);
        assertEquals(12000, video.player.getCurrentPosition());
        assertEquals("00:12", video.binding.currentTime.getText().toString());
        video.onStopTrackingTouch(video.binding.seekbarVideo);
        assertTrue(video.player.getPlayWhenReady());

        // Double taps: the right strip forward, the left strip back, 10 s each
        float middle = video.screenHeight / 2f;
        // Starting from 12 s, a right-strip double tap gives 22 s. Two left-strip double taps give
        // 22 − 10 − 10 = 2 s, and a third would reach −8 s, so the position is held at 0.
        doubleTap(video.binding.lyVolumeControl, 10, middle);
        assertEquals(22000, video.player.getCurrentPosition());
        doubleTap(video.binding.lyBrightnessControl, 10, middle);
        doubleTap(video.binding.lyBrightnessControl, 10, middle);
        assertEquals(2000, video.player.getCurrentPosition());
        doubleTap(video.binding.lyBrightnessControl, 10, middle);
        assertEquals(0, video.player.getCurrentPosition());
        // ... and on the frame by zone
        doubleTap(video.binding.gestureFrame, video.screenWidth - 1, middle);
        assertEquals(10000, video.player.getCurrentPosition());

        // Strips: up on the left raises brightness by 5 of 255, down on the right lowers volume by 3%
        drag(video.binding.lyBrightnessControl, 10, middle, middle - 30);
        assertEquals(133, video.binding.seekbarBrightness.getValue());
        assertEquals("52%", video.binding.txtBrightness.getText().toString());
        assertEquals(133 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        // Volume starts at 7. The 30 px downward drag lowers the music stream one step to 6, and
        // the label reads 44%.
        drag(video.binding.lyVolumeControl, 10, middle, middle + 30);
        assertEquals("44%", video.binding.txtVolumn.getText().toString());
        assertEquals(6, ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void autoplayLoopingAndGestureStripsFollowTheSettings() throws Exception {
        // Autoplay is on, the gesture strips are off and the intro counts as already seen. Looping
        // is left unset, so the repeat mode is off.
        pref("PlayVideoAuto", true);
        pref("AllowVideoGesture", false);
        pref("key_video_screen_intro", false);
        open(1);
        VideoPreviewFragment video = page(2);
        // Even with autoplay, no player exists while the video page is only cached beside the
        // current one; it is created when the page becomes current.
        assertNull(video.player);

        activity.showNextMedia();
        assertEquals(Player.REPEAT_MODE_OFF, video.player.getRepeatMode());
        waitFor(() -> video.isPlaying);
        assertTrue(video.player.getPlayWhenReady());
        assertEquals(View.GONE, video.binding.lyBrightnessControl.getVisibility());
        assertEquals(View.GONE, video.binding.lyVolumeControl.getVisibility());
        assertNull(activity.introDialog);

        // Leaving the page pauses it
        activity.showPreviousMedia();
        assertFalse(video.player.getPlayWhenReady());
    }

    @Test
    public void deletingTheCurrentItemRemovesItsFileAndPageOnceTheRequestIsConfirmed() {
        open(0);
        activity.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog alone leaves the file in place, because deletion waits for the
        // MediaStore delete request to be granted.
        assertTrue(new File(list.get(0).path).exists());

        // The test provider grants the pending request, and the activity is then handed RESULT_OK
        // under request code 228 directly.
        MediaStoreProvider.confirmDeleteRequest();
        activity.onActivityResult(228, Activity.RESULT_OK, null);

        assertFalse(new File(list.get(0).path).exists());
        // Removing the page shifts the others down: the GIF, formerly at 1, becomes the current
        // item at position 0.
        assertEquals(2, activity.adapter.getCount());
        assertEquals(list.get(1).path, activity.getCurrentItem().path);
        PhotoPreviewFragment gif = page(0);
        assertEquals(View.VISIBLE, gif.binding.mediaGif.getVisibility());
    }

    @Test
    public void aPhotoTheSubsamplingViewCannotReadIsShownThroughGlide() throws Exception {
        // The MediaStore row is created while gone.jpg exists, so item() finds its id, and then
        // the file is deleted. The subsampling view has nothing to read, so the test polls for the
        // fallback thumbnail view instead.
        File gone = copy("photo.jpg", "gone.jpg");
        list.add(0, item(gone, 1));
        gone.delete();
        open(0);
        PhotoPreviewFragment photo = page(0);
        waitFor(() -> photo.binding.mediaThumb.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, photo.binding.subsamplingView.getVisibility());
    }

    @Test
    public void resizeKeepsTheRatioAndWritesTheAskedSize() throws Exception {
        open(0);
        activity.findViewById(R.id.btn_resize).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText width = dialog.findViewById(R.id.edittext_width);
        android.widget.EditText height = dialog.findViewById(R.id.edittext_height);
        // The photo is 64 x 48
        assertEquals("64", width.getText().toString());
        // Height 25 at 64:48 gives 25 × 64 / 48 = 33.3, shown as 33.
        height.setText("25");
        assertEquals("33", width.getText().toString());
        // A number too large for an int counts as no size, as an empty field does
        width.setText("99999999999");
        assertEquals("0", height.getText().toString());
        height.setText("99999999999");
        assertEquals("0", width.getText().toString());
        width.setText("");
        assertEquals("0", height.getText().toString());
        // Width 32 gives 32 × 48 / 64 = 24.
        width.setText("32");
        assertEquals("24", height.getText().toString());

        dialog.findViewById(R.id.button_start_resize).performClick();
        waitFor(() -> !dialog.isShowing());
        // Exactly one file must appear in the resize directory. It is decoded for bounds only, so
        // its stored size can be read without loading pixels.
        File[] written = new File(MediaUtils.getResizeDir()).listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(written[0].getPath(), options);
        assertEquals(32, options.outWidth);
        assertEquals(24, options.outHeight);
    }
}
