/*
 * Click handler for the exit dialog's cancel button.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.ActivityHomeAlbum;

/**
 * activity.exitDialog must already be built when the click arrives.
 */
public class ExitDialogDismissListener implements View.OnClickListener
{
    public final ActivityHomeAlbum activity;
    public ExitDialogDismissListener(ActivityHomeAlbum mActivity)
    {
        activity = mActivity;
    }
    @Override
    public void onClick(View v)
    {
        // Only closes the exit dialog; the activity stays open.
        activity.exitDialog.dismiss();
    }
}
