/*
 * Shows the items sent in the intent in a swipeable pager and runs actions on whichever item is on
 * screen. onCreate drops hidden items. updateMediaList then builds the adapter, and runs again
 * with refresh set after a delete, keeping the current page and finishing when nothing is left.
 * Every button click goes through onAction, which fetches the current item fresh each time. The
 * static full-screen flag drives the toolbar and every cached page, and introDialog keeps at most
 * one gesture intro open.
 */
package com.Preview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import androidx.viewpager.widget.ViewPager;

import com.Vollizen_EditTool.EditActivity;
import com.Vollizen_EditTool.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.stream.Collectors;

import ads.AdManager;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.gallery.SetAsAction;
import app.gallery.ShareSingleAction;
import app.model.MediaItem;
import app.photopreview.BaseMediaFragment;
import app.photopreview.ConfirmDismissListener;
import app.photopreview.DeleteItemClickListener;
import app.photopreview.DismissDialogListener;
import app.photopreview.IntroBackKeyListener;
import app.photopreview.IntroDoneClickListener;
import app.photopreview.IntroOkClickListener;
import app.photopreview.ItemSelectionPredicate;
import app.photopreview.MediaPagerAdapter;
import app.photopreview.NotHiddenPredicate;
import app.photopreview.PendingLayoutListener;
import app.photopreview.HeightTextWatcher;
import app.photopreview.PrintBitmapListener;
import app.photopreview.RefreshMediaRunnable;
import app.photopreview.SystemUiVisibilityListener;
import app.photopreview.WidthTextWatcher;
import app.ui.binding.FileResizeBinding;
import app.ui.binding.ViewPagerBinding;
import task.BackgroundTask;

/**
 * Pages through the media list it is opened with (extras "media_list" and "position") and acts on
 * the item shown: share, set as, edit, resize, print, delete.
 */
public class ActivityMediaPreview extends AppCompatActivity {
    /**
     * Static, so every page shares one full-screen state.
     */
    public static boolean isFullScreen = false;

    public ViewPagerBinding binding;
    public LinearLayout toolbar;
    /**
     * Null until updateMediaList first runs; updateBottomBar checks for that.
     */
    public MediaPagerAdapter adapter;
    /**
     * The items in pager order. getCurrentItem indexes it by the pager's position, so it is
     * replaced together with the adapter.
     */
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    /**
     * Paths being deleted; the list leaves them out.
     */
    public HashSet<String> deletedPaths = new HashSet<>();
    /**
     * Read only on the first updateMediaList, where it is clamped to the last index.
     */
    public int startPosition;
    /**
     * Non-null while the intro is showing, which is also what stops showIntro from opening a
     * second one.
     */
    public Dialog introDialog;

    // Resize dialog: the watchers keep width and height at the image's ratio
    public TextWatcher widthWatcher;
    public TextWatcher heightWatcher;
    public float aspectRatio;
    /**
     * The size the start button reads at click time. It starts at the decoded image bounds.
     */
    public int resizeWidth;
    public int resizeHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        binding = new ViewPagerBinding(findViewById(R.id.root_layout), findViewById(R.id.img_back),
                findViewById(R.id.view_pager));
        toolbar = findViewById(R.id.toolbar);
        new AdManager(this, findViewById(R.id.ly_banner)).loadBanners();
        // Each opening starts with the bars shown
        isFullScreen = false;

        // getSerializableExtra returns null when the extra is absent, so the stream call below
        // needs the sender to always include media_list.
        ArrayList<MediaItem> list = (ArrayList<MediaItem>) getIntent().getSerializableExtra("media_list");
        // This list is not shown yet; the pager only gets a list once updateMediaList runs.
        mediaList = (ArrayList<MediaItem>) list.stream().filter(NotHiddenPredicate.INSTANCE)
                .collect(Collectors.toCollection(ArrayList::new));
        // Defaults to the first page when the extra is absent.
        startPosition = getIntent().getIntExtra("position", 0);

