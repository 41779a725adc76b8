/*
 * Deletes the single story at a fixed list position once the user confirms, choosing the video or
 * image media-store collection by the item's video flag.
 */
package app.story;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.gallery.MediaUtils;

public class DeleteStoryListener implements DialogInterface.OnClickListener {

    public final SavedStoryFragment fragment;
    public final int position;
    public DeleteStoryListener(SavedStoryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tracking.ClickTracker.track();
        Uri baseUri;
        if (fragment.stories.get(position).video) {
            baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        Uri uri = MediaUtils.queryMediaUri(fragment.stories.get(position).path, baseUri, fragment.getContext());
        // The list entry is removed only after the file delete succeeds, so a failure leaves the
        // list and adapter unchanged.
        if (fragment.deleteMediaFile(fragment.stories.get(position).path, uri, fragment.getContext())) {
            fragment.stories.remove(position);
            // Runs after removal so the empty view reflects the shortened list; the adapter is
            // then told to redraw.
            fragment.updateEmptyView();
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getContext(), "Story delete failed! Try after.", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
