/*
 * Handles the later choice of the rating prompt. The null check lets the click work when no
 * analytics instance exists, and the open count goes back to 0 in the app preferences.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import app.gallery.AppPrefs;
import com.Vollizen_EditTool.ActivityHomeAlbum;

/** Dismisses the rating dialog and resets the app open counter. **/
public class RatingLaterListener implements View.OnClickListener
{
    public final ActivityHomeAlbum activity;
    
    public RatingLaterListener(ActivityHomeAlbum mActivity)
    {
        activity = mActivity;
    }
    
    @Override
    public void onClick(View paramView)
    {
        if (this.activity.firebaseAnalytics != null)
            this.activity.firebaseAnalytics.logEvent("Rating_dialog_dismiss", null);
        
        Context context = this.activity.getApplicationContext();
        
        AppPrefs.putIntPref(context, "app_open_count", 0);
        this.activity.ratingDialog.dismiss();
    }
}
