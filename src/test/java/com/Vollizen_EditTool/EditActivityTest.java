/*
 * Robolectric tests of the image editor, opened on a 40x20 JPEG through the path extra. Crop,
 * rotate, flip and filter each act on the bitmap shown in the image view, each starting from the
 * previous result. Save writes a JPEG into GalleryEdit under the Downloads folder, scans it, shows
 * a toast and finishes. Rotations and flips are checked through the matrix Robolectric keeps for
 * the new bitmap, crops through rounded pixel colours, and the saved file through its decoded size
 * and its media registration.
 */
package com.Vollizen_EditTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.gallery.MediaUtils;
import app.gallery.PrefsHelper;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File galleryEdit;
    private File photo;

    /**
     * Download under the external storage, as on a device; the photo is a 40x20 JPEG: red top-left,
     * blue top-right, green bottom-left, white bottom-right quarter.
     */
    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        galleryEdit = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GalleryEdit");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, y < 10 ? (x < 20 ? Color.RED : Color.BLUE) : (x < 20 ? Color.GREEN : Color.WHITE));
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps the colours near their pure values, which color() then rounds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private EditActivity open() {
        // path names the file the editor loads.
        return Robolectric.buildActivity(EditActivity.class,
                new Intent(context, EditActivity.class).putExtra("path", photo.getPath())).setup().get();
    }

    private static Bitmap shown(EditActivity activity) {
        return ((BitmapDrawable) activity.binding.imageView.getDrawable()).getBitmap();
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /** The pixel's colour with each channel rounded to 0 or 255 (JPEG shifts them a little). */
    private static int color(Bitmap bitmap, int x, int y) {
        int p = bitmap.getPixel(x, y);
        // Each channel / 128 is 0 for values 0 to 127 and 1 for 128 to 255. For example, a red
        // channel of 250 gives 255 and a value of 3 gives 0.
        return Color.rgb(Color.red(p) / 128 * 255, Color.green(p) / 128 * 255, Color.blue(p) / 128 * 255);
    }

    /**
     * Where the source's corner (x, y) lands in a bitmap made through a matrix: Robolectric's legacy
     * graphics (the mode that runs on every machine) keep the matrix of such a bitmap, not its pixels.
     */
    private static String lands(Bitmap bitmap, float x, float y) {
        Bitmap source = shadowOf(bitmap).getCreatedFromBitmap();
        Matrix matrix = shadowOf(bitmap).getCreatedFromMatrix();
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        // Mapping the source bounds finds where the matrix puts the whole bitmap, which need not
        // start at 0,0. Subtracting bounds.left and bounds.top turns the mapped point into a pixel
        // position in the new bitmap.
        matrix.mapRect(bounds);
        float[] point = {x, y};
        matrix.mapPoints(point);
        return Math.round(point[0] - bounds.left) + "," + Math.round(point[1] - bounds.top);
    }

    private void saveAndWait(EditActivity activity, long ms) {
        activity.findViewById(R.id.btn_save).performClick();
        // idleFor advances the paused clock, so save steps posted with a delay run within ms
        // milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void cropRotateFlipFilterAndSaveACopy() throws Exception {
        EditActivity activity = open();
        assertEquals("40x20", size(shown(activity)));

        // The user drags the crop window over the top-right quarter.
        activity.findViewById(R.id.btn_crop).performClick();
        Dialog crop = ShadowDialog.getLatestDialog();
        CropImageView cropView = crop.findViewById(R.id.cropImageView);
        // Start and end of the drag in image pixels, mapped into view coordinates so each touch
        // lands where those pixels are drawn.
        float[] drag = {20, 0, 40, 10};
        cropView.getImageMatrix().mapPoints(drag);
        long now = SystemClock.uptimeMillis();
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, drag[0], drag[1], 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, drag[2], drag[3], 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, drag[2], drag[3], 0));
        crop.findViewById(R.id.ly_crop_save).performClick();
        assertFalse(crop.isShowing());
        Bitmap cropped = shown(activity);
        // The blue top-right quarter is 20x10, and all four of its corners are blue.
        assertEquals("20x10", size(cropped));
        for (int[] corner : new int[][]{{0, 0}, {19, 0}, {0, 9}, {19, 9}}) {
            assertEquals(Color.BLUE, color(cropped, corner[0], corner[1]));
        }

        activity.findViewById(R.id.btn_rotate_right).performClick();
        assertEquals("10x20", size(shown(activity)));
        activity.findViewById(R.id.btn_flip_horizontal).performClick();
        Bitmap flipped = shown(activity);
        assertEquals("10x20", size(flipped));
        // A horizontal flip mirrors x only: the top-left goes to x = 10, and the bottom-right at
        // 10, 20 goes to the bottom-left.
        assertEquals("10,0", lands(flipped, 0, 0));
        assertEquals("0,20", lands(flipped, 10, 20));

        // The filter dialog previews the current image; the Sepia tab puts the sepia filter on it.
        activity.findViewById(R.id.btn_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        GPUImageView preview = filter.findViewById(R.id.imageFilter);
        ((TabLayout) filter.findViewById(R.id.tabFilter)).getTabAt(2).select();
        assertTrue(preview.getFilter() instanceof GPUImageSepiaToneFilter);
        filter.findViewById(R.id.ly_crop_save).performClick();
        assertFalse(filter.isShowing());
        // Closing the filter dialog this way leaves the edited bitmap as the same object.
        assertSame(flipped, activity.bitmap);

        // A leftover cache file, which saving must remove.
        new File(context.getCacheDir(), "thumb.tmp").createNewFile();
        saveAndWait(activity, 1000);
        // The copy is named after the source's base name plus ~1.
        File copy = new File(galleryEdit, "photo~1.jpg");
        assertEquals("10x20", size(BitmapFactory.decodeFile(copy.getPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
        assertNotNull(MediaUtils.queryMediaUri(copy.getPath(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, context));
        assertEquals("Image saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(0, context.getCacheDir().list().length);

        // A second copy of the same photo, unedited, takes the next number in the same folder.
        saveAndWait(open(), 1000);
        assertEquals("40x20", size(BitmapFactory.decodeFile(new File(galleryEdit, "photo~2.jpg").getPath())));
    }

    @Test
    public void rightTurnsClockwiseLeftCounterclockwiseAndEachEditStartsFromTheLast() {
        EditActivity activity = open();
        activity.findViewById(R.id.btn_rotate_right).performClick();
        Bitmap right = shown(activity);
        assertEquals("20x40", size(right));
        // Clockwise: the top-left corner of the 40x20 source lands at the top-right of the 20x40
        // result.
        assertEquals("20,0", lands(right, 0, 0));

        activity.findViewById(R.id.btn_rotate_left).performClick();
        Bitmap left = shown(activity);
        // The left turn is built from the right-turned bitmap, not from the original.
        assertSame(right, shadowOf(left).getCreatedFromBitmap());
        assertEquals("40x20", size(left));
        // Counterclockwise: the top-left of the 20x40 bitmap lands at the bottom-left of the 40x20
        // result.
        assertEquals("0,20", lands(left, 0, 0));

        activity.findViewById(R.id.btn_flip_vertical).performClick();
        Bitmap flipped = shown(activity);
        assertSame(left, shadowOf(flipped).getCreatedFromBitmap());
        // A vertical flip mirrors y only, so the top-left goes to the bottom-left of the 40x20
        // bitmap.
        assertEquals("0,20", lands(flipped, 0, 0));
    }

    @Test
    public void anUnreadableImageLeavesTheRotationsNothingToTurn() throws Exception {
        // With invalid data refused, decoding the text file yields no bitmap, so the editor opens
        // with none.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("not an image".getBytes());
        }
        EditActivity activity = open();
        activity.findViewById(R.id.btn_rotate_left).performClick();
        activity.findViewById(R.id.btn_rotate_right).performClick();
        // Both rotations run without an exception, and the bitmap stays null.
        assertNull(activity.bitmap);
    }

    @Test
    public void aTakenNameBumpsTheNumberUntilFree() throws Exception {
        galleryEdit.mkdirs();
        new File(galleryEdit, "photo~1.jpg").createNewFile();
        new File(galleryEdit, "photo~2.jpg").createNewFile();
        saveAndWait(open(), 1000);
        // The existing empty files are left at zero length.
        assertEquals(0, new File(galleryEdit, "photo~1.jpg").length());
        assertEquals(0, new File(galleryEdit, "photo~2.jpg").length());
        assertEquals("40x20", size(BitmapFactory.decodeFile(new File(galleryEdit, "photo~3.jpg").getPath())));
    }

    @Test
    public void aMissingStoredNameOrAFailedWriteSavesNothing() throws Exception {
        EditActivity activity = open();
        // Without a stored file_name, the save click throws a NullPointerException before any
        // folder is made.
        PrefsHelper.preferences.edit().remove("file_name").commit();
        assertThrows(NullPointerException.class, () -> activity.findViewById(R.id.btn_save).performClick());
        assertFalse(galleryEdit.exists());

        // GalleryEdit taken by a plain file: the folder cannot be made, so the JPEG cannot be written.
        galleryEdit.getParentFile().mkdirs();
        // A plain file named GalleryEdit blocks creating the folder.
        galleryEdit.createNewFile();
        EditActivity second = open();
        // 700 ms is long enough here for the failure toast and the finish.
        saveAndWait(second, 700);
        assertEquals("Something went wrong. Please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isFinishing());
        // Nothing was scanned, and the plain file is still there.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertTrue(galleryEdit.isFile());
    }
}
