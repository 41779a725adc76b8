// Stand-in for the ad SDK's internal ad request handler (compile-level only).
package requests;

import adview.AdViewController;

public class AdRequestHandler {
    public AdViewController.ClickListener getListener() {
        return null;
    }
}
