/*
 * Shares one status video through the system share chooser when run as a background task. execute
 * turns the item's file path into a content URI from the app's FileProvider, sends it with
 * ACTION_SEND and a read grant, and starts the chooser from the fragment's activity. If starting
 * fails, a toast is shown and the error does not propagate.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;

import androidx.core.content.FileProvider;

import com.Vollizen_EditTool.R;

import app.gallery.MediaUtils;
import task.BackgroundTask;

import java.io.File;

public class ShareVideoStatusAction implements BackgroundTask {

    public final StatusFragment fragment;
    public final int position;

    /**
     * The fragment must still be attached when execute runs, since its context and activity are
     * dereferenced there with no null check.
     */
    public ShareVideoStatusAction(StatusFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void execute() {
        // position indexes statusItems as it is when run executes, so a reload in between can
        // point it at another item.
        Uri uri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", new File(fragment.statusItems.get(position).path));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        // Without this grant the receiving app could not open the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.getActivity().startActivity(Intent.createChooser(intent, fragment.getActivity().getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            // An oversized Binder transaction arrives as a RuntimeException caused by
            // TransactionTooLargeException. That case gets the limit message.
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(fragment.getActivity(), null);
            }
        }
    }


}
