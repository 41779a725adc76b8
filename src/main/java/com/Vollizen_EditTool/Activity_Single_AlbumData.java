/*
 * Shows one album's media in a grid whose title rows span every column, and acts on the selected
 * items. The media list is static on ActivityHomeAlbum and shared with it. Each onResume drops
 * items whose files are gone, sorts the rest by groupMediaType, rebuilds the grouped list the
 * adapter draws and clears the selection. Selection changes reach the header through
 * onSelectionCountChanged. The resize and compress dialogs collect their settings on the UI
 * thread, then hand the selected images to writeImages through MediaUtils.runAsync, which reports
 * progress back with runOnUiThread.
 */
package com.Vollizen_EditTool;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Preview.ActivityMediaPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import ads.AdManager;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.gallery.NotHiddenFilter;
import app.gallery.ShareMultipleAction;
import app.listeners.DateOrderComparator;
import app.listeners.DeleteMediaListener;
import app.listeners.GridHeightLayoutListener;
import app.listeners.ResizeHeightWatcher;
import app.listeners.ResizeWidthWatcher;
import app.listeners.SelectedItemPredicate;
import app.listeners.SingleAlbumDismissListener;
import app.listeners.SingleAlbumOkListener;
import app.listeners.SingleAlbumTypeListener;
import app.listeners.UnselectedItemPredicate;
import app.model.MediaItem;
import app.story2.MediaAdapter;
import app.ui.binding.FileResizeBinding;
import app.ui.binding.GroupTypeDialogBinding;
import app.ui.binding.MediaViewerBinding;
import app.ui.binding.FileCompressBinding;
import listeners.MediaListener;
import listeners.SelectionCountListener;

/**
 * One album's media (ActivityHomeAlbum.mediaList, opened with the extra "album_name"), grouped by
 * alb_group_media_type, with selection actions: share, delete, resize and compress.
 */
public class Activity_Single_AlbumData extends AppCompatActivity implements SelectionCountListener, MediaListener {

