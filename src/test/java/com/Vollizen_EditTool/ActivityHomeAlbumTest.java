/*
 * Exercises the home album screen under Robolectric against the test MediaStore provider, using
 * real files that file() writes to emulated external storage. The album list and the media list of
 * an opened album live in static fields on ActivityHomeAlbum. setUp empties those fields,
 * registers the provider and grants storage permissions, so each test starts clean. launch builds
 * and resumes the activity, then idles the main looper so album loading has finished before
 * assertions read the statics or the RecyclerView cells. The sort, rating, suggestion and exit
 * dialogs are driven by clicking their buttons.
 */
package com.Vollizen_EditTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.listeners.AlbumItemComparator;
import app.model.AlbumItem;
import app.model.MediaItem;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeAlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File storage = Environment.getExternalStorageDirectory();
    /**
     * Granted in setUp and denied by the permission test; the activity is expected to request
     * both, with write second.
     */
    private final String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).grantPermissions(storagePermissions);
        // These statics outlive a single activity and test; without this reset, albums from an
        // earlier test would show up in the next one.
        ActivityHomeAlbum.albums = new ArrayList<>();
        ActivityHomeAlbum.mediaList = new ArrayList<>();
    }

    /**
     * Writes a small body chosen by extension: eight header bytes for .mp4, an 8 × 8 SVG document,
     * or otherwise an 8 × 8 bitmap as PNG or JPEG at quality 90. Parent folders are created, and
     * the immediate folder's name becomes the album name, as in DCIM/Camera giving Camera.
     */
    private File file(String path, long seconds) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (path.endsWith(".mp4")) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            } else if (path.endsWith(".svg")) {
                out.write("<svg xmlns='http://www.w3.org/2000/svg' width='8' height='8'><rect width='8' height='8'/></svg>".getBytes());
            } else {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                        .compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Times are given in seconds so the tests stay short; they are stored in milliseconds,
        // which is why media dates are compared against seconds × 1000.
        file.setLastModified(seconds * 1000);
        return file;
    }

    private ActivityHomeAlbum launch() {
        // setup() runs create through resume, and the following idle runs the posted loading so
        // the static lists are filled.
        ActivityHomeAlbum activity = Robolectric.buildActivity(ActivityHomeAlbum.class).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void prefs(String key, int value) {
        AppPrefs.putIntPref(app, key, value);
    }

    private String albumNames() {
        return ActivityHomeAlbum.albums.stream().map(album -> album.name).collect(Collectors.joining(","));
    }

    private RecyclerView albumList(ActivityHomeAlbum activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private String cellText(ActivityHomeAlbum activity, int position, int id) {
        // Reads by child index, which matches the album position only while every cell is laid out
        // and the list is not scrolled. That holds for the two or fewer albums these tests create.
        return ((TextView) albumList(activity).getChildAt(position).findViewById(id)).getText().toString();
    }

    private Intent nextStarted(ActivityHomeAlbum activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Two folders: Camera (two images and a video) and Screenshots (one image, changed last). */
    private List<File> twoFolders() throws Exception {
        List<File> files = new ArrayList<>();
        files.add(file("DCIM/Camera/a.jpg", 1000));
        files.add(file("DCIM/Camera/clip.mp4", 2000));
        files.add(file("DCIM/Camera/b.png", 3000));
        files.add(file("Pictures/Screenshots/shot.png", 500));
        // The device has seen them all, then the screenshot changes: added and modified disagree.
        app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null).close();
        files.get(3).setLastModified(5000 * 1000L);
        return files;
    }

    @Test
    public void showsTheDeviceAlbumsAndOpensOne() throws Exception {
        List<File> files = twoFolders();
        // With this pref on, the album cell appends the formatted total size to the count; without
        // it, the cell shows only the count.
        AppPrefs.putBooleanPref(app, "tap_to_view_folder_size", true);
        ActivityHomeAlbum activity = launch();

        // Default order: last modified first
        assertEquals("Screenshots,Camera", albumNames());
        // Camera holds three files. Its cover is b.png, the newest by modified time (3000 s), and
        // its size is the sum of the three file lengths.
        AlbumItem camera = ActivityHomeAlbum.albums.get(1);
        assertEquals(3, camera.itemCount);
        assertEquals(files.get(0).length() + files.get(1).length() + files.get(2).length(), camera.totalSize);
        assertEquals(files.get(2).getPath(), camera.coverPath);
        assertEquals(1, ActivityHomeAlbum.albums.get(0).itemCount);
        assertEquals(files.get(3).getPath(), ActivityHomeAlbum.albums.get(0).coverPath);
        assertEquals(2, albumList(activity).getChildCount());
        assertEquals("Camera", cellText(activity, 1, R.id.name));
        assertEquals("3 Items (" + MediaUtils.formatFileSize(camera.totalSize) + ") ", cellText(activity, 1, R.id.size));

        // Clicking the card fills the static mediaList and starts the single-album screen with the
        // album name. The list is newest first, so b.png (3000 s) leads and the video (2000 s)
        // comes second, with type 2 and its date in milliseconds.
        albumList(activity).getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Activity_Single_AlbumData.class.getName(), intent.getComponent().getClassName());
        assertEquals("Camera", intent.getStringExtra("album_name"));
        List<MediaItem> media = ActivityHomeAlbum.mediaList;
        assertEquals(3, media.size());
        assertEquals(files.get(2).getPath(), media.get(0).path);
        assertTrue(media.get(1).video);
        assertEquals(2, media.get(1).type);
        assertEquals(2000 * 1000L, media.get(1).date);

        activity.findViewById(R.id.ly_settings).performClick();
        assertEquals(ActivitySettings.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.ly_whats_story).performClick();
        assertEquals(WhatsStoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void eachSortChoiceOrdersTheAlbumsAndIsKept() throws Exception {
        twoFolders();
        ActivityHomeAlbum activity = launch();
        // Parallel arrays: each radio option, the bit stored for it, and the expected ascending
        // order. By name Camera comes first, by size the lone screenshot is smaller, by modified
        // 3000 s comes before 5000 s, and by added the order is the reverse of modified.
        int[] options = {R.id.rb_name, R.id.rb_size, R.id.rb_modified, R.id.rb_added};
        int[] types = {1, 2, 4, 16};
        String[] ascending = {"Camera,Screenshots", "Screenshots,Camera", "Camera,Screenshots", "Screenshots,Camera"};
        for (int i = 0; i < options.length; i++) {
            for (boolean reverse : new boolean[]{false, true}) {
                activity.findViewById(R.id.ly_sort).performClick();
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                dialog.findViewById(options[i]).performClick();
                dialog.findViewById(reverse ? R.id.rb_descending : R.id.rb_ascending).performClick();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();

                String[] names = ascending[i].split(",");
                // Descending swaps the two names.
                assertEquals(reverse ? names[1] + "," + names[0] : ascending[i], albumNames());
                // The stored value is the option's bit, plus 8 when descending; for example, size
                // descending stores 2 | 8 = 10.
                assertEquals(types[i] | (reverse ? 8 : 0), AppPrefs.getIntPref(app, "alb_sort_type", 0));
                assertFalse(dialog.isShowing());

                // Opened again, the dialog shows the kept choice; cancel changes nothing.
                activity.findViewById(R.id.ly_sort).performClick();
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals(options[i], ((RadioGroup) dialog.findViewById(R.id.rg_sort)).getCheckedRadioButtonId());
                assertEquals(reverse ? R.id.rb_descending : R.id.rb_ascending,
                        ((RadioGroup) dialog.findViewById(R.id.rg_order)).getCheckedRadioButtonId());
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                idle();
                assertFalse(dialog.isShowing());
            }
        }
    }

    @Test
    public void comparatorTakesTheFirstKeyBitAndReversesOnBit8() {
        // alpha is larger by size (9 against 1) but earlier by name, so name and size ordering
        // give opposite signs.
        AlbumItem lower = new AlbumItem();
        lower.name = "alpha";
        lower.totalSize = 9;
        AlbumItem upper = new AlbumItem();
        upper.name = "Beta";
        upper.totalSize = 1;
        // Names compare ignoring case; bit 1 wins over bit 2.
        assertTrue(new AlbumItemComparator(null, 1 | 2).compare(lower, upper) < 0);
        // Size alone gives 9 > 1, a positive result; adding bit 8 flips the sign.
        assertTrue(new AlbumItemComparator(null, 2).compare(lower, upper) > 0);
        assertTrue(new AlbumItemComparator(null, 2 | 8).compare(lower, upper) < 0);
        // Bit 8 alone names no key, so the two items compare equal.
        assertEquals(0, new AlbumItemComparator(null, 8).compare(lower, upper));
    }

    @Test
    public void noAlbumsWithoutPermissionOrMedia() throws Exception {
        // With permissions granted but no files, no albums load and the adapter is empty.
        ActivityHomeAlbum activity = launch();
        assertEquals(0, ActivityHomeAlbum.albums.size());
        assertEquals(0, albumList(activity).getAdapter().getItemCount());

        file("DCIM/Camera/a.jpg", 1000);
        shadowOf(app).denyPermissions(storagePermissions);
        // Storage access is now denied: the activity requests both permissions and loads nothing,
        // even though a file exists.
        ActivityController<ActivityHomeAlbum> controller = Robolectric.buildActivity(ActivityHomeAlbum.class).setup();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission()
                .requestedPermissions[1]);
        assertEquals(0, ActivityHomeAlbum.albums.size());
        // Once the user allows it, the albums load as the activity comes back.
        shadowOf(app).grantPermissions(storagePermissions);
        // Pausing and resuming is enough to load the albums; no new activity is built.
        controller.pause().resume();
        assertEquals("Camera", albumNames());
    }

    @Test
    public void hiddenFilesAndFoldersAreLeftOut() throws Exception {
        File visible = file("DCIM/Camera/a.jpg", 1000);
        // Both hidden files are inserted into the provider directly by their _data path. They are
        // known to the MediaStore yet must still be excluded: one has a dot-prefixed name, the
        // other sits in a dot-prefixed folder.
        for (String path : new String[]{"DCIM/Camera/.secret.jpg", "DCIM/.private/p.jpg"}) {
            ContentValues values = new ContentValues();
            values.put("_data", file(path, 2000).getPath());
            app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        }
        ActivityHomeAlbum activity = launch();

        assertEquals("Camera", albumNames());
        // The folder-size pref is not set here, so the cell shows only the count.
        assertEquals("1 Items", cellText(activity, 0, R.id.size));
        albumList(activity).getChildAt(0).findViewById(R.id.card_view).performClick();
        assertEquals(1, ActivityHomeAlbum.mediaList.size());
        assertEquals(visible.getPath(), ActivityHomeAlbum.mediaList.get(0).path);
    }

    @Test
    public void svgCoverLoadsAsAPicture() throws Exception {
        file("Icons/logo.svg", 1000);
        ActivityHomeAlbum activity = launch();
        // The album built from the SVG file reports mimeType 16.
        assertEquals(16, ActivityHomeAlbum.albums.get(0).mimeType);

        ImageView thumbnail = albumList(activity).getChildAt(0).findViewById(R.id.thumbnail);
        // Polls up to 200 times, 10 ms apart, idling the main looper each time, because the
        // thumbnail is set asynchronously.
        for (int i = 0; i < 200 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Drawable cover = thumbnail.getDrawable();
        // The cover arrives inside a TransitionDrawable cross-fade. Its second layer is the
        // decoded PictureDrawable, and the thumbnail view is switched to a software layer for it.
        assertTrue(((TransitionDrawable) cover).getDrawable(1) instanceof PictureDrawable);
        assertEquals(View.LAYER_TYPE_SOFTWARE, thumbnail.getLayerType());
    }

    /**
     * Stores the show flag, the rated-before flag, the open count and rating_count, then launches.
     * The cases below compare the open count against rating_count.
     */
    private ActivityHomeAlbum launchWithRating(int show, int ratedBefore, int opens, int ratingCount) {
        prefs("show_rating_dialog", show);
        prefs("is_rating_before", ratedBefore);
        prefs("app_open_count", opens);
        prefs("rating_count", ratingCount);
        return launch();
    }

    @Test
    public void ratingDialogShowsWhenTheStoredSettingsSaySo() {
        // The dialog needs show 1 and rated-before 0. With both set, 3 opens against a
        // rating_count of 3 shows it, while 2 opens do not.
        assertNull(launchWithRating(0, 0, 5, 3).ratingDialog);
        assertNull(launchWithRating(1, 1, 5, 3).ratingDialog);
        assertNull(launchWithRating(1, 0, 2, 3).ratingDialog);
        ActivityHomeAlbum activity = launchWithRating(1, 0, 3, 3);
        assertTrue(activity.ratingDialog.isShowing());

        // Later: closed, and the count starts again
        activity.ratingDialog.findViewById(R.id.btn_later).performClick();
        assertFalse(activity.ratingDialog.isShowing());
        assertEquals(0, AppPrefs.getIntPref(app, "app_open_count", -1));
    }

    @Test
    public void fiveStarsRateTheAppAndFewerAskForASuggestion() {
        ActivityHomeAlbum activity = launchWithRating(1, 0, 3, 3);
        ((RatingBar) activity.ratingDialog.findViewById(R.id.rating_bar)).setRating(5);
        // Five stars start the store page and record is_rating_before = 1, which keeps the dialog
        // away on later launches.
        activity.ratingDialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("market://details?id=com.Vollizen_EditTool", nextStarted(activity).getDataString());
        assertEquals(1, AppPrefs.getIntPref(app, "is_rating_before", 0));

        activity = launchWithRating(1, 0, 3, 3);
        ((RatingBar) activity.ratingDialog.findViewById(R.id.rating_bar)).setRating(3);
        // Three stars start no activity. The rating dialog closes, the open count resets and the
        // suggestion dialog opens.
        activity.ratingDialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(activity.ratingDialog.isShowing());
        assertEquals(0, AppPrefs.getIntPref(app, "app_open_count", -1));
        assertTrue(activity.suggestionDialog.isShowing());
        assertNull(nextStarted(activity));

        activity.suggestionDialog.findViewById(R.id.btn_suggestion).performClick();
        assertFalse(activity.suggestionDialog.isShowing());
        // The suggestion input is a separate dialog, found as the latest one shown; submitting
        // text closes it and shows the thanks toast.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_suggestion)).setText("More filters");
        input.findViewById(R.id.tv_submit).performClick();
        assertFalse(input.isShowing());
        assertEquals(app.getString(R.string.suggestion_thanks), ShadowToast.getTextOfLatestToast());

        // Or "rate us" from the suggestion dialog
        activity = launchWithRating(1, 0, 3, 3);
        // Submitting without touching the bar also leads to the suggestion dialog. Its rate-us
        // button starts the same store intent and marks the app as rated.
        activity.ratingDialog.findViewById(R.id.btn_submit).performClick();
        activity.suggestionDialog.findViewById(R.id.btn_rate_us).performClick();
        assertFalse(activity.suggestionDialog.isShowing());
        assertEquals("market://details?id=com.Vollizen_EditTool", nextStarted(activity).getDataString());
        assertEquals(1, AppPrefs.getIntPref(app, "is_rating_before", 0));
    }

    @Test
    public void backAsksBeforeLeaving() {
        ActivityHomeAlbum activity = launch();
        // Back does not finish directly; it opens exitDialog. No closes the dialog and the
        // activity stays, while yes closes it and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.btn_no).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
