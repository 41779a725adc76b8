/*
 * Google native ad callback that puts a newly loaded ad on the home activity and shows it.
 */
package app.listeners;

import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final ActivityHomeAlbum activity;
    
    public NativeAdLoadedListener(ActivityHomeAlbum paramActivityHomeAlbum)
    {
        this.activity = paramActivityHomeAlbum;
    }
    
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        // The previous ad is destroyed before it is replaced, so only the latest ad is kept and
        // shown.
        if (this.activity.nativeAd != null)
        {
            this.activity.nativeAd.destroy();
        }
        
        ActivityHomeAlbum activityHomeAlbum = this.activity;
        activityHomeAlbum.nativeAd = nativeAd;
        
        activityHomeAlbum.showNativeAd();
    }
}
