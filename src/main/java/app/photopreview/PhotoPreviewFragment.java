/*
 * Shows one still or animated image from the MediaItem passed in the fragment arguments, and picks
 * a renderer by media type. GIFs are decoded on a background task into a gesture frame layout,
 * SVGs go through Glide into mediaThumb, WebP files become an animated drawable, and other images
 * use SubsamplingScaleImageView with EXIF rotation and a Glide bitmap fallback if decoding fails.
 * onCreateView binds the views, reads the media, wires the click listeners, measures the screen,
 * sizes the nav buttons and then loads. screenWidth and screenHeight are shared by the loaders and
 * resizeNavButtons, and a configuration change measures them again and reloads.
 */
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
import androidx.exifinterface.media.ExifInterface;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.penfeizhou.animation.loader.FileLoader;
import com.github.penfeizhou.animation.webp.WebPDrawable;

import java.io.File;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import svg.SvgSoftwareLayerListener;
import app.ui.binding.PhotoPreviewBinding;
import pl.droidsonroids.gif.GifTextureView;
import pl.droidsonroids.gif.InputSource;
import util.ViewFinder;

public class PhotoPreviewFragment extends BaseMediaFragment {

    /**
     * Set in onCreateView once every required view is found; most other methods dereference it
     * without a null check, so they must not run before the view exists.
     */
    public PhotoPreviewBinding binding;

    /**
     * Stays null when the arguments turn initialization off, which is why onConfigurationChanged
     * checks it before reloading.
     */
    public MediaItem media;

    /**
     * In the Glide fallback, a non-zero value is passed to Glide's Rotate as degrees and disk
     * caching is switched off; 0 means no rotation.
     */
    public int transformSize = 0;
    /**
     * Zero means the screen has not been measured yet; onCreateView and loadMedia measure only in
     * that case.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Becomes true when the subsampling view reports onReady, and false again when that view fails
     * and the Glide fallback takes over.
     */
    public boolean imageReady = false;

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void setControlsVisible(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);

