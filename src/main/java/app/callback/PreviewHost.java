/*
 * Implemented by the activity; fragments cast getActivity() to it.
 */
package app.callback;

/**
 * The activity that opens the preview of the shown tab's item at position.
 */
public interface PreviewHost {

    void showPreview(int position);
}
