/*
 * Shares one story: the item at position in the fragment's current stories list becomes a content
 * URI from the app's FileProvider authority. It is sent in an ACTION_SEND image intent with read
 * access granted and shown through a chooser, and a failed launch ends in a toast.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;

import androidx.core.content.FileProvider;

import com.Vollizen_EditTool.R;

import task.BackgroundTask;

import app.gallery.MediaUtils;

import java.io.File;

public class ShareSingleAction implements BackgroundTask {

    public final StoryListFragment fragment;
    public final int position;

    public ShareSingleAction(StoryListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void execute() {
        // position is read against fragment.stories when this runs, so it must still be in range;
        // a finished reload replaces that list.
        Uri mediaUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", new File(fragment.stories.get(position).path));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.getActivity().startActivity(Intent.createChooser(shareIntent, fragment.getActivity().getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(fragment.getActivity(), null);
            }
        }
    }
}
