/*
 * Turns the resize screen layout into a binding whose final fields expose its button, size edits,
 * layouts and texts. inflate inflates the layout detached and checks each required view by id in a
 * fixed order. It returns a fully set binding or throws NullPointerException naming the first view
 * it could not find. The constructor can also take views found elsewhere and stores every one of
 * them except the progress bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Vollizen_EditTool.R;

import util.ViewFinder;

/**
 * Binding for the view_file_resize layout: start button, height and width edits, content and
 * progress layouts, and path, progress and size texts.
 */
public final class FileResizeBinding {
    /**
     * The inflated root, which inflate casts to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatButton startButton;

    /**
     * Only the view is held here; reading and parsing the entered height is left to callers.
     */
    @NonNull
    public final AppCompatEditText heightEdit;

    @NonNull
    public final AppCompatEditText widthEdit;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final LinearLayoutCompat progressLayout;

    @NonNull
    public final TextView filePathText;

    @NonNull
    public final TextView resizeProgressText;

    @NonNull
    public final TextView selectedSizeText;

    /**
     * progressBar is a required parameter but is not stored, so callers cannot reach it through
     * this binding.
     */
    public FileResizeBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatButton startButton,
            @NonNull AppCompatEditText heightEdit,
            @NonNull AppCompatEditText widthEdit,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull LinearLayoutCompat progressLayout,
            @NonNull ProgressBar progressBar,
            @NonNull TextView filePathText,
            @NonNull TextView resizeProgressText,
            @NonNull TextView selectedSizeText
    ) {
        this.rootLayout = rootLayout;
        this.startButton = startButton;
        this.heightEdit = heightEdit;
        this.widthEdit = widthEdit;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.filePathText = filePathText;
        this.resizeProgressText = resizeProgressText;
        this.selectedSizeText = selectedSizeText;
    }

    /**
     * Inflates the layout and checks each required view in order. It either returns a binding with
     * every field set or throws naming the first view it could not find.
     */
    @NonNull
    public static FileResizeBinding inflate(final LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and root layout_ attributes
        // are ignored.
        final View root = inflater.inflate(R.layout.view_file_resize, null, false);
        // Each check first records its id in missingViewId, so the shared throw below can report
        // it. Example: if edittext_width is absent, the start button and height edit are found,
        // missingViewId holds R.id.edittext_width, and that name ends up in the message. A missing
        // height edit is reported before any width problem.
        int missingViewId = R.id.button_start_resize;
        // Each lookup result is cast to its expected widget class; a view of another class under
        // the id throws ClassCastException here rather than producing the missing-view message.
        final AppCompatButton startButton = (AppCompatButton) ViewFinder.findView(root, R.id.button_start_resize);
        if (startButton != null) {
            missingViewId = R.id.edittext_height;
            final AppCompatEditText heightEdit = (AppCompatEditText) ViewFinder.findView(root, R.id.edittext_height);
            if (heightEdit != null) {
                missingViewId = R.id.edittext_width;
                final AppCompatEditText widthEdit = (AppCompatEditText) ViewFinder.findView(root, R.id.edittext_width);
                if (widthEdit != null) {
                    missingViewId = R.id.layout_containt;
                    // layout_containt and layout_progress are the same ids the compress binding
                    // looks up, so each layout must declare them under exactly these names.
                    final LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewFinder.findView(root, R.id.layout_containt);
                    if (contentLayout != null) {
                        missingViewId = R.id.layout_progress;
                        final LinearLayoutCompat progressLayout = (LinearLayoutCompat) ViewFinder.findView(root, R.id.layout_progress);
                        if (progressLayout != null) {
                            missingViewId = R.id.progressBar2;
                            // The progress bar is checked even though the binding drops it, so a
                            // layout missing it still cannot be inflated.
                            final ProgressBar progressBar = (ProgressBar) ViewFinder.findView(root, R.id.progressBar2);
                            if (progressBar != null) {
                                missingViewId = R.id.tv_file_path;
                                final TextView filePathText = (TextView) ViewFinder.findView(root, R.id.tv_file_path);
                                if (filePathText != null) {
                                    missingViewId = R.id.tv_resize_progress;
                                    final TextView resizeProgressText = (TextView) ViewFinder.findView(root, R.id.tv_resize_progress);
                                    if (resizeProgressText != null) {
                                        missingViewId = R.id.tv_selected_size;
                                        final TextView selectedSizeText = (TextView) ViewFinder.findView(root, R.id.tv_selected_size);
                                        // Last check of the chain: only past it is a binding
                                        // built, and every earlier failure skips the rest of the
                                        // nest and goes to the throw.
                                        if (selectedSizeText != null) {
                                            // All lookups succeeded. The root cast throws
                                            // ClassCastException if the layout root is not a
                                            // RelativeLayout.
                                            return new FileResizeBinding((RelativeLayout) root, startButton, heightEdit, widthEdit, contentLayout, progressLayout, progressBar, filePathText, resizeProgressText, selectedSizeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null branch falls through to here with missingViewId naming the view that failed.
        final String missingId = root.getResources().getResourceName(missingViewId);
        // The failure is a NullPointerException carrying the full resource name from
        // getResourceName in package:type/entry form, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