        // id always holds the view being looked up, so if a lookup returns null the exception
        // below names exactly the first missing view.
        int id = R.id.gif_texture_view;
        GifTextureView gifTextureView = (GifTextureView) ViewFinder.findView(view, R.id.gif_texture_view);
        if (gifTextureView != null) {
            id = R.id.media_gif;
            GestureFrameLayout mediaGif = (GestureFrameLayout) ViewFinder.findView(view, R.id.media_gif);
            if (mediaGif != null) {
                id = R.id.media_thumb;
                GestureImageView mediaThumb = (GestureImageView) ViewFinder.findView(view, R.id.media_thumb);
                if (mediaThumb != null) {
                    id = R.id.next_page;
                    LinearLayout nextPage = (LinearLayout) ViewFinder.findView(view, R.id.next_page);
                    if (nextPage != null) {
                        id = R.id.previous_page;
                        LinearLayout previousPage = (LinearLayout) ViewFinder.findView(view, R.id.previous_page);
                        if (previousPage != null) {
                            id = R.id.subsampling_view;
                            SubsamplingScaleImageView subsamplingView = (SubsamplingScaleImageView) ViewFinder.findView(view,
                                    R.id.subsampling_view);
                            if (subsamplingView != null) {
                                binding = new PhotoPreviewBinding((RelativeLayout) view, gifTextureView, mediaGif,
                                        mediaThumb, nextPage, previousPage, subsamplingView);

                                // Skip initialization when the arguments ask for it
                                Bundle args = getArguments();
                                // initialize_fragment defaults to true; passing false returns the
                                // bare layout with media still null and no listeners attached.
                                if (args != null && !args.getBoolean("initialize_fragment", true))
                                    return binding.root;

                                media = (MediaItem) args.getSerializable("media");

                                binding.nextPage.setOnClickListener(new ControlClickListener(this, 0));
                                binding.previousPage.setOnClickListener(new ControlClickListener(this, 1));
                                binding.gifTextureView.setOnClickListener(new ControlClickListener(this, 2));
                                binding.mediaThumb.setOnClickListener(new ControlClickListener(this, 3));
                                binding.subsamplingView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toggleFullscreen();
                                    }
                                });

                                // The screen must be measured before the nav buttons are sized and
                                // before loading, because both read screenWidth and screenHeight.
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
        // Builds the exception message from the resource name of the lookup that failed, such as
        // the name of media_gif if only that view is absent.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        // Destroy things to save resources
        if (getActivity() != null) {
            if (!getActivity().isDestroyed()) {
                try {
                    if (getContext() != null) {
                        // Cancels any pending Glide load into mediaThumb, and recycle frees the
                        // tiles the subsampling view has decoded. The surrounding try lets
                        // super.onDestroyView run even if either call throws.
                        Glide.with(getContext()).clear(binding.mediaThumb);
                        binding.subsamplingView.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onDestroyView();
    }

    // Show the nav buttons only when tap-to-change is enabled
    @Override
    public void onResume() {
        super.onResume();
        // The preference is read on every resume, so a change made elsewhere takes effect when the
        // user returns to this screen.
        if (AppPrefs.getBooleanPref(getContext(), "tap_to_change", false)) {
            binding.previousPage.setVisibility(View.VISIBLE);
            binding.nextPage.setVisibility(View.VISIBLE);
        } else {
            binding.previousPage.setVisibility(View.GONE);
            binding.nextPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A null media means the fragment skipped initialization, so there is nothing to reload.
        if (media == null)
            return;
        // 4 is the GIF media type
        if (media.type == 4) {
            if (getActivity() != null) {
                // Reload the GIF shortly after the configuration change
                updateScreenSize();
                // The GIF reload is posted to the main thread 50 ms later, after its zoom and pan
                // state has been reset so the new layout starts from the initial state.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.mediaGif.getController().resetState();
                        loadGif();
                    }
                }, 50);
            }
        } else {
            // Every type other than GIF is reloaded through loadMedia, which measures the screen
            // only if no size has been stored yet.
            loadMedia();
        }
        // Measures again and resizes the nav buttons for the new orientation or size.
        updateScreenSize();
        resizeNavButtons();
    }

    public final void updateScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including system bar areas. This needs
        // getActivity to be non-null.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Does nothing while getContext() is null.
     */
    public void loadImage() {
        if (getContext() == null) return;
        // WebP files are decoded as a drawable first, everything else is subsampled
        String path = media.path;

        // Only a lowercase match of the .webp extension takes the drawable path, so for example
        // IMG.WEBP also does; every other file goes to the subsampling view.
        if (!path.toLowerCase().endsWith(".webp")) {
            loadSubsampledImage(path);
            return;
        }
        FileLoader imageSource = new FileLoader(path);
        WebPDrawable drawable = new WebPDrawable(imageSource);
        // A zero intrinsic width is treated as an unreadable WebP, and the file is sent to the
        // subsampling view instead.
        if (drawable.getIntrinsicWidth() == 0) {
            loadSubsampledImage(path);
            return;
        }
        drawable.setLoopLimit(0);
        binding.mediaThumb.setImageDrawable(drawable);
    }

    public final void toggleFullscreen() {
        if (getActivity() != null) {
            ActivityMediaPreview preview = (ActivityMediaPreview) getActivity();
            // XOR with true flips the static flag shared across the activity. The activity then
            // applies the new mode and refreshes its views, so the flag must change first.
            ActivityMediaPreview.isFullScreen ^= true;
            preview.applyFullScreenMode();
            preview.updateFullScreenViews();
        }
    }

    public void loadGif() {
        try {
            String path = media.path;
            InputSource gifSource;
            if (path.startsWith("content://") || path.startsWith("file://")) {
                gifSource = new InputSource.UriSource(
                        requireContext().getContentResolver(), Uri.parse(path));
            } else {
                gifSource = new InputSource.FileSource(path);
            }
            // Swaps the visible view before the decode starts on the background task.
            binding.mediaThumb.setVisibility(View.GONE);
            binding.mediaGif.setVisibility(View.VISIBLE);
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
            // Glide rejects a destroyed activity, so the SVG load is skipped in that state.
            if (!getActivity().isDestroyed()) {
                Glide.with(getActivity())
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerListener())
                        .load(media.path)
                        .into(binding.mediaThumb);
            }
        } else {
            loadImage();
        }
    }

    public void loadSubsampledImage(final String path) {
        // Hides the thumbnail and shows the subsampling view. recycle clears any previous image so
        // the view can accept a new one, and zoom is capped at 10x with double tap zooming to 2x.
        binding.mediaThumb.setVisibility(View.GONE);
        binding.subsamplingView.setVisibility(View.VISIBLE);
        binding.subsamplingView.recycle();
        binding.subsamplingView.setMaxScale(10);
        binding.subsamplingView.setDoubleTapZoomScale(2);

        int degrees = 0;
        try {
            File file = new File(path);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt("Orientation", 1);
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

        // Folds degrees into 0 to 359; for example -90 would become 270, while the values set
        // above pass through unchanged.
        degrees %= 360;
        if (degrees < 0) degrees += 360;
        binding.subsamplingView.setOrientation(degrees);

        binding.subsamplingView.setImage(ImageSource.uri(path));
        binding.subsamplingView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoadError(Exception e) {
                // On a decode error the Glide bitmap path takes over in mediaThumb and imageReady
                // stays false.
                imageReady = false;
                binding.subsamplingView.setVisibility(View.GONE);
                binding.mediaThumb.setVisibility(View.VISIBLE);

                RequestOptions glideOptions = new RequestOptions();
                final String timeFormattedAsSuffix;
                // A dateModified of 0 or 1 is not used; the file's own timestamp is used instead,
                // which File.lastModified reports as 0 if the file cannot be read.
                if (media.dateModified > 1) {
                    timeFormattedAsSuffix = String.valueOf(media.dateModified);
                } else {
                    File file = new File(media.path);
                    timeFormattedAsSuffix = String.valueOf(file.lastModified());
                }
                // The signature key changes whenever the path, the timestamp or cacheKeyPart
                // changes, so Glide will not reuse a stale cached bitmap. For example path /a.jpg
                // with dateModified 12345 gives /a.jpg-12345- followed by cacheKeyPart.
                String convertedSuffix = media.path + "-" + timeFormattedAsSuffix + "-" + media.cacheKeyPart;
                glideOptions = glideOptions.signature(new ObjectKey(convertedSuffix))
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .priority(Priority.NORMAL)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).fitCenter();
                // A rotated result is not kept in the disk cache.
                if (transformSize != 0) {
                    glideOptions.transform(new Rotate(transformSize));
                    glideOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                }
                // This still loads the original path, not the key built above, which only tags the
                // cache entry.
                Glide.with(getContext())
                        .asBitmap()
                        .load(path)
                        .apply(glideOptions)
                        .into(binding.mediaThumb);
            }

            @Override
            public void onReady() {
                // Called by the subsampling view once the image is ready to display.
                imageReady = true;
            }
        });
    }

    public final void resizeNavButtons() {
        // Each nav button is one seventh of the screen width and one third of its height; a 1080
        // by 2400 screen gives 154 by 800 pixels after integer division.
        binding.nextPage.getLayoutParams().width = screenWidth / 7;
        binding.nextPage.getLayoutParams().height = screenHeight / 3;
        binding.previousPage.getLayoutParams().width = screenWidth / 7;
        binding.previousPage.getLayoutParams().height = screenHeight / 3;
    }
}
