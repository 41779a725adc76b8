/*
 * Robolectric tests of the three-tab story screen. The images and videos tabs list files from a
 * status folder on external storage, and the saved tab lists copies in the folder
 * MediaUtils.getWhatsAppStatusDir returns. Saving copies a story, registers it with the media
 * provider and refreshes the saved tab. Share starts a chooser from its own thread, and delete on
 * the saved tab removes files and rows after a confirmation. One selection bar on the activity
 * sends its buttons to the SelectionListener of the active tab.
 */
package com.Vollizen_EditTool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.Preview.ActivityMediaPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import app.story2.WhatsStoryAdapter;
import mediastore.MediaStoreProvider;
import story.SelectionListener;

@RunWith(RobolectricTestRunner.class)
public class WhatsStoryActivityTest {

    File statuses;
    File saved;
    WhatsStoryActivity activity;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // the load and save tasks run at once; their results still come through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the storage roots it first read; each test has a new storage folder
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Where the tests put status files for the images and videos tabs to list.
        statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // Taken from MediaUtils so the tests look in the same folder the saved tab reads.
        saved = new File(MediaUtils.getWhatsAppStatusDir());
        // Tap-to-view starts off in every test; the preview test turns it on.
        AppPrefs.putBooleanPref(RuntimeEnvironment.getApplication(), "tap_to_view_whats_story", false);
    }

    /**
     * Each file holds its own name, so its length equals the name's length, which tells one copy
     * from another.
     */
    static File write(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    void launch() {
        activity = Robolectric.buildActivity(WhatsStoryActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void showTab(int tab) {
        // false skips the smooth scroll, so the page changes at once.
        activity.binding.viewPager.setCurrentItem(tab, false);
        idle();
    }

    WhatsStoryAdapter adapter(int tab) {
        // The adapter field is named storyAdapter on the images fragment and adapter on the
        // others.
        return tab == 0 ? activity.imagesFragment.storyAdapter : tab == 1 ? activity.videosFragment.adapter : activity.savedFragment.adapter;
    }

    View item(int tab, int position, int id) {
        // Idling first binds pending adapter changes; findViewHolderForAdapterPosition gives null
        // for a position not yet laid out.
        idle();
        RecyclerView grid = (tab == 0 ? activity.imagesFragment.binding : tab == 1 ? activity.videosFragment.binding
                : activity.savedFragment.binding).recyclerView;
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    int indexOf(int tab, String name) {
        for (int i = 0; i < adapter(tab).items.size(); i++) {
            // The leading slash makes the whole file name match, so a.jpg does not match ba.jpg.
            // Returns -1 when the name is absent.
            if (adapter(tab).items.get(i).path.endsWith("/" + name)) {
                return i;
            }
        }
        return -1;
    }

    static TreeSet<String> names(List<MediaItem> items) {
        // A sorted set compares names without depending on the adapter's order.
        TreeSet<String> names = new TreeSet<>();
        for (MediaItem item : items) {
            names.add(new File(item.path).getName());
        }
        return names;
    }

    /** The next activity started, waited for (up to tries * 20 ms) since shares run on their own thread. */
    Intent nextStarted(int tries) throws InterruptedException {
        // With 250 tries this waits up to about five seconds. The 25 tries used elsewhere, about
        // half a second, show that no activity started.
        for (int i = 0; i < tries; i++) {
            idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    boolean registered(File file) {
        // Queries the general files table, so both images and videos are found.
        return MediaUtils.queryMediaUri(file.getAbsolutePath(), MediaStore.Files.getContentUri("external"), activity) != null;
    }

    @Test
    public void tabsListStatusesByKindAndASavedItemShowsOnTheSavedTab() throws IOException {
        // Upper-case B.PNG and E.3GP still count, so extensions are matched without regard to
        // case; f.txt lands on neither tab.
        write(statuses, "a.jpg");
        write(statuses, "B.PNG");
        write(statuses, "c.webp");
        write(statuses, "d.mp4");
        write(statuses, "E.3GP");
        write(statuses, "f.txt");
        launch();

        assertEquals(new TreeSet<>(Arrays.asList("B.PNG", "a.jpg", "c.webp")), names(adapter(0).items));
        assertEquals(new TreeSet<>(Arrays.asList("E.3GP", "d.mp4")), names(adapter(1).items));

        showTab(1);
        item(1, indexOf(1, "E.3GP"), R.id.ly_download).performClick();
        File copy = new File(saved, "E.3GP");
        assertTrue(copy.exists());
        // Equal length shows that the whole file was copied.
        assertEquals(new File(statuses, "E.3GP").length(), copy.length());
        assertTrue(registered(copy));
        assertEquals("Story Saved Successfully.", ShadowToast.getTextOfLatestToast());

        // the Saved tab already exists next to Videos and lists the copy without being reopened
        idle();
        assertEquals(new TreeSet<>(Arrays.asList("E.3GP")), names(activity.savedFragment.stories));
        showTab(2);
        assertEquals(View.VISIBLE, activity.savedFragment.binding.recyclerView.getVisibility());
        // The saved copy of a video gets type 2, the same value the preview test expects for
        // videos.
        assertEquals(2, activity.savedFragment.stories.get(0).type);
        // Saved items offer delete instead of download.
        assertEquals(View.VISIBLE, item(2, 0, R.id.ly_delete).getVisibility());
        assertEquals(View.GONE, item(2, 0, R.id.ly_download).getVisibility());
    }

    @Test
    public void longPressStartsSelectionThenSelectAllShareAndSaveActOnIt() throws Exception {
        write(statuses, "a.jpg");
        write(statuses, "b.jpg");
        write(statuses, "c.png");
        launch();
        WhatsStoryAdapter images = adapter(0);

        // performLongClick returns true when the press is handled. It selects position 1, counts
        // it, shows the bar, and shows the selection overlay on the other items too.
        assertTrue(item(0, 1, R.id.img_whats_thumb).performLongClick());
        assertTrue(images.items.get(1).isSelected);
        assertEquals(1, WhatsStoryActivity.selectedCount);
        assertEquals(View.VISIBLE, activity.binding.selectionBar.getVisibility());
        assertEquals(View.VISIBLE, item(0, 0, R.id.ly_select_media).getVisibility());

        // Select all marks every item of the tab and sets the static count to 3.
        activity.binding.btnSelectAll.performClick();
        for (MediaItem story : images.items) {
            assertTrue(story.isSelected);
        }
        assertEquals(3, WhatsStoryActivity.selectedCount);

        activity.binding.btnShare.performClick();
        // Sharing runs on its own thread, so the test polls for the started chooser.
        Intent chooser = nextStarted(250);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, streams.size());
        // Streams are content URIs under the app's FileProvider authority.
        assertTrue(streams.get(0).toString().startsWith("content://com.Vollizen_EditTool.provider/"));

        activity.binding.btnSave.performClick();
        idle();
        // Saving the selection copies all three files, registers them, and then clears the
        // selection.
        assertArrayEquals(new String[]{"a.jpg", "b.jpg", "c.png"}, new TreeSet<>(Arrays.asList(saved.list())).toArray());
        assertTrue(registered(new File(saved, "c.png")));
        assertEquals(0, WhatsStoryActivity.selectedCount);
        assertFalse(images.items.get(0).isSelected);
    }

    @Test
    public void deleteOfTheSelectionOnTheSavedTabRemovesFilesAndRows() throws Exception {
        File a = write(saved, "a.jpg");
        File b = write(saved, "b.mp4");
        // A hidden file, a non-media file and a subfolder must not show on the saved tab.
        write(saved, ".thumbs");
        write(saved, "notes.txt");
        new File(saved, "Sub").mkdirs();
        launch();
        showTab(2);
        assertEquals(new TreeSet<>(Arrays.asList("a.jpg", "b.mp4")), names(activity.savedFragment.stories));
        assertTrue(registered(a));
        assertTrue(registered(b));

        item(2, 0, R.id.img_whats_thumb).performLongClick();
        activity.binding.btnSelectAll.performClick();
        activity.binding.btnDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Delete asks first; nothing is removed until the positive button is clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertFalse(registered(a));
        assertFalse(registered(b));
        assertTrue(activity.savedFragment.stories.isEmpty());
        // With the list empty, the no-data view shows.
        assertEquals(View.VISIBLE, activity.savedFragment.binding.dataFetchLayout.getVisibility());
        assertEquals("Delete Done.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAStoryThatIsGoneKeepsTheEarlierCopyAndSaysItFailed() throws IOException {
        File a = write(statuses, "a.jpg");
        write(statuses, "b.jpg");
        launch();
        item(0, indexOf(0, "a.jpg"), R.id.ly_download).performClick();
        // The source is removed after its first save, so the second save has nothing to copy.
        a.delete();
        item(0, indexOf(0, "a.jpg"), R.id.ly_download).performClick();
        // The earlier copy keeps its length of 5, the length of the name it holds.
        assertEquals("a.jpg".length(), new File(saved, "a.jpg").length());
        assertEquals("Story save failed! Try after.", ShadowToast.getTextOfLatestToast());

        // the same for a selection: the other story is saved, and the end toast tells of the failure
        item(0, 0, R.id.img_whats_thumb).performLongClick();
        activity.binding.btnSelectAll.performClick();
        activity.binding.btnSave.performClick();
        idle();
        // b.jpg is copied even though a.jpg fails, and the old copy of a.jpg is untouched.
        assertEquals("b.jpg".length(), new File(saved, "b.jpg").length());
        assertEquals("a.jpg".length(), new File(saved, "a.jpg").length());
        assertEquals("Story save failed! Try after.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openWhatsAppWithoutItShowsItsMessage() {
        launch();
        activity.binding.btnOpenWhatsApp.performClick();
        // Robolectric's package manager has nothing installed, so the button shows this message.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrEmptyStatusFolderShowsTheNoDataView() {
        launch();
        // With no status folder, both tabs show the no-data view and the images grid is hidden.
        assertEquals(View.VISIBLE, activity.imagesFragment.binding.dataFetchLayout.getVisibility());
        assertEquals(View.GONE, activity.imagesFragment.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.videosFragment.binding.dataFetchLayout.getVisibility());

        // A folder that exists but is empty gives the same result.
        statuses.mkdirs();
        launch();
        assertEquals(View.VISIBLE, activity.imagesFragment.binding.dataFetchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.videosFragment.binding.dataFetchLayout.getVisibility());
    }

    @Test
    public void shareOfASelectionRefusesMoreThan15() throws Exception {
        for (int i = 0; i < 16; i++) {
            write(statuses, "s" + i + ".jpg");
        }
        launch();
        WhatsStoryAdapter images = adapter(0);
        // Selects all 16 directly through the adapter, one more than a share allows.
        images.setSelectAll(1);
        activity.binding.btnShare.performClick();
        assertEquals("Maximum 15 story shared.", ShadowToast.getTextOfLatestToast());
        // The refused share starts nothing within about half a second.
        assertNull(nextStarted(25));

        // A tap during selection toggles the item, leaving 15 selected, the most a share takes.
        item(0, 0, R.id.img_whats_thumb).performClick();
        assertEquals(15, WhatsStoryActivity.selectedCount);
        activity.binding.btnShare.performClick();
        Intent share = nextStarted(250).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(15, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void aTapOpensThePreviewOfTheTabsListOnlyWithTapToView() throws Exception {
        write(statuses, "a.mp4");
        write(statuses, "b.mp4");
        launch();
        showTab(1);
        item(1, 1, R.id.img_whats_thumb).performClick();
        // With tap-to-view off, a tap starts nothing.
        assertNull(nextStarted(25));

        AppPrefs.putBooleanPref(activity, "tap_to_view_whats_story", true);
        item(1, 1, R.id.img_whats_thumb).performClick();
        Intent preview = nextStarted(250);
        assertEquals(ActivityMediaPreview.class.getName(), preview.getComponent().getClassName());
        // The preview gets the tapped position and the tab's whole list; videos carry type 2.
        assertEquals(1, preview.getIntExtra("position", -1));
        ArrayList<MediaItem> list = (ArrayList<MediaItem>) preview.getSerializableExtra("media_list");
        assertEquals(names(adapter(1).items), names(list));
        assertEquals(2, list.get(0).type);
    }

    /** Records the calls a tab's listener gets. */
    static class Recorder implements SelectionListener {
        /**
         * Keeps calls in the order they arrive, so the test checks both which calls came and their
         * sequence.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void setMode(int mode) { calls.add("mode" + mode); }
        @Override public void shareSelected() { calls.add("share"); }
        @Override public void saveSelected() { calls.add("save"); }
        @Override public void deleteSelected() { calls.add("delete"); }
    }

    @Test
    public void eachSelectionButtonActsOnTheShownTabsListenerOnly() {
        launch();
        showTab(1);
        Recorder[] tabs = {new Recorder(), new Recorder(), new Recorder()};
        // The listener fields are replaced after launch, so the buttons now reach the recorders.
        activity.firstTabListener = tabs[0];
        activity.secondTabListener = tabs[1];
        activity.thirdTabListener = tabs[2];
        View[] buttons = {activity.binding.btnSelectAll, activity.binding.btnClear, activity.binding.btnShare,
                activity.binding.btnSave, activity.binding.btnDelete};
        for (int tab = 0; tab < 3; tab++) {
            // activeTab is set directly, without paging, to pick whose listener the bar's buttons
            // call.
            activity.activeTab = tab;
            // Shown again for each tab because the buttons leave the bar hidden.
            activity.binding.selectionBar.setVisibility(View.VISIBLE);
            for (View button : buttons) {
                button.performClick();
            }
        }
        // Select all sends mode 1 and clear sends mode 0. Save reaches only the first two tabs and
        // delete only the third.
        assertEquals(Arrays.asList("mode1", "mode0", "share", "save"), tabs[0].calls);
        assertEquals(Arrays.asList("mode1", "mode0", "share", "save"), tabs[1].calls);
        assertEquals(Arrays.asList("mode1", "mode0", "share", "delete"), tabs[2].calls);
        assertEquals(View.GONE, activity.binding.selectionBar.getVisibility());

        // leaving a tab clears its selection and hides the bar; the new page is the shown tab
        activity.binding.selectionBar.setVisibility(View.VISIBLE);
        // The page change clears the selection of the tab in activeTab, here 2, so tabs[2]
        // receives mode 0.
        showTab(0);
        assertEquals(Arrays.asList("mode1", "mode0", "share", "delete", "mode0"), tabs[2].calls);
        assertEquals(0, activity.activeTab);
        assertEquals(View.GONE, activity.binding.selectionBar.getVisibility());
    }
}
