package app.photopreview;

import android.content.res.Configuration;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Preview.ActivityMediaPreview;
import com.Vollizen_EditTool.R;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import svg.SvgTransitionOptions;
import app.ui.binding.PhotoPreviewBinding;
import pl.droidsonroids.gif.GifTextureView;
import util.ViewFinder;

/**
 * Shows one photo, GIF or SVG item; each load path makes its own view visible and hides mediaThumb
 * or the subsampling view as needed.
 */
public class PhotoPreviewFragment extends BaseMediaFragment {

    public PhotoPreviewBinding binding;

    public MediaItem media;

    public int transformSize = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;

    public boolean imageReady = false;

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void setControlsVisible(boolean visible) {
    }

    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);

        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id_2.gif_texture_view;
        GifTextureView gifTextureView = (GifTextureView) ViewFinder.findView(view, R.id_2.gif_texture_view);
        if (gifTextureView != null) {
            id = R.id_2.media_gif;
            GestureFrameLayout mediaGif = (GestureFrameLayout) ViewFinder.findView(view, R.id_2.media_gif);
            if (mediaGif != null) {
                id = R.id_2.media_thumb;
                GestureImageView mediaThumb = (GestureImageView) ViewFinder.findView(view, R.id_2.media_thumb);
                if (mediaThumb != null) {
                    id = R.id_2.next_page;
                    LinearLayout nextPage = (LinearLayout) ViewFinder.findView(view, R.id_2.next_page);
                    if (nextPage != null) {
                        id = R.id_2.previous_page;
                        LinearLayout previousPage = (LinearLayout) ViewFinder.findView(view, R.id_2.previous_page);
                        if (previousPage != null) {
                            id = R.id_2.subsampling_view;
                            SubsamplingScaleImageView subsamplingView = (SubsamplingScaleImageView) ViewFinder.findView(view,
                                    R.id_2.subsampling_view);
                            if (subsamplingView != null) {
                                binding = new PhotoPreviewBinding((RelativeLayout) view, gifTextureView, mediaGif,
                                        mediaThumb, nextPage, previousPage, subsamplingView);

                                // Skip initialization when the arguments ask for it
                                Bundle args = this.v;
                                // The default of true means a missing key still initializes.
                                if (args != null && !args.getBoolean("initialize_fragment", true))
                                    return binding.root;

                                media = (MediaItem) args.getSerializable("media");

                                binding.nextPage.setOnClickListener(new PhotoClickListener(this, 0));
                                binding.previousPage.setOnClickListener(new PhotoClickListener(this, 1));
                                binding.gifTextureView.setOnClickListener(new PhotoClickListener(this, 2));
                                binding.mediaThumb.setOnClickListener(new PhotoClickListener(this, 3));
                                binding.subsamplingView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toggleFullscreen();
                                    }
                                });

                                // Sizes must be known before resizeNavButtons divides them; zero
                                // would give zero-sized buttons.
                                if (screenWidth == 0 || screenHeight == 0)
                                    updateScreenSize();
                                resizeNavButtons();
                                loadMedia();
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id names that view.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void M() {
        // Destroy things to save resources
        if (f() != null) {
            // Glide is cleared only while the activity is alive; any exception is printed so
            // teardown still finishes.
            if (!f().isDestroyed()) {
                try {
                    if (k() != null) {
                        com.bumptech.glide.c_2.e(k()).m(binding.mediaThumb);
                        binding.subsamplingView.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Set whether or not the cleanup above ran.
        S = true;
    }

    // Show the nav buttons only when tap-to-change is enabled
    @Override
    public void R() {
        S = true;
        if (AppPrefs.getBooleanPref(k(), "tap_to_change", false)) {
            binding.previousPage.setVisibility(View.VISIBLE);
            binding.nextPage.setVisibility(View.VISIBLE);
        } else {
            binding.previousPage.setVisibility(View.GONE);
            binding.nextPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        S = true;
        if (media == null)
            return;
        // 4 is the GIF media type
        if (media.type == 4) {
            if (f() != null) {
                // Reload the GIF shortly after the configuration change
                updateScreenSize();
                Handler handler = new Handler(Looper.getMainLooper());
                // Runs 50 ms later on the main thread, so updateScreenSize and resizeNavButtons
                // below have already run by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.mediaGif.getController().s();
                        loadGif();
                    }
                }, 50);
            }
        } else {
            loadMedia();
        }
        updateScreenSize();
        resizeNavButtons();
    }

    /**
     * Needs an attached activity. getRealMetrics reports the full display, system bars included.
     */
    public final void updateScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        f().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Does nothing while k() is null.
     */
    public void loadImage() {
        if (k() == null) return;
        // WebP files are decoded as a drawable first, everything else is subsampled
        String path = media.path;

        // The check ignores case, so ".WEBP" also takes the drawable path.
        if (!path.toLowerCase().endsWith(".webp")) {
            loadSubsampledImage(path);
            return;
        }
        ya.c_2 imageSource = new ya.c_2(path);
        r3.a_2 drawable = new v3.a_2(imageSource);
        // Zero intrinsic width is taken as a failed decode.
        if (drawable.getIntrinsicWidth() == 0) {
            loadSubsampledImage(path);
            return;
        }
        drawable.b.f = 0;
        binding.mediaThumb.setImageDrawable(drawable);
    }

    public final void toggleFullscreen() {
        if (f() != null) {
            ActivityMediaPreview preview = (ActivityMediaPreview) f();
            // The flag is static, so every preview shares one fullscreen state.
            ActivityMediaPreview.isFullscreen ^= true;
            preview.applyFullscreen();
            preview.updateControls();
        }
    }

    public void loadGif() {
        try {
            String path = media.path;
            pl.droidsonroids.gif.c_2 gifSource;
            // URIs are opened through the ContentResolver; anything else is treated as a file
            // path.
            if (path.startsWith("content://") || path.startsWith("file://")) {
                gifSource = new pl.droidsonroids.gif.c_2.e_2(
                        c0().getContentResolver(), Uri.parse(path));
            } else {
                gifSource = new pl.droidsonroids.gif.c_2.c_3(path);
            }
            binding.mediaThumb.setVisibility(View.GONE);
            binding.mediaGif.setVisibility(View.VISIBLE);
            // The views are switched before the load is started.
            MediaUtils.runAsync(new CompositeCallback(this, gifSource));
        } catch (Exception | OutOfMemoryError e) {
            // Loading GIF failed, fall back to normal image loading
            loadImage();
        }

    }

    public void loadMedia() {
        if (screenWidth == 0 || screenHeight == 0)
            updateScreenSize();
        // 4 is the GIF media type, 16 the SVG one
        if (media.type == 4) {
            loadGif();
        } else if (media.type == 16) {
            // SVGs are loaded through Glide as a PictureDrawable, and only while the activity is
            // not destroyed.
            if (!f().isDestroyed()) {
                com.bumptech.glide.c_2.b(f())
                        .f
                        .d(f())
                        .d(PictureDrawable.class)
                        .K(new SvgTransitionOptions())
                        .M(media.path)
                        .J(binding.mediaThumb);
            }
        } else {
            loadImage();
        }
    }

    public void loadSubsampledImage(final String path) {
        binding.mediaThumb.setVisibility(View.GONE);
        binding.subsamplingView.setVisibility(View.VISIBLE);
        // Recycled before reuse so a previous image is released first.
        binding.subsamplingView.recycle();
        binding.subsamplingView.setMaxScale(10);
        binding.subsamplingView.setDoubleTapZoomScale(2);

        int degrees = 0;
        try {
            File file = new File(path);
            o0.a_2 exif = new o0.a_2(file.getAbsolutePath());
            // A missing tag reads as 1, giving no rotation. Values other than 3, 6 and 8 also
            // leave 0.
            int orientation = exif.e("Orientation", 1);
            // EXIF orientation values for rotated images
            switch (orientation) {
                case 6:
                    degrees = 90;
                    break;
                case 3:
                    degrees = 180;
                    break;
                case 8:
                    degrees = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps degrees in 0..359 for setOrientation.
        degrees %= 360;
        if (degrees < 0) degrees += 360;
        binding.subsamplingView.setOrientation(degrees);

        binding.subsamplingView.setImage(ImageSource.uri(path));
        binding.subsamplingView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onPreviewLoadError(Exception e) {
                imageReady = false;
                binding.subsamplingView.setVisibility(View.GONE);
                binding.mediaThumb.setVisibility(View.VISIBLE);

                k3.a_2 glideOptions = new k3.g_2();
                final String timeFormattedAsSuffix;
                // Values of 1 or less are ignored and the file's own modification time is used.
                if (media.dateModified > 1) {
                    timeFormattedAsSuffix = String.valueOf(media.dateModified);
                } else {
                    File file = new File(media.path);
                    timeFormattedAsSuffix = String.valueOf(file.lastModified());
                }
                // Changing the file time changes the key. For example, path "/sdcard/a.jpg", time
                // 1234 and part "p" give "/sdcard/a.jpg-1234-p".
                String convertedSuffix = media.path + "-" + timeFormattedAsSuffix + "-" + media.cacheKeyPart;
                glideOptions = (k3.g_2) glideOptions.w(new n3.b_2(convertedSuffix))
                        .j(com.bumptech.glide.load.b_2.PREFER_ARGB_8888)
                        .t(com.bumptech.glide.g_2.NORMAL)
                        .g(u2.k_2.d).i();
                // A transformSize of 0 applies no transform.
                if (transformSize != 0) {
                    glideOptions.A(new b3.x_2(transformSize));
                    glideOptions.g(u2.k_2.b);
                }
                com.bumptech.glide.c_2.e(k())
                        .e()
                        .M(path)
                        .E_3(glideOptions)
                        .J(binding.mediaThumb);
            }

            @Override
            public void onReady() {
                // imageReady is true only after onReady and is reset on a load error.
                imageReady = true;
            }
        });
    }

    /**
     * Width is 1/7 and height 1/3 of the screen. For example, 1080x2400 gives 154x800.
     */
    public final void resizeNavButtons() {
        binding.nextPage.getLayoutParams().width = screenWidth / 7;
        binding.nextPage.getLayoutParams().height = screenHeight / 3;
        binding.previousPage.getLayoutParams().width = screenWidth / 7;
        binding.previousPage.getLayoutParams().height = screenHeight / 3;
    }
}
