/*
 * Confirm handler of a delete dialog that removes the selected media of the shared home list. At
 * API level R and later it gathers a content URI for each selected item and hands them to a system
 * delete request. The result of that request returns to the album activity with request code 228.
 * Below R it deletes each selected, non-title item whose file exists, sets two app flags and calls
 * the activity's onResume again. On both paths the action bar is hidden and the dialog is
 * dismissed.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import tracking.ClickTracker;
import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.Vollizen_EditTool.Activity_Single_AlbumData;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class DeleteMediaListener implements DialogInterface.OnClickListener
{
    public final Activity_Single_AlbumData album;
    
    public DeleteMediaListener(Activity_Single_AlbumData album)
    {
        this.album = album;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ClickTracker.track();
        
        // Hidden before either path runs, so the bar stays hidden even if the delete request fails
        // to start.
        this.album.binding.actionLayout.setVisibility(View.GONE);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            Activity_Single_AlbumData activity = this.album;
            ArrayList<MediaItem> list = ActivityHomeAlbum.mediaList;
            
            Objects.requireNonNull(activity);
            
            ArrayList<Uri> urisByIds = new ArrayList<>();
            
            // Items come from the activity's own selection filter over the shared list. Items for
            // which no URI is found are left out of the request rather than failing it.
            for (MediaItem item : activity.getSelectedItems(list))
            {
                Uri uri = MediaUtils.getFileUri(item, activity);
                if (uri != null)
                {
                    urisByIds.add(uri);
                }
            }
            
            ArrayList<Uri> uris = urisByIds;
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                
                ContentResolver resolver = activity.getContentResolver();
                
                Activity_Single_AlbumData context = activity;
                
                // The system asks the user to confirm the deletion
                PendingIntent pi = MediaStore.createDeleteRequest(resolver, uris);
                try
                {
                    // The user's answer arrives in the activity's onActivityResult with request
                    // code 228, and the zero arguments add no intent flags. If sending fails, the
                    // error is only printed and the dialog still closes.
                    context.startIntentSenderForResult(pi.getIntentSender(), 228, null, 0, 0, 0);
                }
                catch (IntentSender.SendIntentException een)
                {
                    een.printStackTrace();
                }
            }
        }
        else
        {
            
            {
                Activity_Single_AlbumData activity = this.album;
                Objects.requireNonNull(activity);
                ArrayList<MediaItem> list = ActivityHomeAlbum.mediaList;
                // Title entries act as group headers, not files, so they are skipped along with
                // unselected items.
                for (int i = 0; i < list.size(); i++)
                {
                    if (!list.get(i).isTitle && list.get(i).isSelected)
                    {
                        File file = new File(list.get(i).path);
                        
                            // Files already gone from disk are skipped rather than passed to
                            // deleteMedia.
                            if (file.exists())
                            {
                                MediaUtils.deleteMedia(list.get(i), activity);
                            }
                    }
                }
            }
            
            {
                // Both static flags are set to true before onResume is called directly, so the
                // resume logic runs again after the deletions.
                AppPrefs.adsEnabled = AppPrefs.firstLaunch = true;
                {
                    this.album.onResume();
                }
            }
        }
        // Dismissed on both paths. At R and later the system confirmation appears on its own after
        // this.
        dialog.dismiss();
    }
}
