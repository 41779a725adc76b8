// Stand-in for the ad SDK's internal full-screen ad activity helper (compile-level only).
package screens;

import android.app.Activity;

public class AdActivity {
    public boolean dismissible;
    public Activity activity;
}
