/*
 * Facebook native ad listener that asks the home activity to show the ad once it has loaded.
 * Clicks, media downloads, errors and impressions are ignored.
 */
package app.listeners;

import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class NativeAdEventListener implements NativeAdListener
{
    public final ActivityHomeAlbum activity;
    
    public NativeAdEventListener(ActivityHomeAlbum activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onAdLoaded(Ad paramAd)
    {
        this.activity.showNativeAd();
    }
    
    @Override
    public void onAdClicked(Ad paramAd)
    {
    }
    
    @Override
    public void onMediaDownloaded(Ad paramAd)
    {
    }
    
    /**
     * Errors are ignored, so a failed load never reaches showNativeAd.
     */
    @Override
    public void onError(Ad paramAd, AdError paramAdError)
    {
    }
    
    @Override
    public void onLoggingImpression(Ad paramAd)
    {
    }
}
