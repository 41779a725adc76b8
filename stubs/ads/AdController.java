// Stand-in for the ad mediation SDK's interstitial controller (not served): it keeps the app context
// and serves nothing.
package ads;

import android.content.Context;

import java.util.ArrayList;

import adconfig.AdsConfig;
import model.AdUnit;

public class AdController {
    public final Context context;

    public AdController(Context context, ArrayList<AdUnit> bannerUnits, ArrayList<AdUnit> interstitialUnits, AdsConfig config) {
        this.context = context;
    }

    public void start() {
    }
}
