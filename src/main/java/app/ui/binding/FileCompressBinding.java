/*
 * Turns the compression screen layout into a binding whose final fields give direct access to its
 * controls. inflate is the normal entry: it inflates the layout detached, looks up each required
 * view by id in one fixed order, and builds the binding only when all are present. Otherwise it
 * throws, naming the first absent id. The constructor can also be called with views found
 * elsewhere, and it keeps every one of them except the quality layout and the progress bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Vollizen_EditTool.R;

import util.ViewFinder;

/**
 * Binding for the view_file_compress layout: start button, content and progress layouts, quality
 * seek bar, and progress, path, quality and size texts.
 */
public final class FileCompressBinding {
    /**
     * The inflated root, which inflate casts to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Looked up first, so its absence is reported ahead of any other missing view.
     */
    @NonNull
    public final AppCompatButton startButton;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final LinearLayoutCompat progressLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView filePathText;

    @NonNull
    public final TextView qualityText;

    @NonNull
    public final TextView selectedSizeText;

    /**
     * qualityLayout and progressBar are required parameters but are not stored, so callers cannot
     * reach them through this binding.
     */
    public FileCompressBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton startButton,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull LinearLayoutCompat progressLayout,
            @NonNull LinearLayoutCompat qualityLayout,
            @NonNull ProgressBar progressBar,
            @NonNull SeekBar seekBar,
            @NonNull TextView progressText,
            @NonNull TextView filePathText,
            @NonNull TextView qualityText,
            @NonNull TextView selectedSizeText
    ) {
        this.rootLayout = rootLayout;
        this.startButton = startButton;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.seekBar = seekBar;
        this.progressText = progressText;
        this.filePathText = filePathText;
        this.qualityText = qualityText;
        this.selectedSizeText = selectedSizeText;
    }

    /**
     * Inflates the layout and checks each required view in a fixed order. The first view not found
     * aborts the whole call, so no partly filled binding is ever returned.
     */
    @NonNull
    public static FileCompressBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with attach off gives a detached root that the caller places itself.
        View root = inflater.inflate(R.layout.view_file_compress, null, false);
        // missingViewId is always set to the id about to be checked, so after any failed check it
        // names exactly that view. Example: if tv_quality is absent, every check through
        // tv_file_path passes, missingViewId was last set to R.id.tv_quality, and the message
        // names it. With two views missing, only the earlier one in this order is reported.
        int missingViewId = R.id.button_start_compression;
        // Each result is cast to the expected widget class; a view that exists under the id but
        // has another class throws ClassCastException here instead of producing the missing-view
        // message.
        AppCompatButton startButton = (AppCompatButton) ViewFinder.findView(root, R.id.button_start_compression);
        if (startButton != null) {
            missingViewId = R.id.layout_containt;
            // The same layout_containt and layout_progress ids are looked up by the resize
            // binding, so each layout must declare them under exactly these names.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewFinder.findView(root, R.id.layout_containt);
            if (contentLayout != null) {
                missingViewId = R.id.layout_progress;
                LinearLayoutCompat progressLayout = (LinearLayoutCompat) ViewFinder.findView(root, R.id.layout_progress);
                if (progressLayout != null) {
                    missingViewId = R.id.layout_quality;
                    LinearLayoutCompat qualityLayout = (LinearLayoutCompat) ViewFinder.findView(root, R.id.layout_quality);
                    if (qualityLayout != null) {
                        // The progress bar is checked like every other view even though the
                        // binding drops it, so a layout without it still fails inflation.
                        missingViewId = R.id.progressBar2;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(root, R.id.progressBar2);
                        if (progressBar != null) {
                            missingViewId = R.id.seekBar_quality;
                            SeekBar seekBar = (SeekBar) ViewFinder.findView(root, R.id.seekBar_quality);
                            if (seekBar != null) {
                                missingViewId = R.id.tv_compress_progresss;
                                TextView progressText = (TextView) ViewFinder.findView(root, R.id.tv_compress_progresss);
                                if (progressText != null) {
                                    missingViewId = R.id.tv_file_path;
                                    TextView filePathText = (TextView) ViewFinder.findView(root, R.id.tv_file_path);
                                    if (filePathText != null) {
                                        missingViewId = R.id.tv_quality;
                                        TextView qualityText = (TextView) ViewFinder.findView(root, R.id.tv_quality);
                                        if (qualityText != null) {
                                            missingViewId = R.id.tv_selected_size;
                                            TextView selectedSizeText = (TextView) ViewFinder.findView(root, R.id.tv_selected_size);
                                            // Last check of the chain: a binding is built only
                                            // past this point, and every earlier failure skips the
                                            // rest of the nest and goes straight to the throw.
                                            if (selectedSizeText != null) {
                                                // All views were found. The root cast throws
                                                // ClassCastException if the layout root is not a
                                                // RelativeLayout.
                                                return new FileCompressBinding((RelativeLayout) root, startButton, contentLayout, progressLayout, qualityLayout, progressBar, seekBar, progressText, filePathText, qualityText, selectedSizeText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingViewId then holds that lookup's id.
        String missingId = root.getResources().getResourceName(missingViewId);
        // A missing view surfaces as a NullPointerException whose message carries the full
        // resource name in the package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
