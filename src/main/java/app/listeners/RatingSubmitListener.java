/*
 * Handles a rating submission: it closes the rating dialog, logs the chosen stars, then branches
 * on the value. Exactly five stars marks the app as rated in preferences and starts the activity's
 * rate flow. Any lower rating resets the app-open count and builds a suggestion dialog with two
 * buttons, one for a suggestion handler and one for rating. That dialog is stored on the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.gallery.AppPrefs;
import app.ui.binding.RatingBinding;
import util.ViewFinder;
import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.Vollizen_EditTool.SuggestionListener;
import com.Vollizen_EditTool.R;

import java.util.Objects;

/** Rate button handler in the rating dialog. **/
public class RatingSubmitListener implements View.OnClickListener
{
    public final ActivityHomeAlbum activity;
    
    public final RatingBinding ratingHolder;
    
    public RatingSubmitListener(ActivityHomeAlbum activity, RatingBinding holder)
    {
        this.activity = activity;
        this.ratingHolder = holder;
    }
    
    @Override
    public void onClick(View paramView)
    {
        this.activity.ratingDialog.dismiss();
        
        // The event name carries the float rating, so four stars logs Rating_confirm_4.0.
        if (this.activity.firebaseAnalytics != null)
            this.activity.firebaseAnalytics.logEvent("Rating_confirm_" + this.ratingHolder.ratingBar.getRating(), null);
        
        // Anything below five stars asks for a suggestion instead
        if (this.ratingHolder.ratingBar.getRating() != 5.0F) {
            Context context = activity.getApplicationContext();
            
            // Unlike the five-star path, is_rating_before is not written here; only the open count
            // returns to 0.
            AppPrefs.putIntPref(context, "app_open_count", 0);
            Objects.requireNonNull(activity);
            activity.suggestionDialog = new Dialog(this.activity, R.style.Theme_AppCompat_Dialog_Alert);
            
            View view = activity.getLayoutInflater().inflate(R.layout.view_rating_suggestion, null, false);
            
            int viewId = R.id.btn_rate_us;
            // Both buttons are looked up before anything is wired. If either is missing, viewId
            // still holds that button's id and control falls through to the throw below.
            LinearLayout btnRateUs = (LinearLayout)ViewFinder.findView(view, viewId);
            
            if (btnRateUs != null)
            {
                viewId = R.id.btn_suggestion;
                LinearLayout btnSuggestion = (LinearLayout)ViewFinder.findView(view, viewId);
                
                if (btnSuggestion != null)
                {
                    // The layout root is cast to RelativeLayout, so any other root type throws
                    // ClassCastException here.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    activity.suggestionDialog.setContentView(rootLayout);
                    // A transparent window background shows only the layout's own drawing, without
                    // the default dialog frame color.
                    activity.suggestionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    
                    btnSuggestion.setOnClickListener(new SuggestionListener(this.activity));
                    btnRateUs.setOnClickListener(new RateDialogListener(this.activity));
                    if (this.activity.firebaseAnalytics != null)
                        this.activity.firebaseAnalytics.logEvent("Suggestion_dialog_show", null);
                    this.activity.suggestionDialog.show();
                    // Returning here keeps the five-star path below from running.
                    return;
                }
            }
            
            // Names whichever lookup failed, for example btn_suggestion when only that button is
            // absent.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Context context = activity.getApplicationContext();
        
        // Only a rating of exactly 5.0 reaches here; the flag is stored before rateApp runs.
        AppPrefs.putIntPref(context, "is_rating_before", 1);
        
        this.activity.rateApp();
    }
}
