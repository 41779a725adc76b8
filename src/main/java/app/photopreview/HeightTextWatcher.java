/*
 * Keeps the width box of ActivityMediaPreview's resize form in step with its height box, using the
 * image's original proportions. Results go into the preview's shared resizeWidth, resizeHeight and
 * aspectRatio. WidthTextWatcher does the reverse, so each watcher removes the other while it
 * writes.
 */
package app.photopreview;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FileResizeBinding;
import com.Preview.ActivityMediaPreview;

/**
 * Interacts with resize UI: updates the width field when the height changes
 */
public class HeightTextWatcher implements TextWatcher {
    public final FileResizeBinding binding;
    public final ActivityMediaPreview preview;
    /**
     * The original image size, fixed at construction. This constructor takes width before height;
     * WidthTextWatcher takes them the other way round.
     */
    public final int imageWidth;
    public final int imageHeight;

    public HeightTextWatcher(ActivityMediaPreview preview, FileResizeBinding binding, int imageWidth, int imageHeight) {
        this.preview = preview;
        this.binding = binding;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detached so the setText below does not fire widthWatcher and bounce the change back; it
        // is re-attached at the end.
        binding.widthEdit.removeTextChangedListener(preview.widthWatcher);

        if (s.length() != 0) {
            // calculate scale
            preview.aspectRatio = imageWidth / (float) imageHeight;

            // Text that is not a plain int, e.g. over 2147483647, counts as no height, as an empty
            // field does.
            try {
                preview.resizeHeight = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                preview.resizeHeight = 0;
            }
            // Truncates toward zero: imageWidth=1920, imageHeight=1080 and height 500 give ratio
            // 1.777… and width 888.
            preview.resizeWidth = (int) (preview.resizeHeight * preview.aspectRatio);
        } else {
            // An empty field clears both sizes, and the width field then shows 0.
            preview.resizeWidth = 0;
            preview.resizeHeight = 0;
        }

        binding.widthEdit.setText("" + preview.resizeWidth);
        binding.widthEdit.addTextChangedListener(preview.widthWatcher);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
