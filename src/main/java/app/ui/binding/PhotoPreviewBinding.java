/*
 * Holds the photo preview screen's views as final fields: a GIF texture view, a gesture frame
 * layout, a gesture image view, a subsampling scale image view and the next and previous page
 * rows.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import pl.droidsonroids.gif.GifTextureView;

/**
 * Views of the fragment_photo_preview layout.
 */
public final class PhotoPreviewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final GifTextureView gifTextureView;

    @NonNull
    public final GestureFrameLayout mediaGif;

    @NonNull
    public final GestureImageView mediaThumb;

    @NonNull
    public final LinearLayout nextPage;

    @NonNull
    public final LinearLayout previousPage;

    @NonNull
    public final SubsamplingScaleImageView subsamplingView;

    /**
     * Every argument is stored as given. Unlike the inflating bindings, nothing is looked up or
     * checked here, so the caller must supply each view.
     */
    public PhotoPreviewBinding(
            @NonNull RelativeLayout root,
            @NonNull GifTextureView gifTextureView,
            @NonNull GestureFrameLayout mediaGif,
            @NonNull GestureImageView mediaThumb,
            @NonNull LinearLayout nextPage,
            @NonNull LinearLayout previousPage,
            @NonNull SubsamplingScaleImageView subsamplingView
    ) {
        this.root = root;
        this.gifTextureView = gifTextureView;
        this.mediaGif = mediaGif;
        this.mediaThumb = mediaThumb;
        this.nextPage = nextPage;
        this.previousPage = previousPage;
        this.subsamplingView = subsamplingView;
    }
}