        // The pages are set up after the pager's first layout pass
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new PendingLayoutListener(this));
        // Set on the decor view, which receives the window's system UI visibility changes,
        // including bars the user reveals by swiping.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        // Every page change re-runs the intro check, so swiping onto a video page can open it.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIntro();
            }
        });

        // One listener for all action views; onAction tells them apart by view id.
        View.OnClickListener actions = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAction(view.getId());
            }
        };
        binding.imageView.setOnClickListener(actions);
        for (int id : new int[]{R.id.btn_share, R.id.btn_set_as, R.id.btn_edit, R.id.btn_resize, R.id.btn_print,
                R.id.btn_delete}) {
            findViewById(id).setOnClickListener(actions);
        }
    }

    /**
     * The order of branches matters. Back works with no current item at all. Share, set as and
     * delete need an item of any type. Edit, resize and print come after the type check, and
     * loadAlbums gives videos type 2, so they only reach pictures. Moving the type check above
     * delete would stop videos from being deleted.
     */
    public void onAction(int id) {
        MediaItem item = getCurrentItem();
        if (id == R.id.img_back) {
            finish();
        } else if (item == null) {
            return;
        } else if (id == R.id.btn_share) {
            // The item is captured now, so a page change during the background work does not
            // switch which item is shared.
            MediaUtils.runAsync(new ShareSingleAction(item, this));
        } else if (id == R.id.btn_set_as) {
            MediaUtils.runAsync(new SetAsAction(item, this));
        } else if (id == R.id.btn_delete) {
            // Nothing is deleted until the positive button runs DeleteItemClickListener.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.preview_delete_message)
                    .setPositiveButton(R.string.preview_delete, new DeleteItemClickListener(this))
                    .setNegativeButton(R.string.preview_cancel, new DismissDialogListener(this))
                    .show();
        } else if (item.type == 2) {
            // Editing, resizing and printing take a picture
            return;
        } else if (id == R.id.btn_edit) {
            // The editor receives only the file path, under the extra "path".
            startActivity(new Intent(this, EditActivity.class).putExtra("path", item.path));
        } else if (id == R.id.btn_resize) {
            showResizeDialog(item);
        } else if (id == R.id.btn_print) {
            // The progress dialog stays up until PrintBitmapListener handles Glide's result.
            // submit loads the bitmap in the background rather than into a view.
            ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.preview_printing));
            PrintHelper printHelper = new PrintHelper(this);
            // SCALE_MODE_FIT keeps the whole image on the page, leaving margins rather than
            // cropping.
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            Glide.with(this).asBitmap().load(item.path)
                    .listener(new PrintBitmapListener(this, progressDialog, printHelper, item)).submit();
        }
    }

    /**
     * Filters the list (hidden and deleted items out) and shows it. A refresh stays on the current
     * page; the first call opens the position the screen was started with.
     */
    public static void updateMediaList(ActivityMediaPreview activity, ArrayList<MediaItem> list, boolean refresh) {
        // Read before the new adapter is set below. The first call uses the intent's position
        // instead.
        int position = refresh ? activity.binding.viewPager.getCurrentItem() : activity.startPosition;
        activity.mediaList = (ArrayList<MediaItem>) list.stream().filter(new ItemSelectionPredicate(activity))
                .collect(Collectors.toCollection(ArrayList::new));
        // Finishing here also keeps setCurrentItem below from ever receiving index -1.
        if (activity.mediaList.isEmpty()) {
            activity.finish();
            return;
        }
        // A new adapter is built each time, so the pager takes the filtered list from scratch.
        activity.adapter = new MediaPagerAdapter(activity.getSupportFragmentManager(), activity.mediaList);
        activity.binding.viewPager.setAdapter(activity.adapter);
        // Clamped to the last page. For example, refreshing on page 5 when 5 items remain opens
        // index 4. false skips the swipe animation.
        activity.binding.viewPager.setCurrentItem(Math.min(position, activity.mediaList.size() - 1), false);
        // Called here so the intro check also covers the page opened first.
        activity.showIntro();
    }

    public MediaItem getCurrentItem() {
        int position = binding.viewPager.getCurrentItem();
        // Null before any adapter exists or when the position is past the list; every caller
        // checks for it.
        return position < mediaList.size() ? mediaList.get(position) : null;
    }

    public void showNextMedia() {
        // ViewPager clamps the index to its page range, so at the last page this leaves the pager
        // where it is.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    public void showPreviousMedia() {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }

    public void applyFullScreenMode() {
        View decorView = getWindow().getDecorView();
        if (isFullScreen) {
            // IMMERSIVE with HIDE_NAVIGATION keeps the bars hidden while the user touches the
            // content, until a swipe from an edge brings them back.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            // SYSTEM_UI_FLAG_VISIBLE clears all the flags set above, showing both bars again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void updateFullScreenViews() {
        updateToolbar();
        updateBottomBar();
    }

    public void updateToolbar() {
        toolbar.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
    }

    /**
     * Each page shows or hides its own controls.
     */
    public void updateBottomBar() {
        if (adapter != null) {
            for (BaseMediaFragment fragment : adapter.fragmentCache.values()) {
                fragment.setControlsVisible(isFullScreen);
            }
        }
    }

    /**
     * The gesture intro shows over a video page until it is closed once.
     */
    public void showIntro() {
        MediaItem item = getCurrentItem();
        // The intro is skipped if one is already open, if there is no current item, if the item is
        // not a video, or if the stored flag is cleared. The flag defaults to true, so the first
        // video page shows the intro.
        if (introDialog != null || item == null || item.type != 2
                || !AppPrefs.getBooleanPref(this, "key_video_screen_intro", true)) {
            return;
        }
        introDialog = new Dialog(this);
        introDialog.setContentView(R.layout.dialog_video_intro);
        introDialog.findViewById(R.id.btn_intro_ok).setOnClickListener(new IntroOkClickListener(this));
        introDialog.findViewById(R.id.btn_intro_done).setOnClickListener(new IntroDoneClickListener(this));
        introDialog.setOnKeyListener(new IntroBackKeyListener(this));
        introDialog.show();
    }

    public void closeIntro() {
        // Clearing the field matters: showIntro treats a non-null introDialog as an open intro and
        // would never show one again.
        if (introDialog != null) {
            introDialog.dismiss();
            introDialog = null;
        }
    }

    public void showResizeDialog(MediaItem item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: outWidth and outHeight are filled without allocating pixels. An
        // unreadable file leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        resizeWidth = options.outWidth;
        resizeHeight = options.outHeight;

        FileResizeBinding resizeBinding = FileResizeBinding.inflate(getLayoutInflater());
        resizeBinding.filePathText.setText(item.path);
        resizeBinding.selectedSizeText.setText(resizeWidth + " x " + resizeHeight);
        resizeBinding.widthEdit.setText(String.valueOf(resizeWidth));
        resizeBinding.heightEdit.setText(String.valueOf(resizeHeight));
        widthWatcher = new WidthTextWatcher(this, resizeBinding, resizeHeight, resizeWidth);
        // The watchers are added after the setText calls above, so filling the fields with the
        // original size does not trigger them.
        heightWatcher = new HeightTextWatcher(this, resizeBinding, resizeWidth, resizeHeight);
        resizeBinding.widthEdit.addTextChangedListener(widthWatcher);
        resizeBinding.heightEdit.addTextChangedListener(heightWatcher);

        // The dialog has only a cancel button. Starting uses the layout's own startButton, so the
        // dialog stays open, showing progress, while the resize runs.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(resizeBinding.rootLayout)
                .setNegativeButton(R.string.preview_cancel, new ConfirmDismissListener(this))
                .show();
        resizeBinding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unreadable image leaves -1 from the bounds decode, so nothing starts;
                // createScaledBitmap also needs both sides positive.
                if (resizeWidth <= 0 || resizeHeight <= 0) {
                    return;
                }
                resizeBinding.contentLayout.setVisibility(View.GONE);
                resizeBinding.progressLayout.setVisibility(View.VISIBLE);
                // Copied into final locals, so the task uses the size at click time even if the
                // fields change while it runs.
                int width = resizeWidth;
                int height = resizeHeight;
                MediaUtils.runAsync(new BackgroundTask() {
                    @Override
                    public void execute() {
                        // Decoding and scaling the full image runs off the UI thread.
                        String output = resizeImage(item.path, width, height);
                        // The dialog and the Toast may only be touched on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                Toast.makeText(ActivityMediaPreview.this, output == null
                                        ? getString(R.string.preview_resize_failed)
                                        : getString(R.string.preview_resize_saved, output), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Writes the image scaled to width x height as a new file, registered with the MediaStore; null
     * when it cannot be read or written.
     */
    public String resizeImage(String path, int width, int height) {
        // Decodes the full image into memory. null comes back when the file cannot be decoded.
        Bitmap source = BitmapFactory.decodeFile(path);
        String output = MediaUtils.buildOutputPath(2, path);
        // && short-circuits, so saveImage never runs with a null source. filter true smooths the
        // scaled pixels, and 100 is the quality passed to saveImage.
        return source != null && MediaUtils.saveImage(this,
                Bitmap.createScaledBitmap(source, width, height, true), output, 100) ? output : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 228: the user confirmed the delete request, so the system removed the file
        if (requestCode == 228 && resultCode == RESULT_OK) {
            // The current item is taken as the one whose delete was confirmed, so the page must
            // not change while the system dialog is up.
            MediaItem item = getCurrentItem();
            if (item != null) {
                // The list passed below still holds this item. Recording its path is what lets the
                // refresh filter drop it.
                deletedPaths.add(item.path);
                // onActivityResult already runs on the UI thread, so runOnUiThread runs the
                // refresh at once rather than queuing it.
                runOnUiThread(new RefreshMediaRunnable(this, mediaList));
            }
        }
    }
}
