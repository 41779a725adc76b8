/*
 * Settings click handler that opens the app's own store page. It first tries a market URI for an
 * installed store app; if no activity can handle that, it opens the same page's web address.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tracking.ClickTracker;
import com.Vollizen_EditTool.ActivitySettings;

import java.util.Objects;

public class RateAppListener implements View.OnClickListener
{
    public final ActivitySettings activity;
    
    public RateAppListener(ActivitySettings activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View paramView)
    {
        ClickTracker.track();
        
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        
        // NO_HISTORY keeps the store out of this task's back stack once the user leaves.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each time.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try
        {
            // On ActivityNotFoundException control moves to the web fallback. That fallback
            // carries none of the flags above and is not itself caught.
            activity.startActivity(intent);
            return;
        }
        catch (ActivityNotFoundException ignored)
        {
            // No store app installed, fall back to the browser
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity
                            .getPackageName())));
            return;
        }
    }
}
