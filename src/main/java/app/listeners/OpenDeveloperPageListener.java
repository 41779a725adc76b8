/*
 * Opens the developer's page in the app store from the settings screen. The developer id comes
 * from the accountName string resource and is added to a fixed developer-page address. The address
 * is opened with a view intent, and a second view intent is started if the first finds no handler.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.Vollizen_EditTool.ActivitySettings;
import com.Vollizen_EditTool.R;

import tracking.ClickTracker;

public class OpenDeveloperPageListener implements View.OnClickListener {

    private final ActivitySettings settings;

    public OpenDeveloperPageListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        // The tracker is called before the intent is built, so it runs on every click.
        ClickTracker.track();

        String url = "https://play.google.com/store/apps/developer?id=" + settings.getResources().getString(R.string.accountName);

        Uri uri = Uri.parse(url);
        Intent intMarket = new Intent(Intent.ACTION_VIEW, uri);
        // When no installed app handles the view intent, startActivity throws
        // ActivityNotFoundException and the catch starts another view intent. An exception thrown
        // there is not caught here.
        try {
            settings.startActivity(intMarket);
        } catch (ActivityNotFoundException e) {
            settings.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "https://play.google.com/store/apps/developer?id=" +
                                            settings.getResources().getString(R.string.accountName)
                            )
                    )
            );
        }
    }
}
