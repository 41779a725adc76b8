/*
 * Launches an installed messaging app by a fixed package name when its view is clicked. If the
 * launch fails for any reason, a short toast reports it as not installed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.Vollizen_EditTool.WhatsStoryActivity;

import tracking.ClickTracker;

public class OpenWhatsAppListener implements View.OnClickListener{

    private final WhatsStoryActivity activity;

    public OpenWhatsAppListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();

        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launch activity. Starting a null intent fails, and the catch handles that.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast uses the activity as its context and stays for the short duration.
            Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
