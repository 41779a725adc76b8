package com.Vollizen_EditTool;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import ads.AdManager;
import app.listeners.AdConfigLoader;
import app.listeners.AdFailureListener;
import app.listeners.NativeAdEventListener;
import app.listeners.NativeAdLoadedListener;
import app.model.AlbumItem;
import app.model.MediaItem;
import tracking.ClickTracker;

public class ActivityHomeAlbum extends AppCompatActivity {
    /** The opened album's media, set before the album grid starts. */
    public static ArrayList<MediaItem> mediaList = new ArrayList<>();
    /** The album grid's list, grouped with title rows. */
    public static ArrayList<MediaItem> groupedMedia = new ArrayList<>();
    public static ArrayList<AlbumItem> albums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchAdConfig();
    }

    // Ads config (J3) and the home native ad (J4)
    public int retryCount;
    public FirebaseRemoteConfig remoteConfig;
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd fbNativeAd;

    /** Fetches the ads config; AdConfigLoader takes both outcomes, ConfigRetryTask fetches again. */
    public void fetchAdConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnSuccessListener(new AdConfigLoader(this, 0)).addOnFailureListener(new AdConfigLoader(this, 1));
    }

    /** Loads the banner and the native ad of the configured type (1 AdMob, 2 Facebook). */
    public void startAds() {
        new AdManager(this, (LinearLayout) findViewById(R.id.ll_banner)).loadBanners();
        if (ClickTracker.nativeAdType == 1) {
            new AdLoader.Builder(this, ClickTracker.admobNativeId).forNativeAd(new NativeAdLoadedListener(this))
                    .withAdListener(new AdFailureListener(this)).build().loadAd(new AdRequest.Builder().build());
        } else if (ClickTracker.nativeAdType == 2) {
            fbNativeAd = new com.facebook.ads.NativeAd(this, ClickTracker.fbNativeId);
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdEventListener(this)).build());
        }
    }

    /** Puts the loaded native ad, AdMob's or else Facebook's, in the native ad container. */
    public void showNativeAd() {
        LinearLayout container = findViewById(R.id.ll_native);
        container.removeAllViews();
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ly_nativebanner, container, false);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.setNativeAd(nativeAd);
            container.addView(adView);
        } else if (fbNativeAd != null) {
            container.addView(com.facebook.ads.NativeAdView.render(this, fbNativeAd));
        }
    }
}
