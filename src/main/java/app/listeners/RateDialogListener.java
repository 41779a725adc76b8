package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.gallery.AppPrefs;

public class RateDialogListener implements View.OnClickListener {

    public final ActivityHomeAlbum album;

    public RateDialogListener(ActivityHomeAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        // The suggestion dialog is dismissed first, and a null firebaseAnalytics only skips the event.
        // is_rating_before is set to 1 before rateApp runs.
        this.album.suggestionDialog.dismiss();
        FirebaseAnalytics firebaseAnalytics = this.album.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("Suggestion_dialog_rate_click", null);
        }
        AppPrefs.putIntPref(this.album.getApplicationContext(), "is_rating_before", 1);
        this.album.rateApp();
    }
}
