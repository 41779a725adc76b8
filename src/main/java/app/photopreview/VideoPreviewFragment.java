/*
 * Shows one video in a pager page, with seeking, a play/pause control, and edge swipes for
 * brightness and volume. onCreateView binds the views, reads preferences and registers the
 * fragment as TextureView and seek-bar listener. The first play creates an ExoPlayer that draws
 * into the TextureView. Its STATE_READY callback then starts playback and a one-second timer that
 * keeps the seek bar and time label current. The flags prepared, preparing, ready and isPlaying,
 * plus savedPosition, carry state between the player callbacks, the lifecycle methods and the
 * touch handlers.
 */
package app.photopreview;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.Preview.ActivityMediaPreview;
import com.Vollizen_EditTool.R;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;

import app.ui.binding.VideoPreviewBinding;

import java.io.File;
import java.util.Collections;

import n3.FilePathModel;

import ads.Dispatcher;

import app.model.MediaItem;
import util.ViewFinder;

/**
 * Acts as its own SurfaceTextureListener and OnSeekBarChangeListener, so onCreateView and
 * setControlsVisible attach and detach "this" directly.
 */
public class VideoPreviewFragment extends BaseMediaFragment implements TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener {
    public int screenWidth;
    public int screenHeight;
    public AudioManager audioManager;
    public Handler hideHandler;
    public VideoPreviewBinding binding;
    public MediaItem media;
    public SimpleExoPlayer player;
    public boolean isPlaying = false;
    /**
     * Starts at 1x1 so the aspect-ratio division in updateVideoLayout never divides by zero before
     * the player reports a real size; until then the texture is laid out square.
     */
    public Point videoSize = new Point(1, 1);
    public LinearLayout overlayLayout;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean looping = false;
    public boolean autoPlay = false;
    public boolean tapToChange = false;
    public boolean gestureAllowed = true;
    public boolean prepared = false;
    public boolean preparing = false;
    public boolean trackingTouch = false;
    public boolean ready = false;
    public boolean viewCreated = false;
    public boolean controlsShown = false;
    /**
     * Held in milliseconds, unlike the second-based fields below; it is applied and cleared in the
     * STATE_READY handler.
     */
    public long savedPosition = 0;
    /**
     * Stays 0 until the first STATE_READY, which uses that 0 to run the one-time duration and
     * timer setup.
     */
    public int durationSeconds = 0;
    public int currentSeconds = 0;
    public int pendingSeekSeconds = 0;
    public boolean inView = false;
    /**
     * Static, so every instance of this fragment shares one value; onCreateView and
     * setControlsVisible write it and updateControlsMargin reads it.
     */
    public static boolean fullScreen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // attachToRoot is false because the fragment framework attaches the returned view; the
        // root is later cast to RelativeLayout, so the layout's root must be one.
        View view = inflater.inflate(R.layout.fragment_video_preview, container, false);
        // Look up every bound view; the first missing one is reported after this block
        int missingId;
        // Any "break bindViews" jumps past the block to the throw at the end, and missingId then
        // still holds the ID of the view that was not found.
        bindViews:
        {
            missingId = R.id.btn_play_pause;
            ImageView btnPlayPause = (ImageView) ViewFinder.findView(view, R.id.btn_play_pause);
            if (btnPlayPause == null) {
                break bindViews;
            }
            missingId = R.id.btn_playoutline;
            AppCompatImageView btnPlayoutline = (AppCompatImageView) ViewFinder.findView(view, R.id.btn_playoutline);
            if (btnPlayoutline == null) {
                break bindViews;
            }
            missingId = R.id.current_time;
            TextView currentTime = (TextView) ViewFinder.findView(view, R.id.current_time);
            if (currentTime == null) {
                break bindViews;
            }
            missingId = R.id.duration;
            TextView duration = (TextView) ViewFinder.findView(view, R.id.duration);
            if (duration == null) {
                break bindViews;
            }
            missingId = R.id.gesture_frame;
            GestureFrameLayout gestureFrame = (GestureFrameLayout) ViewFinder.findView(view, R.id.gesture_frame);
            if (gestureFrame == null) {
                break bindViews;
            }
            missingId = R.id.ly_bottom;
            RelativeLayout lyBottom = (RelativeLayout) ViewFinder.findView(view, R.id.ly_bottom);
            if (lyBottom == null) {
                break bindViews;
            }
            missingId = R.id.ly_brightness;
            LinearLayout lyBrightness = (LinearLayout) ViewFinder.findView(view, R.id.ly_brightness);
            if (lyBrightness == null) {
                break bindViews;
            }
            missingId = R.id.ly_brightness_control;
            LinearLayout lyBrightnessControl = (LinearLayout) ViewFinder.findView(view, R.id.ly_brightness_control);
            if (lyBrightnessControl == null) {
                break bindViews;
            }
            missingId = R.id.ly_forword;
            LinearLayout lyForword = (LinearLayout) ViewFinder.findView(view, R.id.ly_forword);
            if (lyForword == null) {
                break bindViews;
            }
            missingId = R.id.ly_reply;
            LinearLayout lyReply = (LinearLayout) ViewFinder.findView(view, R.id.ly_reply);
            if (lyReply == null) {
                break bindViews;
            }
            missingId = R.id.ly_volume;
            LinearLayout lyVolume = (LinearLayout) ViewFinder.findView(view, R.id.ly_volume);
            if (lyVolume == null) {
                break bindViews;
            }
            missingId = R.id.ly_volume_control;
            LinearLayout lyVolumeControl = (LinearLayout) ViewFinder.findView(view, R.id.ly_volume_control);
            if (lyVolumeControl == null) {
                break bindViews;
            }
            missingId = R.id.seekbar_brightness;
            BoxedVertical seekbarBrightness = (BoxedVertical) ViewFinder.findView(view, R.id.seekbar_brightness);
            if (seekbarBrightness == null) {
                break bindViews;
            }
            missingId = R.id.seekbar_video;
            AppCompatSeekBar seekbarVideo = (AppCompatSeekBar) ViewFinder.findView(view, R.id.seekbar_video);
            if (seekbarVideo == null) {
                break bindViews;
            }
            missingId = R.id.seekbar_volume;
            BoxedVertical seekbarVolume = (BoxedVertical) ViewFinder.findView(view, R.id.seekbar_volume);
            if (seekbarVolume == null) {
                break bindViews;
            }
            missingId = R.id.textureview;
            TextureView textureview = (TextureView) ViewFinder.findView(view, R.id.textureview);
            if (textureview == null) {
                break bindViews;
            }
            missingId = R.id.txt_brightness;
            TextView txtBrightness = (TextView) ViewFinder.findView(view, R.id.txt_brightness);
            if (txtBrightness == null) {
                break bindViews;
            }
            missingId = R.id.txt_volumn;
            TextView txtVolumn = (TextView) ViewFinder.findView(view, R.id.txt_volumn);
            if (txtVolumn == null) {
                break bindViews;
            }
            missingId = R.id.video_thumb;
            ImageView videoThumb = (ImageView) ViewFinder.findView(view, R.id.video_thumb);
            if (videoThumb == null) {
                break bindViews;
            }
            binding = new VideoPreviewBinding((RelativeLayout) view, btnPlayPause, btnPlayoutline, currentTime,
                    duration, gestureFrame, lyBottom, lyBrightness, lyBrightnessControl, lyForword, lyReply,
                    lyVolume, lyVolumeControl, seekbarBrightness, seekbarVideo, seekbarVolume, textureview,
                    txtBrightness, txtVolumn, videoThumb);

            // When "initialize_fragment" is false, only the binding is built: no listeners, player
            // setup or preferences, and viewCreated stays false.
            if (getArguments() == null || getArguments().getBoolean("initialize_fragment", true)) {
                media = (MediaItem) getArguments().getSerializable("media");

                binding.gestureFrame.getController().getSettings().setDoubleTapEnabled(false);
                // One listener class serves three controls, told apart by the integer passed with
                // each one.
                binding.videoThumb.setOnClickListener(new VideoControlClickListener(this, 0));
                binding.btnPlayoutline.setOnClickListener(new VideoControlClickListener(this, 1));
                binding.btnPlayPause.setOnClickListener(new VideoControlClickListener(this, 2));
                binding.seekbarVideo.setOnSeekBarChangeListener(this);
                binding.seekbarVideo.setOnClickListener(null);
                // Each touch area gets its own GestureDetector, so brightness, volume and general
                // gestures are recognised separately.
                GestureDetector detector1 = new GestureDetector(getContext(), new ControlGestureListener(this));
                binding.gestureFrame.setOnTouchListener(new GestureTouchListener(detector1, 1));
                GestureDetector detector2 = new GestureDetector(getContext(), new BrightnessGestureListener(this));
                binding.lyBrightnessControl.setOnTouchListener(new GestureTouchListener(detector2, 2));
                GestureDetector detector3 = new GestureDetector(getContext(), new VolumeGestureListener(this));
                binding.lyVolumeControl.setOnTouchListener(new GestureTouchListener(detector3, 0));
                // The FilePathModel signature becomes part of Glide's cache key, so cached
                // thumbnails are told apart by media path.
                RequestBuilder thumbnailRequest = Glide.with(getContext())
                        .load(media.path)
                        .signature(new FilePathModel(media.path));
                thumbnailRequest.into(binding.videoThumb);

                // Reads the current fullscreen system-UI flag so that the shared fullScreen value
                // matches the window before updateControlsMargin uses it below.
                if (getActivity() != null)
                    fullScreen = (getActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
                loadPreferences();
                // Must run before updateGestureAreaWidth and updateVideoLayout, which both divide
                // by the screen sizes stored here.
                updateScreenMetrics();
                updateControlsMargin();
                updateGestureAreaWidth();

                // Gates autoplay in setMenuVisibility and the UI reset in releasePlayer; the binding already
                // exists at this point.
                viewCreated = true;
                updateVideoLayout();
                MediaUtils.runAsync(new Dispatcher(this));

                // Created here so it belongs to the main thread's looper; showOverlay posts its
                // fade-out on it.
                hideHandler = new Handler();
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                // Converts the music-stream index to a percent, for example index 7 of max 15
                // gives 7/15 = 0.467, which rounds to 47.
                int currentVolumePercent = Math.round((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100);
                binding.seekbarVolume.setValue(currentVolumePercent);
                binding.txtVolumn.setText(currentVolumePercent + "%");
                try {
                    // The system brightness setting runs 0 to 255, so the bar uses the same range,
                    // for example 128 shows as round(50.2) = 50%.
                    binding.seekbarBrightness.setMax(255);
                    int brightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    binding.seekbarBrightness.setValue(brightness);
                    binding.txtBrightness.setText(Math.round(brightness / 255F * 100) + "%");
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                // Registered last, so an immediate onSurfaceTextureAvailable already sees loaded
                // preferences and a set inView state.
                binding.textureview.setSurfaceTextureListener(this);
            }

            return binding.root;
        }
        // getResourceName returns the full "package:type/entry" form used in the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // During a rotation or other configuration change the player is left alive; otherwise
            // it is released along with its position and UI.
            if (!requireActivity().isChangingConfigurations()) {
                releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here also stores savedPosition and clears the keep-screen-on flag.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are re-read on every resume so that changes made elsewhere take effect
        // without recreating the fragment.
        loadPreferences();
        updateControlsMargin();
        if (gestureAllowed) {
            binding.lyBrightnessControl.setVisibility(View.VISIBLE);
            binding.lyVolumeControl.setVisibility(View.VISIBLE);
        } else {
            binding.lyBrightnessControl.setVisibility(View.GONE);
            binding.lyVolumeControl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Pauses only on a visible-to-hidden change, so repeated "false" calls on an off-screen
        // page do nothing.
        if (inView && !visible) {
            pausePlayer();
        }
        this.inView = visible;
        // viewCreated guards against starting before onCreateView has bound the views that
        // startPlayer uses.
        if (viewCreated && inView && autoPlay) {
            startPlayer();
        }
    }

    @Override
    public void setControlsVisible(boolean visible) {
        // A true argument hides the bottom bar: alpha goes to 0, the seek listener is detached and
        // the play button stops taking clicks. A false argument reverses this. The view stays laid
        // out in both cases, so with the listener detached a drag on the hidden bar moves it
        // without seeking.
        fullScreen = visible;
        float start;
        if (visible) {
            start = 0;
            binding.seekbarVideo.setOnSeekBarChangeListener(null);
        } else {
            start = 1;
            binding.lyBottom.setVisibility(View.VISIBLE);
            binding.seekbarVideo.setOnSeekBarChangeListener(this);
        }
        binding.btnPlayPause.setClickable(!visible);

        binding.lyBottom
                .animate()
                .alpha(start)
                .start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen metrics are refreshed first because the layout, margin and gesture-width updates
        // that follow all read them.
        updateScreenMetrics();
        updateVideoLayout();
        updateControlsMargin();
        updateGestureAreaWidth();
        // The gesture controller's state is reset only after the new layout pass, so zoom and pan
        // bounds use the new sizes.
        binding.gestureFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before doing anything else so it runs once per configuration change, not
                // on every later layout.
                binding.gestureFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.gestureFrame.getController().resetState();
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Only drags by the user act here; the programmatic setProgress calls from the timer and
        // seekTo arrive with b false and are ignored.
        if (b) {
            if (player != null) {
                if (ready) {
                    pendingSeekSeconds = progress;
                }
                seekTo(progress);
            }
            // With no player yet, the position is stored in milliseconds (progress 42 gives 42000)
            // and playback is started; the first STATE_READY seeks there.
            if (player == null) {
                savedPosition = progress * 1000L;
                startPlayer();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (player == null) {
            return;
        }
        // Playback is held without clearing isPlaying, so onStopTrackingTouch can tell whether to
        // resume. trackingTouch keeps the timer from overwriting the thumb during the drag.
        player.setPlayWhenReady(false);
        trackingTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player == null) {
            return;
        }
        // When playback was paused before the drag, releasing the thumb starts it anyway through
        // startPlayer.
        if (isPlaying) {
            player.setPlayWhenReady(true);
        } else {
            startPlayer();
        }
        trackingTouch = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {
        // startPlayer may create the player here; the surface is then attached, because
        // initializePlayer attaches one only if a texture already exists.
        if (autoPlay && inView) {
            startPlayer();
        }
        if (player != null) {
            Surface s = new Surface(binding.textureview.getSurfaceTexture());
            player.setVideoSurface(s);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets TextureView release the SurfaceTexture; a new one comes with the next
        // onSurfaceTextureAvailable.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int i, int i1) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Keys and defaults: all off except gestures, which default to allowed.
     */
    public void loadPreferences() {
        looping = AppPrefs.getBooleanPref(getContext(), "LoopingVideo", false);
        autoPlay = AppPrefs.getBooleanPref(getContext(), "PlayVideoAuto", false);
        tapToChange = AppPrefs.getBooleanPref(getContext(), "tap_to_change", false);
        gestureAllowed = AppPrefs.getBooleanPref(getContext(), "AllowVideoGesture", true);
    }

    public void updateScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public void updateControlsMargin() {
        DisplayMetrics realMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        DisplayMetrics defaultMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(defaultMetrics);
        // The navigation bar is taken as showing when the real display is larger than the app
        // area, for example a real 1080x2400 against an app area of 1080x2256. When it is not
        // showing the method returns early and the bottom bar's visibility is left unchanged.
        boolean showingNav = realMetrics.widthPixels - defaultMetrics.widthPixels > 0 || realMetrics
                .heightPixels - defaultMetrics.heightPixels > 0;
        if (!showingNav) {
            return;
        }

        int bm = 0;
        int sm = 0;

        // In landscape the bar's height is added as left and right margins; in portrait it becomes
        // the bottom margin.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sm = getNavigationBarHeight();
        } else {
            bm += getNavigationBarHeight();
        }

        try {
            ((RelativeLayout.LayoutParams) binding.lyBottom
                    .getLayoutParams()).setMargins(sm, 0, sm, bm);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!fullScreen) {
            binding.lyBottom.setVisibility(View.VISIBLE);
        } else {
            binding.lyBottom.setVisibility(View.GONE);
        }
    }

    // region Views & Gestures
    public void updateVideoLayout() {
        if (getActivity() == null) {
            return;
        }
        if (binding != null) {
            // Fits the video inside the screen while keeping its ratio. A 1920x1080 video on a
            // 1080x2340 screen has 1.778 > 0.462, giving 1080x607. A 1080x1920 video on a
            // 2340x1080 screen has 0.5625 < 2.17, giving 607x1080.
            float videoRatio = videoSize.x / (float) videoSize.y;
            float screenRatio = screenWidth / (float) screenHeight;
            if (videoRatio > screenRatio) {
                binding.textureview.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth / videoRatio)));
            } else {
                binding.textureview.setLayoutParams(new FrameLayout.LayoutParams((int) (screenHeight * videoRatio), screenHeight));
            }
        }
    }
    // endregion

    // region Playback
    public final boolean isAtEnd() {
        // Requires a non-null player; callers check for one first.
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // The position-not-zero test keeps a fresh player, whose position and duration can both be
        // 0, from counting as ended.
        return (position != 0 && position >= duration);
    }

    public final void releasePlayer() {
        // Pausing first stores savedPosition and clears keep-screen-on while the player still
        // exists.
        pausePlayer();
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (viewCreated) {
            binding.currentTime.setText(MediaUtils.formatDuration(0));
            binding.seekbarVideo.setProgress(0);
            // Clears every pending callback on uiHandler, which stops the repeating progress
            // timer.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    public void pausePlayer() {
        if (player == null) {
            return;
        }
        isPlaying = false;
        // At the end the player has already stopped, so playWhenReady is left as it is.
        if (!isAtEnd()) {
            player.setPlayWhenReady(false);
        }
        binding.btnPlayPause.setImageResource(R.drawable.img_play);

        // Allow screen to turn off when paused
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Stored so that a later start or a new player can resume from here.
        savedPosition = player.getCurrentPosition();
    }

    public void startPlayer() {
        // On the first call this only builds the player; the actual start comes from the
        // STATE_READY handler, which calls this method again.
        if (player == null) {
            initializePlayer();
        } else {
            // The thumbnail covers the texture until the first real start, when it is hidden.
            if (binding.videoThumb.getVisibility() == View.VISIBLE) {
                binding.videoThumb.setVisibility(View.GONE);
                initializePlayer();
            }
            // A finished video restarts from 0. The pause icon is skipped only when it ended while
            // looping.
            boolean atEnd = isAtEnd();
            if (atEnd) {
                seekTo(0);
            }
            if (!atEnd || !looping) {
                binding.btnPlayPause.setImageResource(R.drawable.img_pause);
            }
            // Swaps the large outline play button for the small play/pause button the first time
            // playback starts.
            if (!controlsShown) {
                binding.btnPlayoutline.setVisibility(View.GONE);
                binding.btnPlayPause.setVisibility(View.VISIBLE);
            }
            controlsShown = true;
            // isPlaying stays false until the player is prepared, so the STATE_READY handler still
            // sees "not playing" and performs its start.
            if (prepared) {
                isPlaying = true;
            }
            player.setPlayWhenReady(true);

            // Don't allow screen to turn off while playing
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void initializePlayer() {
        // Guards against a second player, since startPlayer and seek handlers can call this more
        // than once.
        if (getActivity() == null || player != null) {
            return;
        }
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext());
        player = builder.build();

        // CLOSEST_SYNC snaps seeks to the nearest sync frame.
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC);

        // REPEAT_MODE_ONE makes ExoPlayer loop the single item itself; the loop shows up as an
        // auto-transition discontinuity.
        if (looping) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }

        Uri videoURI = media.path.startsWith("content://") ? Uri.parse(media.path) : Uri.fromFile(new File(media.path));

        // Marks a prepare in progress; the next STATE_READY uses it to restore savedPosition and
        // start playback once.
        preparing = true;
        com.google.android.exoplayer2.MediaItem.Builder mediaItemBuilder = new com.google.android.exoplayer2.MediaItem.Builder();
        mediaItemBuilder.setUri(videoURI);
        com.google.android.exoplayer2.MediaItem mediaItem = mediaItemBuilder.build();

        player.setMediaItems(Collections.singletonList(mediaItem), true);

        // Prepare the player
        player.prepare();

        if (binding.textureview.getSurfaceTexture() != null) {
            Surface s = new Surface(binding.textureview.getSurfaceTexture());
            player.setVideoSurface(s);
        }
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                VideoPreviewFragment.this.videoSize.x = videoSize.width;
                // Dividing the height by the pixel ratio gives the right display ratio, for
                // example 720x576 with ratio 1.422 gives 720x405, or 1.778.
                VideoPreviewFragment.this.videoSize.y = (int) (videoSize.height / videoSize.pixelWidthHeightRatio);
                updateVideoLayout();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    if (durationSeconds == 0) {
                        // The cast applies before the division, so milliseconds become an int
                        // first, for example 95400 gives 95 seconds. This block runs only while
                        // durationSeconds is still 0.
                        durationSeconds = (int) player.getDuration() / 1000;
                        startProgressTimer();
                        seekTo(currentSeconds);
                        if (inView && autoPlay) {
                            startPlayer();
                        }
                    }
                    // Applies a seek recorded from the seek bar only before the first ready state.
                    if (pendingSeekSeconds != 0 && !ready) {
                        seekTo(pendingSeekSeconds);
                        pendingSeekSeconds = 0;
                    }
                    prepared = true;
                    // Runs once per prepare because preparing is cleared below; later READY states
                    // after seeks or buffering do not restart playback.
                    if (preparing && !isPlaying) {
                        if (savedPosition != 0) {
                            player.seekTo(player.getCurrentWindowIndex(), savedPosition);
                            savedPosition = 0;
                        }
                        startPlayer();
                    }
                    ready = true;
                    preparing = false;
                } else if (state == Player.STATE_ENDED) {
                    // isAdded guards the UI updates in case the callback arrives after the
                    // fragment is detached.
                    if (isAdded() && player != null) {
                        currentSeconds = (int) player.getDuration() / 1000;
                        if (looping) {
                            startPlayer();
                        } else {
                            // Pins the bar and label to the full length so they do not stay at the
                            // last one-second timer tick.
                            binding.seekbarVideo.setProgress(binding.seekbarVideo.getMax());
                            binding.currentTime.setText(MediaUtils.formatDuration(durationSeconds));
                            pausePlayer();
                        }
                    }
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                    Player.PositionInfo newPosition, int reason) {
                // Fired when repeat mode wraps to the start, so the bar and label return to 0
                // before the next timer tick.
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    binding.seekbarVideo.setProgress(0);
                    binding.currentTime.setText(MediaUtils.formatDuration(0));
                }
            }
        };
        player.addListener(listener);
    }

    public final void startProgressTimer() {
        // The seek bar works in whole seconds, matching durationSeconds and the progress values
        // used in seekTo.
        binding.seekbarVideo.setMax(durationSeconds);
        binding.duration.setText(MediaUtils.formatDuration(durationSeconds));
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable re-posts itself every 1000 ms until releasePlayer clears
                    // uiHandler; it skips updates while dragging or paused. For example, a
                    // position of 61700 ms shows 61.
                    if (player != null && !trackingTouch && isPlaying) {
                        currentSeconds = (int) (player.getCurrentPosition() / 1000);
                        VideoPreviewFragment.this.binding.seekbarVideo.setProgress(currentSeconds);
                        VideoPreviewFragment.this.binding.currentTime.setText(MediaUtils.formatDuration(currentSeconds));
                    }
                    uiHandler.postDelayed(this, 1000);
                }
            });
        }
    }

    public final void togglePlayback() {
        // Guards calls that arrive from listeners after the fragment has left its activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (isPlaying) {
            pausePlayer();
        } else {
            startPlayer();
        }
    }

    public void seekRelative(boolean forward) {
        // With no player the skip is dropped and playback just starts.
        if (player == null) {
            startPlayer();
            return;
        }
        long currentTime = player.getCurrentPosition();
        long newTime = forward ?
                currentTime + 10000 :
                currentTime - 10000;
        // Steps 10 s and rounds to whole seconds, clamped to the duration. 125400 ms forward gives
        // 135, or 130 for a 130 s video; 4000 ms back gives -6, which becomes 0.
        long checkTime = (int) (Math.round(newTime / 1000F));
        checkTime = Math.min((int) player.getDuration() / 1000, checkTime);
        checkTime = Math.max(checkTime, 0);
        seekTo((int) checkTime);
        // A skip while paused also resumes playback.
        if (!isPlaying) {
            togglePlayback();
        }
    }

    public final void seekTo(int seconds) {
        if (player != null) {
            // The bar and label update at once, not on the next timer tick.
            player.seekTo(player.getCurrentWindowIndex(), seconds * 1000L);
            binding.seekbarVideo.setProgress(seconds);
            binding.currentTime.setText(MediaUtils.formatDuration(seconds));
            // While paused, the new spot is kept so that the next start resumes from it.
            if (!isPlaying) {
                savedPosition = player.getCurrentPosition();
            }
        }
    }

    public final void toggleFullScreen() {
        // Assumes the host is ActivityMediaPreview; any other host throws ClassCastException here.
        ActivityMediaPreview activity = (ActivityMediaPreview) getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The fullscreen flag lives as a static on the activity, shared with the activity's own
        // fullscreen methods.
        ActivityMediaPreview.isFullScreen = !ActivityMediaPreview.isFullScreen;
        activity.applyFullScreenMode();
        activity.updateFullScreenViews();
    }
    // endregion

    // region Brightness & Volume
    public void updateGestureAreaWidth() {
        // Each edge strip is one seventh of the screen width (1080 px gives 154), matching the
        // edge zones in getTouchZone.
        binding.lyBrightnessControl.getLayoutParams().width = screenWidth / 7;
        binding.lyVolumeControl.getLayoutParams().width = screenWidth / 7;
    }

    /**
     * Returns 0 for the left edge strip, 1 for the right one and 2 for anywhere else. With
     * includeVerticalBounds, the top and bottom thirds also give 2; on a 2340 px screen that means
     * y < 780 or y > 1560. Raw screen coordinates are used to match the metrics from
     * updateScreenMetrics.
     */
    public int getTouchZone(MotionEvent e, boolean includeVerticalBounds) {
        if (includeVerticalBounds) {
            float topZoneHeight = screenHeight / 3;
            if (e.getRawY() < topZoneHeight || e.getRawY() > screenHeight - topZoneHeight) {
                return 2;
            }
        }
        if (e.getRawX() <= screenWidth / 7) {
            return 0;
        } else if (e.getRawX() >= screenWidth - (screenWidth / 7)) {
            return 1;
        }
        return 2;
    }

    public void adjustVolume(boolean increase) {
        int currentVolumePercent = binding.seekbarVolume.getValue();
        // Steps of 3% clamped to 0–100 are mapped onto the stream's index range, for example 47%
        // of max 15 gives 705/100 = 7. Flag 0 shows no system volume UI.
        currentVolumePercent = increase ? currentVolumePercent + 3 :
                currentVolumePercent - 3;
        int volumePercent = Math.min(Math.max(0, currentVolumePercent), 100);
        binding.seekbarVolume.setValue(volumePercent);
        binding.txtVolumn.setText(volumePercent + "%");
        int volumePercentCurrent = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volumePercent) / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumePercentCurrent, 0);
        showOverlay(binding.lyVolume);
    }

    @SuppressLint("SetTextI18n")
    public void adjustBrightness(boolean increase) {
        int currentBrightness = binding.seekbarBrightness.getValue();
        // Steps of 5 on the 0–255 scale, for example 200 gives 0.784. Only this window's
        // brightness changes; the system setting is not written.
        currentBrightness = increase ? currentBrightness + 5 :
                currentBrightness - 5;
        currentBrightness = Math.min((Math.max(0, currentBrightness)), 255);
        binding.seekbarBrightness.setValue(currentBrightness);
        binding.txtBrightness.setText(Math.round(currentBrightness / 255F * 100) + "%");
        try {
            WindowManager.LayoutParams WMLP = getActivity().getWindow().getAttributes();
            WMLP.screenBrightness = Math.min((Math.max(0, currentBrightness / 255F)), 1);
            getActivity().getWindow().setAttributes(WMLP);
            showOverlay(binding.lyBrightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showOverlay(LinearLayout layoutToShow) {
        // Any overlay still showing is hidden at once, so only one of brightness or volume is
        // visible at a time.
        if (overlayLayout != null) {
            overlayLayout.setAlpha(0);
        }
        overlayLayout = layoutToShow;
        overlayLayout.setAlpha(1);
        // Cancels the pending fade, so repeated adjustments keep the overlay up until 1 s after
        // the last one.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlayLayout
                        .animate()
                        .alpha(0)
                        .start();
            }
        }, 1000);
    }

    public int getNavigationBarHeight() {
        Resources resources = getContext().getResources();
        // getIdentifier returns 0 when the system dimension does not exist, which gives a height
        // of 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
    // endregion
}
