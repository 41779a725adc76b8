/*
 * Robolectric tests of the settings screen and of what its switches change elsewhere. Each switch
 * shows its default, writes its toggled value through AppPrefs under the key at the same index,
 * and a newly created activity shows the stored value. The folder-size switch is checked by
 * building the album list before and after turning it on. The rate and more-apps rows are checked
 * through the intents they start, and the back arrow through the activity finishing.
 */
package com.Vollizen_EditTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Parallel to KEYS: index i pairs a switch with its preference key. The tests rely on the
     * first two switches defaulting to on and the rest to off.
     */
    private static final int[] SWITCHES = {R.id.switch_video_gesture, R.id.switch_center_crop,
            R.id.switch_looping_video, R.id.switch_play_video_auto, R.id.switch_tap_to_change,
            R.id.switch_folder_size, R.id.switch_whats_story};
    private static final String[] KEYS = {"AllowVideoGesture", "CenterCropImage", "LoopingVideo",
            "PlayVideoAuto", "tap_to_change", "tap_to_view_folder_size", "tap_to_view_whats_story"};

    @Test public void switchesShowDefaultsThenStoredValuesAndStoreToggles() {
        ActivitySettings settings = Robolectric.setupActivity(ActivitySettings.class);
        for (int i = 0; i < SWITCHES.length; i++) {
            CompoundButton button = settings.findViewById(SWITCHES[i]);
            // Nothing is stored yet, so i < 2 gives on for the first two switches and off for the
            // rest.
            assertEquals(KEYS[i], i < 2, button.isChecked());
            button.toggle();
            // The default passed here is i < 2, so the check only passes if the toggle wrote a
            // value. For i = 0 the switch goes from on to off, and the stored value must then be
            // false.
            assertEquals(KEYS[i], i >= 2, AppPrefs.getBooleanPref(app, KEYS[i], i < 2));
        }
        // A second activity must take the toggled values from the preferences, not from its
        // defaults.
        ActivitySettings reopened = Robolectric.setupActivity(ActivitySettings.class);
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals(KEYS[i], i >= 2, ((CompoundButton) reopened.findViewById(SWITCHES[i])).isChecked());
        }
    }

    @Test public void albumsShowFolderSizesOnceTheSwitchIsOn() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        // The album screen reads media through this provider, registered under the authority
        // media.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the switch still off, the label holds only the count.
        assertEquals("1 Items", albumSizeText());

        ActivitySettings settings = Robolectric.setupActivity(ActivitySettings.class);
        ((CompoundButton) settings.findViewById(R.id.switch_folder_size)).setChecked(true);
        // setChecked stored the choice, and the freshly built album list now appends the size in
        // parentheses.
        assertTrue(albumSizeText().startsWith("1 Items ("));
    }

    /**
     * Builds a new album activity on each call so it reads the current preference. Idling runs its
     * posted loading. Measure plus a 1080x1920 layout make the RecyclerView create its rows; the
     * first child is the only album.
     */
    private String albumSizeText() {
        ActivityHomeAlbum albums = Robolectric.setupActivity(ActivityHomeAlbum.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = albums.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.size)).getText().toString();
    }

    @Test public void rateOpensTheStoreOrElseTheWebPage() {
        ActivitySettings settings = Robolectric.setupActivity(ActivitySettings.class);
        settings.findViewById(R.id.ly_rate_app).performClick();
        // Without activity checks, Robolectric records any started intent, so this first click
        // shows the store URI the row tries first.
        assertEquals(Uri.parse("market://details?id=com.Vollizen_EditTool"),
                shadowOf(settings).getNextStartedActivity().getData());

        // From here, starting an intent that nothing handles throws, which makes the row fall back
        // to the web URL. Registering a handler for only that intent lets the fallback start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.Vollizen_EditTool");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        settings.findViewById(R.id.ly_rate_app).performClick();
        assertEquals(web, shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test public void moreAppsOpensTheDeveloperPageAndBackFinishes() {
        ActivitySettings settings = Robolectric.setupActivity(ActivitySettings.class);
        settings.findViewById(R.id.ly_more_apps).performClick();
        // The developer page is built from the accountName string resource.
        assertEquals("https://play.google.com/store/apps/developer?id=" + app.getString(R.string.accountName),
                shadowOf(settings).getNextStartedActivity().getDataString());
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
