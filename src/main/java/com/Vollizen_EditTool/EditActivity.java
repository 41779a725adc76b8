/*
 * Decodes one image into bitmap and wires each editing button to a listener that receives this
 * activity. The filter dialog is driven by setupFilters and loadFilterImage. Both map a tab index
 * to a GPUImage filter through createFilter, so tab positions and the edit_filter_names order must
 * stay aligned.
 */
package com.Vollizen_EditTool;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

import app.gallery.PrefsHelper;
import app.listeners.BackPressListener;
import app.listeners.FlipHorizontalListener;
import app.listeners.FlipVerticalListener;
import app.listeners.OpenCropDialogListener;
import app.listeners.OpenFilterDialogListener;
import app.listeners.RotateLeftListener;
import app.listeners.RotateRightListener;
import app.listeners.SaveImageListener;
import app.ui.binding.EditBinding;
import app.ui.binding.FilterDialogBinding;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * The photo editor, opened with the String extra "path" of one image: rotate, flip, crop and
 * filter it, then save a copy.
 */
public class EditActivity extends AppCompatActivity {

    /** The working image: each edit starts from it and replaces it, and saving writes it. */
    public Bitmap bitmap;

    public EditBinding binding;

    /**
     * hideProgress tolerates this being null or already dismissed.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        binding = new EditBinding(findViewById(R.id.imageView));

        // The save step names the copy after the opened file and, below API 30, puts it beside it.
        File file = new File(getIntent().getStringExtra("path"));
        // The instance is dropped at once. The next line uses the static PrefsHelper.preferences,
        // so this construction must come first.
        new PrefsHelper(this);
        PrefsHelper.preferences.edit().putString("file_name", file.getName())
                .putString("file_parent", file.getParent()).apply();
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and bitmap then stays
        // null for the edit listeners.
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        binding.imageView.setImageBitmap(bitmap);

        findViewById(R.id.btn_back).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.btn_rotate_left).setOnClickListener(new RotateLeftListener(this));
        findViewById(R.id.btn_rotate_right).setOnClickListener(new RotateRightListener(this));
        findViewById(R.id.btn_flip_horizontal).setOnClickListener(new FlipHorizontalListener(this));
        findViewById(R.id.btn_flip_vertical).setOnClickListener(new FlipVerticalListener(this));
        findViewById(R.id.btn_crop).setOnClickListener(new OpenCropDialogListener(this));
        findViewById(R.id.btn_filter).setOnClickListener(new OpenFilterDialogListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SaveImageListener(this));
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public int dpToPx(int dp) {
        // Rounds dp times the screen density, so 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the bitmap in the filter preview under the filter at the given tab index.
     */
    public void loadFilterImage(GPUImageView view, Bitmap bitmap, int filter) {
        // The image is set first, then a fresh filter for the index. Any index outside 1 to 3
        // shows the image unchanged.
        view.setImage(bitmap);
        view.setFilter(createFilter(filter));
    }

    /**
     * One tab per filter name; choosing a tab puts its filter on the preview.
     */
    public void setupFilters(final FilterDialogBinding holder) {
        // Tabs are added in array order, so a tab's position is the index createFilter switches
        // on. Any names past the fourth all map to the plain filter.
        for (String name : getResources().getStringArray(R.array.edit_filter_names)) {
            holder.tabFilter.addTab(holder.tabFilter.newTab().setText(name));
        }
        holder.tabFilter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the filter changes here; the preview keeps the image that loadFilterImage
                // gave it. Reselecting the shown tab does nothing.
                holder.filterView.setFilter(createFilter(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The filter of a tab index, in the order of edit_filter_names; 0 (Original) changes nothing. */
    private GPUImageFilter createFilter(int index) {
        // Each call makes a new filter object, so no filter is shared between previews.
        switch (index) {
            case 1:
                return new GPUImageGrayscaleFilter();
            case 2:
                return new GPUImageSepiaToneFilter();
            case 3:
                return new GPUImageColorInvertFilter();
            default:
                return new GPUImageFilter();
        }
    }
}
