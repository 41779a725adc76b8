/*
 * Wraps the one image view of the editor layout in a final field that is set once at construction.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Holds the editor's (activity_edit) image view, which shows the working image.
 */
public final class EditBinding {
    @NonNull
    public final ImageView imageView;

    public EditBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }
}
