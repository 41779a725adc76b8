/*
 * Runnable wrapper that lets a config fetch be rescheduled; each run calls fetchAdConfig once on
 * the held activity.
 */
package ads;

import com.Vollizen_EditTool.ActivityHomeAlbum;

/**
 * Fetches the remote config again, after a failed fetch.
 */
public class ConfigRetryTask implements Runnable {
    public final ActivityHomeAlbum activity;

    public ConfigRetryTask(ActivityHomeAlbum activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchAdConfig();
    }
}
