/*
 * Opens a system chooser to send several video files at once. Each selected MediaItem's path
 * becomes a content URI from the app's FileProvider (authority is the package name plus
 * ".provider"), and all the URIs go into one multi-send intent. It runs as a BackgroundTask that
 * StatusFragment starts, and any failure to start the chooser is caught and shown as a toast.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;

import androidx.core.content.FileProvider;

import com.Vollizen_EditTool.R;

import app.gallery.MediaUtils;
import task.BackgroundTask;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class ShareSelectedAction implements BackgroundTask {

   public final StatusFragment fragment;
   /**
    * Raw list of MediaItem objects, cast one by one in execute.
    */
   public final ArrayList selectedItems;

    public ShareSelectedAction(StatusFragment statusFragment, ArrayList arrayList) {
        this.fragment = statusFragment;
        this.selectedItems = arrayList;
    }

    @Override
    public void execute() {
        // A null or empty selection still opens the chooser, with an empty stream list.
        ArrayList<Uri> arrayList = new ArrayList<>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (int i = 0; i < selectedItems.size(); i++) {
                arrayList.add(FileProvider.getUriForFile(fragment.getContext(),
                        fragment.getContext().getPackageName() + ".provider", new File(((MediaItem) selectedItems.get(i)).path)));
            }
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("video/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
        // Without this grant, receiving apps cannot open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.getActivity().startActivity(Intent.createChooser(intent, fragment.getActivity().getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            // A long URI list can overflow the binder buffer when the chooser starts, which
            // surfaces as a RuntimeException wrapping TransactionTooLargeException; that case
            // shows the limit message, and any other failure calls showToast with no text.
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(fragment.getActivity(), null);
            }
        }
    }


}
