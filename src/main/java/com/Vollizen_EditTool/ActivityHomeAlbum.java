/*
 * Builds the home album list from the MediaStore on each resume when storage permission is held,
 * grouping every kept image and video by parent folder. loadAlbums fills the per-folder media map
 * and the static album list, and refreshAlbums then sorts the list and redraws it. Opening an
 * album hands that folder's media to the next screen through the static mediaList before starting
 * it. Sort type and rating state live in AppPrefs. The back key opens a confirmation dialog
 * instead of leaving at once.
 */
package com.Vollizen_EditTool;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import ads.AdManager;
import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.listeners.AdConfigLoader;
import app.listeners.AdFailureListener;
import app.listeners.AlbumItemComparator;
import app.listeners.CloseAlbumListener;
import app.listeners.ExitDialogDismissListener;
import app.listeners.HomeDialogDismissListener;
import app.listeners.HomeSortListener;
import app.listeners.NativeAdEventListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.RatingLaterListener;
import app.listeners.RatingSubmitListener;
import app.listeners.UnflaggedItemFilter;
import app.model.AlbumItem;
import app.model.MediaItem;
import app.story2.AlbumAdapter;
import app.ui.binding.AppBarBinding;
import app.ui.binding.RatingBinding;
import app.ui.binding.SortDialogBinding;
import tracking.ClickTracker;

/**
 * The launcher: the device's images and videos as albums, one per folder.
 */
public class ActivityHomeAlbum extends AppCompatActivity {
    /** The opened album's media, set before the album grid starts. */
    public static ArrayList<MediaItem> mediaList = new ArrayList<>();
    /** The album grid's list, grouped with title rows. */
    public static ArrayList<MediaItem> groupedMedia = new ArrayList<>();
    /**
     * Static, so it outlives this instance. loadAlbums replaces it each time, and the click
     * handler indexes it by adapter position, so it must stay in the adapter's order.
     */
    public static ArrayList<AlbumItem> albums = new ArrayList<>();

    public Dialog exitDialog;
    public Dialog ratingDialog;
    public Dialog suggestionDialog;
    public FirebaseAnalytics firebaseAnalytics;

    AppBarBinding binding;
    AlbumAdapter albumAdapter;
    /** Each album's media by folder path, newest first. */
    final HashMap<String, ArrayList<MediaItem>> albumMedia = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout params are dropped;
        // setContentView(View) gives it full-window ones.
        View view = getLayoutInflater().inflate(R.layout.activity_home_album, null, false);
        binding = new AppBarBinding(view.findViewById(R.id.toolbar), view.findViewById(R.id.app_bar),
                view.findViewById(R.id.ly_whats_story), view.findViewById(R.id.ly_sort),
                view.findViewById(R.id.ly_title), view.findViewById(R.id.ly_native),
                view.findViewById(R.id.ly_settings), view.findViewById(R.id.ly_actions),
                view.findViewById(R.id.ly_content), view.findViewById(R.id.ly_main),
                view.findViewById(R.id.ly_banner), view.findViewById(R.id.coordinator),
                view.findViewById(R.id.recycler_view));
        setContentView(view);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The click gives a position into albums, which is valid only because the adapter holds
        // that same list in the same order.
        albumAdapter = new AlbumAdapter(this, (position, item) -> openAlbum(albums.get(position)));
        binding.recyclerView.setAdapter(albumAdapter);
        binding.leftLayout.setOnClickListener(v -> startActivity(new Intent(this, WhatsStoryActivity.class)));
        binding.centerLayout.setOnClickListener(v -> showSortDialog());
        binding.sideLayout.setOnClickListener(v -> startActivity(new Intent(this, ActivitySettings.class)));

