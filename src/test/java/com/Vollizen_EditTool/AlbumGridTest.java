/*
 * Robolectric tests of the single-album grid, fed by the static lists on ActivityHomeAlbum and by
 * real files registered with the media provider. Each test launches the activity for the Camera
 * album, idles the main looper so posted loading runs, then drives it through view clicks and
 * dialogs. They cover the grouping and order choices stored in the my_prefrence preferences,
 * selection and confirmed deletion, the resize and compress dialogs whose work runs off the main
 * thread, the preview intent, and the grid span and fast-scroller height.
 */
package com.Vollizen_EditTool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Preview.ActivityMediaPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import app.gallery.MediaUtils;
import app.listeners.GridHeightLayoutListener;
import app.model.MediaItem;
import app.story2.MediaAdapter;
import mediastore.MediaStoreProvider;

/**
 * mdpi makes one dp one pixel, so the screen is 360 pixels wide. The span test divides that width
 * by the column count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-mdpi")
public class AlbumGridTest {

    File folder;
    Activity_Single_AlbumData activity;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        folder = new File(Environment.getExternalStorageDirectory(), "Camera");
        folder.mkdirs();
        // The activity reads these static lists, so they are replaced before each test because
        // statics outlive a single test. The items fall on 10 January at 10:00 and 12:00, on 11
        // January, and on 5 February.
        ActivityHomeAlbum.groupedMedia = new ArrayList<>();
        ActivityHomeAlbum.mediaList = new ArrayList<>(Arrays.asList(
                item("a.jpg", 2024, 0, 10, 10), item("b.jpg", 2024, 0, 10, 12),
                item("c.png", 2024, 0, 11, 9), item("v.mp4", 2024, 1, 5, 9)));
    }

    /** A real file registered with the MediaStore, dated in local time. */
    MediaItem item(String name, int year, int month, int day, int hour) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".mp4")) {
                // The video is 16 zero bytes with no real video data; only its name and media
                // registration are checked.
                out.write(new byte[16]);
            } else {
                // The 400x300 images give a 4:3 ratio, which the resize tests scale from.
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(
                        name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        MediaItem item = new MediaItem();
        item.path = file.getAbsolutePath();
        item.name = name;
        item.folderName = "Camera";
        item.video = name.endsWith(".mp4");
        item.type = item.video ? 2 : MediaUtils.getMediaType(name);
        // Built in local time with a zero-based month, so 0 is January and 1 is February.
        item.date = new GregorianCalendar(year, month, day, hour, 0).getTimeInMillis();
        // The id is the number at the end of the content URI the provider returns for this path,
        // so the file must already be registered.
        item.id = Long.parseLong(MediaUtils.queryMediaUri(item.path, item.video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, RuntimeEnvironment.getApplication()).getLastPathSegment());
        return item;
    }

    void launch() {
        // album_name picks the album; all four items carry the folder name Camera.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Single_AlbumData.class).putExtra("album_name", "Camera");
        activity = Robolectric.buildActivity(Activity_Single_AlbumData.class, intent).setup().get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Titles as "#title" and media by name, in the adapter's order. */
    String rows() {
        // Titles get a leading # so a row string tells headers apart from media.
        StringBuilder rows = new StringBuilder();
        for (MediaItem item : activity.mediaAdapter.items) {
            rows.append(item.isTitle ? "#" + item.title : item.name).append(' ');
        }
        return rows.toString().trim();
    }

    MediaAdapter.MediaHolder holder(int position) {
        // Returns null for a position the RecyclerView has not laid out.
        return (MediaAdapter.MediaHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    AlertDialog clickForDialog(int id) {
        activity.findViewById(id).performClick();
        // Idling lets the dialog opened by the click show before it is fetched as the latest one.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Picks a grouping radio button, then an order radio button, then confirms with the positive
     * button.
     */
    void chooseGroup(int type, int flag) {
        AlertDialog dialog = clickForDialog(R.id.tv_group);
        dialog.findViewById(type).performClick();
        dialog.findViewById(flag).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void groupsByDayThenMonthThenTypeAsChosen() {
        launch();
        assertEquals("Camera", activity.binding.titleText.getText().toString());
        // By default items are grouped by day, newest first, and also newest first inside a day:
        // b.jpg at 12:00 comes before a.jpg at 10:00. Adapter positions are therefore 0 header, 1
        // v.mp4, 2 header, 3 c.png, 4 header, 5 b.jpg and 6 a.jpg, which the later tests use.
        assertEquals("#05 February 2024 v.mp4 #11 January 2024 c.png #10 January 2024 b.jpg a.jpg", rows());
        // A header row is a plain TextView holding the date.
        assertEquals("05 February 2024", ((TextView) activity.binding.recyclerView.getChildAt(0)).getText().toString());
        assertTrue(holder(1).binding.video.isShown());

        chooseGroup(R.id.rb_group_type, R.id.rb_order_descending);
        assertEquals("#Videos v.mp4 #Images c.png b.jpg a.jpg", rows());
        // Both choices are stored as one int; grouping by type with descending order stores 8 |
        // 1024.
        assertEquals(8 | 1024, activity.getSharedPreferences("my_prefrence", 0).getInt("alb_group_media_type", 0));

        chooseGroup(R.id.rb_group_month, R.id.rb_order_ascending);
        // Only the groups switch to oldest first here. The items inside January keep their
        // newest-first order until the album is opened again.
        assertEquals("#January 2024 c.png b.jpg a.jpg #February 2024 v.mp4", rows());
        assertEquals(64, activity.getSharedPreferences("my_prefrence", 0).getInt("alb_group_media_type", 0));

        // Opened again, the album keeps the choice and orders the items oldest first too.
        activity.finish();
        launch();
        assertEquals("#January 2024 a.jpg b.jpg c.png #February 2024 v.mp4", rows());
    }

    @Test
    public void deletesTheSelectedItemsOnceTheRequestIsConfirmed() {
        launch();
        // A long press on b.jpg starts selection and a tap on c.png adds to it; the count is a
        // static on MediaAdapter.
        holder(5).binding.thumbnail.performLongClick();
        holder(3).binding.thumbnail.performClick();
        idle();
        assertEquals(2, MediaAdapter.selectedCount);
        assertTrue(activity.binding.actionLayout.isShown());
        assertEquals("2 selected", activity.binding.subtitleText.getText().toString());

        // The positive button confirms the dialog, after which the activity makes its delete
        // request through the provider.
        clickForDialog(R.id.tv_delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // confirmDeleteRequest lets the provider's pending delete go through. The result is then
        // delivered by hand with request code 228 and RESULT_OK.
        MediaStoreProvider.confirmDeleteRequest();
        activity.onActivityResult(228, Activity.RESULT_OK, null);
        idle();

        assertFalse(new File(folder, "b.jpg").exists());
        assertFalse(new File(folder, "c.png").exists());
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            // Only a.jpg and v.mp4 are left of the four rows.
            assertEquals(2, cursor.getCount());
        }
        // The 11 January header goes away with its only item.
        assertEquals("#05 February 2024 v.mp4 #10 January 2024 a.jpg", rows());
        assertEquals(0, MediaAdapter.selectedCount);
        assertFalse(activity.binding.actionLayout.isShown());
    }

    /** Runs the dialog's start button and waits for its background work to report the last file. */
    File runTo(AlertDialog dialog, int button, int progressText, String dir) throws Exception {
        dialog.findViewById(button).performClick();
        TextView progress = dialog.findViewById(progressText);
        // Polls up to 1000 times with a 10 ms sleep, about ten seconds in all. Each pass idles the
        // main looper so the progress text posted by the background work gets applied.
        for (int i = 0; i < 1000 && !"1/1".equals(progress.getText().toString()); i++) {
            Thread.sleep(10);
            idle();
        }
        // Afterwards the folder must hold exactly one file, the dialog must show that file's path,
        // and the provider must list it as an image.
        File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
        assertEquals(1, files.length);
        assertEquals(files[0].getAbsolutePath(), ((TextView) dialog.findViewById(R.id.tv_file_path)).getText().toString());
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data = ?", new String[]{files[0].getAbsolutePath()}, null)) {
            assertEquals(1, cursor.getCount());
        }
        return files[0];
    }

    int[] size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so the size comes back without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Test
    public void resizesToTheTypedWidthAndCompressesToJpeg() throws Exception {
        launch();
        // Position 6 is a.jpg, a 400x300 JPEG.
        holder(6).binding.thumbnail.performLongClick();
        AlertDialog dialog = clickForDialog(R.id.tv_resize);
        activity.resizeBinding.widthEdit.setText("200");
        assertEquals("Start Resizing (200xRatio)", activity.resizeBinding.startButton.getText().toString());
        File resized = runTo(dialog, R.id.button_start_resize, R.id.tv_resize_progress, "Gallery_Resize");
        assertTrue(resized.getName().matches("Resize_\\d+\\.jpg"));
        // Width 200 at 4:3 gives a height of 200 * 300 / 400 = 150.
        assertArrayEquals(new int[]{200, 150}, size(resized));
        // Finishing the resize clears the selection, so the compress step has to select again.
        assertEquals(0, MediaAdapter.selectedCount);

        holder(6).binding.thumbnail.performLongClick();
        dialog = clickForDialog(R.id.tv_compress);
        dialog.<android.widget.SeekBar>findViewById(R.id.seekBar_quality).setProgress(30);
        assertEquals("Quality: 30%", ((TextView) dialog.findViewById(R.id.tv_quality)).getText().toString());
        File compressed = runTo(dialog, R.id.button_start_compression, R.id.tv_compress_progresss, "Gallery_Compress");
        assertTrue(compressed.getName().matches("Compress_\\d+\\.jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(compressed)) {
            in.read(head);
        }
        // Every JPEG stream starts with the start-of-image marker FF D8.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        // Compression keeps the pixel size.
        assertArrayEquals(new int[]{400, 300}, size(compressed));
    }

    @Test
    public void aTypedHeightKeepsTheRatio() throws Exception {
        launch();
        holder(6).binding.thumbnail.performLongClick();
        AlertDialog dialog = clickForDialog(R.id.tv_resize);
        activity.resizeBinding.widthEdit.setText("200");
        activity.resizeBinding.heightEdit.setText("60");
        // Typing a height after a width switches to mode 2 and zeroes the stored width, so the
        // height decides the size.
        assertEquals(2, activity.resizeMode);
        assertEquals(0, activity.resizeWidth);
        assertEquals("Start Resizing (Ratiox60)", activity.resizeBinding.startButton.getText().toString());
        // Height 60 at 4:3 gives a width of 60 * 400 / 300 = 80.
        assertArrayEquals(new int[]{80, 60}, size(runTo(dialog, R.id.button_start_resize, R.id.tv_resize_progress, "Gallery_Resize")));
    }

    @Test
    public void aTapOpensThePreviewAtTheItem() {
        launch();
        holder(5).binding.thumbnail.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMediaPreview.class.getName(), intent.getComponent().getClassName());
        // The list carries media only, without headers, in the order v, c, b, a, which puts b.jpg
        // at index 2.
        ArrayList<MediaItem> list = (ArrayList<MediaItem>) intent.getSerializableExtra("media_list");
        assertEquals(4, list.size());
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals("b.jpg", list.get(2).name);
    }

    @Test
    public void spanComesFromTheColumnPrefAndTheScrollerHeightFromTheGroups() {
        // Written before launch so the layout manager is built with three columns.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_prefrence", 0).edit().putInt("alb_column_count", 3).commit();
        launch();
        GridLayoutManager manager = (GridLayoutManager) activity.binding.recyclerView.getLayoutManager();
        assertEquals(3, manager.getSpanCount());
        // Position 0 is a header and spans all three columns; position 1 is a single cell.
        assertEquals(3, manager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(1));

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A row is one cell width high, so 360 / 3 = 120 pixels on this screen.
        int row = metrics.widthPixels / 3;
        int header = activity.getResources().getDimensionPixelSize(R.dimen.ly_topbar_height);
        // Groups of 1, 1 and 2 items: one row each.
        assertEquals(3 * header + 3 * row, activity.binding.fastScroller.contentHeight);

        // A header, four items, a header and one item. Four items fill two rows of three and the
        // last item fills one row, which gives two headers and three rows.
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem("a"));
        for (int i = 0; i < 4; i++) {
            items.add(new MediaItem());
        }
        items.add(new MediaItem("b"));
        items.add(new MediaItem());
        new GridHeightLayoutListener(activity, items).onGlobalLayout();
        assertEquals(2 * header + 3 * row, activity.binding.fastScroller.contentHeight);

        // Without grouping (bit 1) headers add nothing.
        activity.getSharedPreferences("my_prefrence", 0).edit().putInt("alb_group_media_type", 1).commit();
        new GridHeightLayoutListener(activity, items).onGlobalLayout();
        assertEquals(3 * row, activity.binding.fastScroller.contentHeight);
    }
}
