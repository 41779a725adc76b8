/*
 * Keeps the height box of ActivityMediaPreview's resize form in step with its width box, using the
 * image's original proportions. Results go into the preview's shared resizeWidth, resizeHeight and
 * aspectRatio. HeightTextWatcher does the reverse, so each watcher removes the other while it
 * writes.
 */
package app.photopreview;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FileResizeBinding;
import com.Preview.ActivityMediaPreview;

/**
 * Interacts with resize UI: updates the height field when the width changes
 */
public class WidthTextWatcher implements TextWatcher {
    public final FileResizeBinding binding;
    public final ActivityMediaPreview preview;
    /**
     * The original image size, fixed at construction. This constructor takes height before width,
     * the reverse of HeightTextWatcher's, so callers must match the order.
     */
    public final int imageHeight;
    public final int imageWidth;

    public WidthTextWatcher(ActivityMediaPreview preview, FileResizeBinding binding, int imageHeight, int imageWidth) {
        this.preview = preview;
        this.binding = binding;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detached so the setText below does not fire heightWatcher and bounce the change back; it
        // is re-attached at the end.
        binding.heightEdit.removeTextChangedListener(preview.heightWatcher);

        if (s.length() != 0) {
            // calculate scale
            preview.aspectRatio = imageHeight / (float) imageWidth;

            // Text that is not a plain int, e.g. over 2147483647, counts as no width, as an empty
            // field does.
            try {
                preview.resizeWidth = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                preview.resizeWidth = 0;
            }
            // Truncates toward zero: imageHeight=1080, imageWidth=1920 and width 800 give ratio
            // 0.5625 and height 450.
            preview.resizeHeight = (int) (preview.resizeWidth * preview.aspectRatio);
        } else {
            // An empty field clears both sizes, and the height field then shows 0.
            preview.resizeWidth = 0;
            preview.resizeHeight = 0;
        }

        binding.heightEdit.setText("" + preview.resizeHeight);
        binding.heightEdit.addTextChangedListener(preview.heightWatcher);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