        // The albums load in onResume, which runs again once the permission is answered.
        if (!MediaUtils.hasStoragePermission(this)) {
            // Write access is requested together with read, in one dialog.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // The remote config turns the rating dialog on and sets after how many app opens it shows;
        // it never shows again once the app was rated.
        if (AppPrefs.getIntPref(this, "show_rating_dialog", 0) == 1
                && AppPrefs.getIntPref(this, "is_rating_before", 0) == 0
                && AppPrefs.getIntPref(this, "app_open_count", 0) >= AppPrefs.getIntPref(this, "rating_count", 0)) {
            // The counts are compared as stored. For example, rating_count 5 shows the dialog from
            // the fifth counted open on. If rating_count was never set it reads 0, so every open
            // qualifies.
            showRatingDialog();
        }
        fetchAdConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded again on each return, so changes made in the album grid show in the counts.
        if (MediaUtils.hasStoragePermission(this)) {
            loadAlbums();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never leaves this screen; only the
        // dialog's buttons act.
        exitDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        exitDialog.setContentView(R.layout.view_exit_dialog);
        exitDialog.findViewById(R.id.btn_yes).setOnClickListener(new CloseAlbumListener(this));
        exitDialog.findViewById(R.id.btn_no).setOnClickListener(new ExitDialogDismissListener(this));
        exitDialog.show();
    }

    /**
     * Groups the device's images and videos by folder. The rows come newest first, so a folder's
     * first row gives its cover and its modified date.
     */
    void loadAlbums() {
        // Cleared first, so folders emptied since the last load drop out. The map is refilled in
        // step with the new folder list.
        albumMedia.clear();
        // A LinkedHashMap keeps folders in first-seen order. With the newest-first query, that
        // puts the most recently modified folder first, before any sort.
        LinkedHashMap<String, AlbumItem> folders = new LinkedHashMap<>();
        // media_type 1 is an image, 3 a video
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_id", "_data", "_display_name", "bucket_display_name", "date_added",
                        "date_modified", "_size", "media_type", "duration"},
                "media_type=? OR media_type=?", new String[]{"1", "3"}, "date_modified DESC");
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            item.id = cursor.getLong(0);
            item.path = cursor.getString(1);
            item.name = cursor.getString(2);
            item.folderName = cursor.getString(3);
            // MediaStore stores these times in seconds; × 1000 gives milliseconds, for example
            // 1,700,000,000 becomes 1,700,000,000,000. date and dateModified get the same value.
            item.date = item.dateModified = cursor.getLong(5) * 1000;
            item.video = cursor.getInt(7) == 3;
            // Videos get type 2 outright; everything else is typed from its file name by
            // MediaUtils.
            item.type = item.video ? 2 : MediaUtils.getMediaType(item.name);
            item.duration = cursor.getLong(8);
            // A file whose name or folder's name starts with a dot is hidden and left out.
            item.hidden = item.path.contains("/.");
            // A rejected item adds nothing to any album, neither to its count, its size nor its
            // dates.
            if (!UnflaggedItemFilter.INSTANCE.test(item)) {
                continue;
            }
            // The key is the parent directory path, not bucket_display_name, so two folders with
            // the same name stay separate albums.
            String folder = new File(item.path).getParent();
            AlbumItem album = folders.get(folder);
            // A folder's first row is its newest, so it fixes the album's name, cover, type and
            // modified date. Later rows only add to the totals.
            if (album == null) {
                album = new AlbumItem();
                album.name = item.folderName;
                album.coverPath = item.path;
                album.mimeType = item.type;
                album.dateModified = item.dateModified;
                folders.put(folder, album);
                albumMedia.put(folder, new ArrayList<>());
            }
            album.itemCount++;
            // The size column is in bytes, summed over the kept items only.
            album.totalSize += cursor.getLong(6);
            // Rows are ordered by modified time, not added time, so the newest added time must be
            // found by taking the maximum.
            album.dateAdded = Math.max(album.dateAdded, cursor.getLong(4) * 1000);
            albumMedia.get(folder).add(item);
        }
        cursor.close();
        albums = new ArrayList<>(folders.values());
        // The adapter shares this list object, so the in-place sort in refreshAlbums reorders what
        // it shows.
        albumAdapter.albums = albums;
        refreshAlbums();
    }

    /**
     * Orders the albums by the stored sort type (default: last modified first) and shows them.
     */
    public void refreshAlbums() {
        // The sort type is a bit set, read the same way in showSortDialog: 1 name, 2 size, 4
        // modified, 16 added, and 8 for descending. The comparator applies it.
        Collections.sort(albums, new AlbumItemComparator(this,
                AppPrefs.getIntPref(this, "alb_sort_type", AppPrefs.defaultGroupMode)));
        // The whole order may have changed, so every row is redrawn.
        albumAdapter.notifyDataSetChanged();
    }

    void openAlbum(AlbumItem album) {
        // The key is the cover's parent folder, the same key loadAlbums used, since the cover is
        // that folder's first item. It is set before startActivity so the next screen finds it.
        mediaList = albumMedia.get(new File(album.coverPath).getParent());
        // Only the album name travels in the intent; the media goes through the static field.
        startActivity(new Intent(this, Activity_Single_AlbumData.class).putExtra("album_name", album.name));
    }

    void showSortDialog() {
        View view = getLayoutInflater().inflate(R.layout.view_sort_dialog, null, false);
        SortDialogBinding sortBinding = new SortDialogBinding((LinearLayout) view, view.findViewById(R.id.rg_sort),
                view.findViewById(R.id.rb_name), view.findViewById(R.id.rb_size),
                view.findViewById(R.id.rb_modified), view.findViewById(R.id.rb_added),
                view.findViewById(R.id.rg_order), view.findViewById(R.id.rb_descending));
        // The stored choice is checked, so the dialog opens on the order in force.
        int sortType = AppPrefs.getIntPref(this, "alb_sort_type", AppPrefs.defaultGroupMode);
        // The first set bit, checked in the order name, size, modified, added, picks the button.
        // For example, 12 (4 | 8) checks modified here and descending below. With none of these
        // bits set, NO_ID clears the group.
        sortBinding.sortGroup.check((sortType & 1) != 0 ? R.id.rb_name : (sortType & 2) != 0 ? R.id.rb_size
                : (sortType & 4) != 0 ? R.id.rb_modified : (sortType & 16) != 0 ? R.id.rb_added : View.NO_ID);
        // Bit 8 alone sets the direction; without it, ascending is checked.
        sortBinding.orderGroup.check((sortType & 8) != 0 ? R.id.rb_descending : R.id.rb_ascending);
        new AlertDialog.Builder(this)
                .setTitle(R.string.sort_albums_by)
                .setView(sortBinding.rootLayout)
                .setPositiveButton(android.R.string.ok, new HomeSortListener(this, sortBinding))
                .setNegativeButton(android.R.string.cancel, new HomeDialogDismissListener(this))
                .show();
    }

    void showRatingDialog() {
        View view = getLayoutInflater().inflate(R.layout.view_rating, null, false);
        // The binding wraps the same view whose buttons get listeners, so RatingSubmitListener
        // reads the rating bar the user actually sees.
        RatingBinding ratingBinding = new RatingBinding((RelativeLayout) view, view.findViewById(R.id.btn_later),
                view.findViewById(R.id.btn_submit), view.findViewById(R.id.rating_bar));
        view.findViewById(R.id.btn_later).setOnClickListener(new RatingLaterListener(this));
        view.findViewById(R.id.btn_submit).setOnClickListener(new RatingSubmitListener(this, ratingBinding));
        // A plain Dialog with the alert theme rather than an AlertDialog, so its whole look comes
        // from the inflated view.
        ratingDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        ratingDialog.setContentView(ratingBinding.rootLayout);
        ratingDialog.show();
    }

    /**
     * Opens the app's page in the store app, or on the web where no store app is installed.
     */
    public void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    // Ads config and the home native ad
    public int retryCount;
    public FirebaseRemoteConfig remoteConfig;
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd fbNativeAd;

    /** Fetches the ads config; AdConfigLoader takes both outcomes, ConfigRetryTask fetches again. */
    public void fetchAdConfig() {
        // getInstance returns the shared default instance, so repeated calls reuse it.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Both outcomes go to AdConfigLoader, told apart by the second argument: 0 on success, 1
        // on failure.
        remoteConfig.fetchAndActivate().addOnSuccessListener(new AdConfigLoader(this, 0)).addOnFailureListener(new AdConfigLoader(this, 1));
    }

    /** Loads the banner and the native ad of the configured type (1 AdMob, 2 Facebook). */
    public void startAds() {
        // The banner goes into bottomLayout whatever the native type.
        new AdManager(this, binding.bottomLayout).loadBanners();
        // Any type other than 1 or 2 loads no native ad and leaves the container as it is.
        if (ClickTracker.nativeAdType == 1) {
            // AdLoader delivers a loaded ad to NativeAdLoadedListener and a failure to
            // AdFailureListener.
            new AdLoader.Builder(this, ClickTracker.admobNativeId).forNativeAd(new NativeAdLoadedListener(this))
                    .withAdListener(new AdFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
        } else if (ClickTracker.nativeAdType == 2) {
            // Kept in a field, which showNativeAd reads. The load result arrives in
            // NativeAdEventListener.
            fbNativeAd = new com.facebook.ads.NativeAd(this, ClickTracker.fbNativeId);
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdEventListener(this)).build());
        }
    }

    /** Puts the loaded native ad, AdMob's or else Facebook's, in the native ad container. */
    public void showNativeAd() {
        LinearLayout container = binding.footerLayout;
        // Cleared first, so a second call replaces the ad views instead of stacking them.
        container.removeAllViews();
        // An AdMob ad wins when both ad fields are set.
        if (nativeAd != null) {
            // Inflated against the container for its layout params but not attached; addView below
            // attaches it once the ad is bound.
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ly_nativebanner, container, false);
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            // The asset views are registered on the NativeAdView and filled before setNativeAd, so
            // the SDK ties clicks and impressions to them.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.setNativeAd(nativeAd);
            container.addView(adView);
        } else if (fbNativeAd != null) {
            // render builds the whole ad view from the Facebook ad, so no layout of this screen's
            // own is used.
            container.addView(com.facebook.ads.NativeAdView.render(this, fbNativeAd));
        }
    }
}
