/*
 * Shares several media files in one step. Each item's path becomes a content URI from the app's
 * FileProvider authority, the package name plus .provider, and all of them go into one
 * ACTION_SEND_MULTIPLE image intent with read access, shown through a chooser. A failed launch
 * ends in a toast.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;

import androidx.core.content.FileProvider;

import com.Vollizen_EditTool.R;

import task.BackgroundTask;

import app.gallery.MediaUtils;

import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class ShareMultipleAction implements BackgroundTask {

    public final StoryListFragment fragment;
    public final ArrayList<MediaItem> stories;

    public ShareMultipleAction(StoryListFragment fragment, ArrayList<MediaItem> stories) {
        this.fragment = fragment;
        this.stories = stories;
    }

    @Override
    public void execute() {
        Intent shareIntent = null;
        ArrayList<Uri> files = new ArrayList<>();
        if (stories != null && stories.size() > 0) {
            for (int i = 0; i < stories.size(); i++) {
                // getUriForFile sits outside the try, so a path the provider does not map throws
                // out of execute.
                Uri mediaUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", new File(stories.get(i).path));
                files.add(mediaUri);
            }
        }

        // A null or empty list still gets here and opens a chooser with an empty stream list.
        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.getActivity().startActivity(Intent.createChooser(shareIntent, fragment.getActivity().getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            // Too many URIs can overflow the binder transaction buffer, which arrives wrapped as
            // TransactionTooLargeException; any other failure gets a toast with no message.
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(fragment.getActivity(), null);
            }
        }
    }
}