    public MediaViewerBinding binding;
    public MediaAdapter mediaAdapter;
    /**
     * Bit flags read from alb_group_media_type. showGroupDialog tests 1, 2, 64, 4, 128, 8 and 16
     * for the grouping choice and 1024 for a separate option, and loadMedia passes the same value
     * to the sort.
     */
    public int groupMediaType;
    public FileResizeBinding resizeBinding;
    // 1: the width was typed, 2: the height; the other side keeps the image's ratio
    public int resizeMode;
    /**
     * Sizes typed in the resize dialog. Only the side named by resizeMode is used; resizedBitmap
     * computes the other side for each image.
     */
    public int resizeWidth;
    public int resizeHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_album);
        binding = new MediaViewerBinding(findViewById(R.id.root), findViewById(R.id.ly_header),
                findViewById(R.id.ly_action), findViewById(R.id.ly_banner), findViewById(R.id.ly_left),
                findViewById(R.id.ly_right), findViewById(R.id.ly_content), findViewById(R.id.ly_topbar),
                findViewById(R.id.recyclerView), findViewById(R.id.fastScroller), findViewById(R.id.fl_grid),
                findViewById(R.id.tv_title), findViewById(R.id.tv_subtitle));
        binding.titleText.setText(getIntent().getStringExtra("album_name"));
        new AdManager(this, binding.bottomLayout).loadBanners();
        // Read once here, and kept in this field for loadMedia and the group dialog.
        groupMediaType = AppPrefs.getIntPref(this, "alb_group_media_type", AppPrefs.defaultMediaFilter);

        mediaAdapter = new MediaAdapter(this, this, this);
        // The cast assumes the layout gives recyclerView a GridLayoutManager.
        GridLayoutManager manager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        manager.setSpanCount(getSpanCount());
        // Title rows take the whole row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads mediaAdapter.items, which loadMedia sets in onResume. With 3 columns a
                // title returns 3 and each media cell returns 1, so every title starts a fresh
                // row.
                return mediaAdapter.items.get(position).isTitle ? manager.getSpanCount() : 1;
            }
        });
        binding.recyclerView.setAdapter(mediaAdapter);
        binding.fastScroller.attach(binding.recyclerView);

        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_group).setOnClickListener(v -> showGroupDialog());
        // The selection is gathered at the moment Share is tapped, and the sharing runs through
        // runAsync.
        findViewById(R.id.tv_share).setOnClickListener(v -> MediaUtils.runAsync(
                new ShareMultipleAction(getSelectedItems(ActivityHomeAlbum.mediaList), this)));
        // The message shows the adapter's static selectedCount. Confirming hands over to
        // DeleteMediaListener, and its system request comes back in onActivityResult.
        findViewById(R.id.tv_delete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(getString(R.string.grid_delete_selected, MediaAdapter.selectedCount))
                .setPositiveButton(R.string.grid_delete, new DeleteMediaListener(this))
                .setNegativeButton(R.string.grid_cancel, new SingleAlbumDismissListener(this))
                .show());
        findViewById(R.id.tv_resize).setOnClickListener(v -> showResizeDialog());
        findViewById(R.id.tv_compress).setOnClickListener(v -> showCompressDialog());
    }

    /** Columns from alb_column_count (portrait) or alb_column_count_landscape. */
    public int getSpanCount() {
        int defaultColumns = getResources().getInteger(R.integer.spancount_default);
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // A column count saved for one orientation never applies to the other. Both fall back to
        // the spancount_default resource.
        return AppPrefs.getIntPref(this, portrait ? "alb_column_count" : "alb_column_count_landscape", defaultColumns);
    }

    /** Reloads the album: files gone from the disk leave it, the rest is ordered and grouped. */
    @Override
    public void onResume() {
        super.onResume();
        loadMedia();
    }

    void loadMedia() {
        ArrayList<MediaItem> list = new ArrayList<>();
        for (MediaItem item : ActivityHomeAlbum.mediaList) {
            // Only files still on disk are kept, so items deleted or moved while this screen was
            // away disappear on return.
            if (new File(item.path).exists()) {
                list.add(item);
            }
        }
        // The list is sorted before it is handed to groupMedia. DateOrderComparator gets null and
        // the current groupMediaType.
        Collections.sort(list, new DateOrderComparator(null, groupMediaType));
        // The filtered list replaces the shared static one, so ActivityHomeAlbum sees the same
        // removals.
        ActivityHomeAlbum.mediaList = list;
        ActivityHomeAlbum.groupedMedia = MediaUtils.groupMedia(list, this);
        mediaAdapter.items = ActivityHomeAlbum.groupedMedia;
        // setSelectAll(0) is the call onBackPressed uses to drop a selection, so a reload never
        // carries old selections into the rebuilt list.
        mediaAdapter.setSelectAll(0);
        refreshMedia();
    }

    /** Updates the counts and has the fast scroller measured once the grid is laid out. */
    public void refreshMedia() {
        onSelectionCountChanged(MediaAdapter.selectedCount);
        // Each refresh adds a new GridHeightLayoutListener, which gets the grouped list it
        // measures.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GridHeightLayoutListener(this, ActivityHomeAlbum.groupedMedia));
    }

    public ArrayList<MediaItem> getSelectedItems(ArrayList<MediaItem> list) {
        // Returns a new list of the items that pass SelectedItemPredicate, in the given order. The
        // argument is left unchanged, and an empty selection gives an empty list.
        return (ArrayList<MediaItem>) list.stream().filter(SelectedItemPredicate.INSTANCE)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // The action bar shows only while at least one item is selected.
        binding.actionLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // With nothing selected, the subtitle counts the items that pass NotHiddenFilter, not the
        // whole list.
        long items = ActivityHomeAlbum.mediaList.stream().filter(NotHiddenFilter.INSTANCE).count();
        binding.subtitleText.setText(count > 0 ? getString(R.string.grid_selected_count, count)
                : getString(R.string.grid_item_count, items));
    }

    /** Opens the preview at the tapped item, in the list without title rows. */
    @Override
    public void onItemClick(int position, MediaItem item) {
        // The position argument counts title rows, so it is not used; the item's index is found
        // again in a list without them. For example, with titles at adapter positions 0 and 4,
        // tapping position 5 gives index 3.
        ArrayList<MediaItem> list = new ArrayList<>();
        for (MediaItem media : mediaAdapter.items) {
            if (!media.isTitle) {
                list.add(media);
            }
        }
        Intent intent = new Intent(this, ActivityMediaPreview.class);
        intent.putExtra("media_list", list);
        intent.putExtra("position", list.indexOf(item));
        startActivity(intent);
    }

    /** The system's answer to the delete request of DeleteMediaListener (API 30+). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 228) {
            // The selected items leave the shared list only on RESULT_OK. Either way, loadMedia
            // rebuilds the grid, clears the selection and drops any file already gone from disk.
            if (resultCode == RESULT_OK) {
                ActivityHomeAlbum.mediaList = (ArrayList<MediaItem>) ActivityHomeAlbum.mediaList.stream()
                        .filter(UnselectedItemPredicate.INSTANCE).collect(Collectors.toCollection(ArrayList::new));
            }
            loadMedia();
        }
    }

    @Override
    public void onBackPressed() {
        // The first Back press clears a selection. Only a press with nothing selected leaves the
        // screen.
        if (MediaAdapter.selectedCount > 0) {
            mediaAdapter.setSelectAll(0);
        } else {
            super.onBackPressed();
        }
    }

    void showGroupDialog() {
        GroupTypeDialogBinding dialogViews = GroupTypeDialogBinding.inflate(getLayoutInflater());
        // options and bits are parallel arrays, where options[i] stands for bits[i]. The first bit
        // set, in this order, checks its button. With the value 66 (bits 2 and 64) only
        // typeOption2 is checked, and with none of these bits set no type button is checked.
        RadioButton[] options = {dialogViews.typeOption1, dialogViews.typeOption2, dialogViews.typeOption64,
                dialogViews.typeOption4, dialogViews.typeOption128, dialogViews.typeOption8, dialogViews.typeOption16};
        int[] bits = {1, 2, 64, 4, 128, 8, 16};
        for (int i = 0; i < bits.length; i++) {
            if ((groupMediaType & bits[i]) != 0) {
                options[i].setChecked(true);
                break;
            }
        }
        ((groupMediaType & 1024) != 0 ? dialogViews.flagOption1024 : dialogViews.flagOption0).setChecked(true);
        new AlertDialog.Builder(this)
                .setTitle(R.string.grid_group_by)
                .setView(dialogViews.rootView)
                .setPositiveButton(R.string.grid_ok, new SingleAlbumTypeListener(this, dialogViews))
                .setNegativeButton(R.string.grid_cancel, new SingleAlbumDismissListener(this))
                .show();
    }

    void showResizeDialog() {
        ArrayList<MediaItem> selected = getSelectedItems(ActivityHomeAlbum.mediaList);
        resizeBinding = FileResizeBinding.inflate(getLayoutInflater());
        // Reset on each opening, so Start does nothing until a size has been typed again.
        resizeMode = 0;
        resizeBinding.selectedSizeText.setText(getString(R.string.grid_selected_files, selected.size()));
        resizeBinding.widthEdit.addTextChangedListener(new ResizeWidthWatcher(this));
        resizeBinding.heightEdit.addTextChangedListener(new ResizeHeightWatcher(this));
        FileResizeBinding views = resizeBinding;
        views.startButton.setOnClickListener(v -> {
            // A resizeMode of 0 means no size was typed. The tap is ignored and the dialog stays
            // as it is.
            if (resizeMode == 0) {
                return;
            }
            views.contentLayout.setVisibility(View.GONE);
            views.progressLayout.setVisibility(View.VISIBLE);
            // Mode 2 resizes, with the quality fixed at 100. The list used is the one taken when
            // the dialog opened.
            MediaUtils.runAsync(() -> writeImages(selected, 2, 100, views.resizeProgressText, views.filePathText));
        });
        new AlertDialog.Builder(this)
                .setView(views.rootLayout)
                .setNegativeButton(R.string.grid_close, new SingleAlbumOkListener(this))
                .show();
    }

    void showCompressDialog() {
        ArrayList<MediaItem> selected = getSelectedItems(ActivityHomeAlbum.mediaList);
        FileCompressBinding views = FileCompressBinding.inflate(getLayoutInflater());
        views.selectedSizeText.setText(getString(R.string.grid_selected_files, selected.size()));
        // The label starts from the bar's initial progress and then follows each move.
        views.qualityText.setText(getString(R.string.grid_quality, views.seekBar.getProgress()));
        views.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                views.qualityText.setText(getString(R.string.grid_quality, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        views.startButton.setOnClickListener(v -> {
            // The quality is read on the UI thread at the tap and captured by the task.
            int quality = views.seekBar.getProgress();
            views.contentLayout.setVisibility(View.GONE);
            views.progressLayout.setVisibility(View.VISIBLE);
            // Mode 1 writes each image at its decoded size, changing only the encoding quality.
            MediaUtils.runAsync(() -> writeImages(selected, 1, quality, views.progressText, views.filePathText));
        });
        new AlertDialog.Builder(this)
                .setView(views.rootLayout)
                .setNegativeButton(R.string.grid_close, new SingleAlbumOkListener(this))
                .show();
    }

    /**
     * Writes each image (videos and unreadable files are skipped) to MediaUtils.buildOutputPath(mode,
     * path): mode 2 resized to the typed size, mode 1 as it is; PNG for a ".png" path, else JPEG at
     * the quality. Each file is registered with the MediaStore.
     */
    void writeImages(ArrayList<MediaItem> items, int mode, int quality, TextView progressText, TextView pathText) {
        int done = 0;
        for (MediaItem item : items) {
            // Items of type 2 are skipped without decoding. A null bitmap, from that skip or from
            // a failed decode, is never written.
            Bitmap bitmap = item.type == 2 ? null : mode == 2 ? resizedBitmap(item.path) : BitmapFactory.decodeFile(item.path);
            // For a skipped item the empty path leaves the path label blank, while the counter
            // still advances.
            String path = bitmap == null ? "" : MediaUtils.buildOutputPath(mode, item.path);
            if (bitmap != null) {
                MediaUtils.saveImage(this, bitmap, path, quality);
            }
            // Every item counts, skipped ones too, so the last update for five items reads 5/5.
            String progress = ++done + "/" + items.size();
            // progress and path are fresh locals on each pass, so each posted update shows its own
            // item even if it runs late.
            runOnUiThread(() -> {
                progressText.setText(progress);
                pathText.setText(path);
            });
        }
        // After the loop the selection is cleared on the UI thread. The dialog stays open until
        // the user closes it.
        runOnUiThread(() -> mediaAdapter.setSelectAll(0));
    }

    Bitmap resizedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass, with inJustDecodeBounds, reads only the size. A file that cannot be
        // decoded reports no positive size, and the method gives null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The untyped side keeps the image's ratio. A 4000x3000 image with width 800 typed (mode
        // 1) gets height round(3000*800/4000f) = 600. With height 300 typed (mode 2) it gets width
        // round(4000*300/3000f) = 400.
        int width = resizeMode == 1 ? resizeWidth : Math.round(options.outWidth * resizeHeight / (float) options.outHeight);
        int height = resizeMode == 1 ? Math.round(options.outHeight * resizeWidth / (float) options.outWidth) : resizeHeight;
        options.inJustDecodeBounds = false;
        // The same options object is reused with bounds reading off. The sample size from
        // calculateInSampleSize lets the file decode smaller before the exact scale to width by
        // height.
        options.inSampleSize = MediaUtils.calculateInSampleSize(options, width, height);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Returns the scaled copy, or null if the second decode fails.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
