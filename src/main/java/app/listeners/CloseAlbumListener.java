/*
 * Click handler for the exit dialog's confirm action: it dismisses the dialog first and then
 * finishes the album activity.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.ActivityHomeAlbum;

public class CloseAlbumListener implements View.OnClickListener
{
    public final ActivityHomeAlbum activity;
    
    public CloseAlbumListener(ActivityHomeAlbum activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
