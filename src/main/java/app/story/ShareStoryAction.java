/*
 * Shares one story, picked by its list position, through the system chooser. The path is resolved
 * to a content URI in the video or image collection and sent as a single stream with a matching
 * MIME type. Read access to that URI is granted to the receiving app.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;
import android.provider.MediaStore;

import com.Vollizen_EditTool.R;

import task.BackgroundTask;
import app.gallery.MediaUtils;

public class ShareStoryAction implements BackgroundTask {

    public final SavedStoryFragment fragment;
    public final int position;
    public ShareStoryAction(SavedStoryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    @Override
    public void execute() {
        Uri resultIntent;
        Uri baseUri;
        if (fragment.stories.get(position).video) {
            baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        resultIntent = MediaUtils.queryMediaUri(fragment.stories.get(position).path, baseUri, fragment.getContext());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, resultIntent);
        // The same video flag that chose the collection also sets the MIME type, so the URI and
        // the declared type agree.
        if (fragment.stories.get(position).video) {
            shareIntent.setType("video/*");
        } else {
            shareIntent.setType("image/*");
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.getActivity().startActivity(Intent.createChooser(shareIntent, fragment.getActivity().getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            // An oversized transaction shows the limit message; other runtime failures show a
            // toast with a null message.
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(fragment.getActivity(), null);
            }
        }
    }
}
