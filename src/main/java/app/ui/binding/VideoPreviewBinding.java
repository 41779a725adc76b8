/*
 * Gathers the views of a video player screen into one object of final fields, so a caller looks
 * them up once and passes the set around. Nothing here inflates, looks up or listens to anything.
 * The views arrive already built, and a field never changes which instance it names.
 */
package app.ui.binding;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

/**
 * Views of the fragment_video_preview layout.
 */
public final class VideoPreviewBinding {
    /**
     * The layout's outer view. Nothing here ties the other fields to it, so that they sit inside
     * it rests on whoever builds the binding.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final AppCompatImageView btnPlayoutline;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final TextView duration;

    /**
     * From the gestures library: a frame whose child can be zoomed and panned by touch.
     */
    @NonNull
    public final GestureFrameLayout gestureFrame;

    @NonNull
    public final RelativeLayout lyBottom;

    @NonNull
    public final LinearLayout lyBrightness;

    @NonNull
    public final LinearLayout lyBrightnessControl;

    @NonNull
    public final LinearLayout lyForword;

    @NonNull
    public final LinearLayout lyReply;

    @NonNull
    public final LinearLayout lyVolume;

    @NonNull
    public final LinearLayout lyVolumeControl;

    /**
     * BoxedVertical is a separate widget class from the AppCompatSeekBar below, so code written
     * for one does not carry over to the other.
     */
    @NonNull
    public final BoxedVertical seekbarBrightness;

    @NonNull
    public final AppCompatSeekBar seekbarVideo;

    @NonNull
    public final BoxedVertical seekbarVolume;

    /**
     * A TextureView shows content such as video frames as an ordinary view, so it can sit under
     * the other controls. Its surface is not set up here.
     */
    @NonNull
    public final TextureView textureview;

    @NonNull
    public final TextView txtBrightness;

    @NonNull
    public final TextView txtVolumn;

    @NonNull
    public final ImageView videoThumb;

    public VideoPreviewBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView btnPlayPause,
            @NonNull AppCompatImageView btnPlayoutline,
            @NonNull TextView currentTime,
            @NonNull TextView duration,
            @NonNull GestureFrameLayout gestureFrame,
            @NonNull RelativeLayout lyBottom,
            @NonNull LinearLayout lyBrightness,
            @NonNull LinearLayout lyBrightnessControl,
            @NonNull LinearLayout lyForword,
            @NonNull LinearLayout lyReply,
            @NonNull LinearLayout lyVolume,
            @NonNull LinearLayout lyVolumeControl,
            @NonNull BoxedVertical seekbarBrightness,
            @NonNull AppCompatSeekBar seekbarVideo,
            @NonNull BoxedVertical seekbarVolume,
            @NonNull TextureView textureview,
            @NonNull TextView txtBrightness,
            @NonNull TextView txtVolumn,
            @NonNull ImageView videoThumb
    ) {
        this.root = root;
        this.btnPlayPause = btnPlayPause;
        this.btnPlayoutline = btnPlayoutline;
        this.currentTime = currentTime;
        this.duration = duration;
        this.gestureFrame = gestureFrame;
        this.lyBottom = lyBottom;
        this.lyBrightness = lyBrightness;
        this.lyBrightnessControl = lyBrightnessControl;
        this.lyForword = lyForword;
        this.lyReply = lyReply;
        this.lyVolume = lyVolume;
        this.lyVolumeControl = lyVolumeControl;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarVideo = seekbarVideo;
        this.seekbarVolume = seekbarVolume;
        this.textureview = textureview;
        this.txtBrightness = txtBrightness;
        this.txtVolumn = txtVolumn;
        this.videoThumb = videoThumb;
    }
}
