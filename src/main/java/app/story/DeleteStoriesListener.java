/*
 * Deletes a batch of stories once the user confirms, then rebuilds the fragment's story list from
 * what remains. Each item is resolved to a media-store URI and passed to the fragment's delete
 * helper. Paths that delete successfully are collected in the fragment's shared deletedPaths
 * collection, which the filtering step reads and then clears.
 */
package app.story;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.stream.Collectors;

import app.photopreview.ItemSelectionPredicate;
import app.model.MediaItem;

public class DeleteStoriesListener implements DialogInterface.OnClickListener {

    public final SavedStoryFragment fragment;
    public final ArrayList stories;
    public DeleteStoriesListener(SavedStoryFragment fragment, ArrayList stories) {
        this.fragment = fragment;
        this.stories = stories;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tracking.ClickTracker.track();
        // A failed item is not added to deletedPaths, so it stays in the rebuilt list; each
        // failure shows its own toast.
        for (MediaItem item : (ArrayList<MediaItem>) stories) {
            Uri baseUri;
            if (item.video) {
                baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            Uri uri = app.gallery.MediaUtils.queryMediaUri(item.path, baseUri, fragment.getContext());
            if (SavedStoryFragment.deleteMediaFile(item.path, uri, fragment.getContext())) {
                fragment.deletedPaths.add(item.path);
            } else {
                Toast.makeText(fragment.getContext(), "Story delete failed! Try after.", Toast.LENGTH_SHORT).show();
            }
        }
        ArrayList<MediaItem> nstories = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            nstories = (ArrayList<MediaItem>) fragment.stories.stream().filter(new ItemSelectionPredicate(DeleteStoriesListener.this)).collect(Collectors.toList());
        } else {
            // Keeps every story whose path was not recorded as deleted: with paths a, b, c and
            // only b deleted, the new list is a, c.
            for (int i = 0; i < fragment.stories.size(); i++) {
                if (!fragment.deletedPaths.contains(fragment.stories.get(i).path)) {
                    nstories.add(fragment.stories.get(i));
                }
            }
        }
        // Cleared only after filtering, since the filter reads it, so the next batch delete starts
        // from an empty collection.
        fragment.deletedPaths.clear();
        fragment.stories = nstories;
        fragment.adapter.setItems(nstories);
        fragment.adapter.setSelectAll(0);
        fragment.updateEmptyView();
        Toast.makeText(fragment.getContext(), "Delete Done.", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
