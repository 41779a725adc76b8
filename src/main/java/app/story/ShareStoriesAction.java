/*
 * Opens the system share chooser for several stories at once. Each story path is looked up in the
 * video or image media-store collection to get a content URI. All URIs go into one multiple-send
 * intent, and a failure to start the chooser becomes a toast.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;
import android.provider.MediaStore;

import com.Vollizen_EditTool.R;

import task.BackgroundTask;
import app.gallery.MediaUtils;
import app.model.MediaItem;

import java.util.ArrayList;

public class ShareStoriesAction implements BackgroundTask {

    public final SavedStoryFragment fragment;
    public final ArrayList stories;
    public ShareStoriesAction(SavedStoryFragment fragment, ArrayList stories) {
        this.fragment = fragment;
        this.stories = stories;
    }
    @Override
    public void execute() {
        ArrayList<Uri> resultIntent = new ArrayList<>();
        // A null or empty list skips the lookup but still launches the chooser with an empty
        // stream list.
        if (stories != null && stories.size() > 0) {
            for (int i = 0; i < stories.size(); i++) {
                Uri baseUri;
                if (((MediaItem)stories.get(i)).video) {
                    baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                Uri isvalid = MediaUtils.queryMediaUri(((MediaItem)stories.get(i)).path, baseUri, fragment.getContext());
                resultIntent.add(isvalid);
            }
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard type covers mixed selections of images and videos.
        shareIntent.setType("*/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, resultIntent);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.getActivity().startActivity(Intent.createChooser(shareIntent, fragment.getActivity().getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            // Too many URIs can exceed the binder transaction limit; that case gets the specific
            // limit message, and any other runtime error gets a toast with a null message.
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(fragment.getActivity(), null);
            }
        }
    }
}
