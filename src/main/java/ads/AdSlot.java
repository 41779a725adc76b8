/*
 * Holds one ad unit's request state, plus at most one loaded ad for each supported network type,
 * and logs lifecycle events named by placement and index. onAdReady fills the manager's shared
 * container: it finds the first slot in the manager's list whose ad is not yet attached, checks
 * its ad types in a fixed order and attaches one. manager must be assigned before any callback,
 * since each callback reads manager.context, and onAdReady also reads manager.container and
 * manager.adSlots.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.gallery.AppPrefs;
import mediation.AdMediation;
import model.AdUnit;
import util.ViewFinder;

import com.Vollizen_EditTool.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.greedygame.core.adview.general.GGAdview;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public class AdSlot {
    /**
     * Position of this unit in the manager's config list; it ends every event name.
     */
    public int index;
    public IronSourceBannerLayout ironSourceBanner;
    public Activity activity;
    public GGAdview ggAdView;
    public AdView adMobView;
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public com.facebook.ads.AdView facebookAdView;
    public String slotId;
    /**
     * Assigned by AdManager.loadBanners right after construction.
     */
    public AdManager manager;
    public AdUnit adConfig;
    public boolean greedyFailureHandled = false;

    public AdSlot(Activity activity, AdUnit adConfig, int index) {
        this.activity = activity;
        // Looked up from the activity in the same way as the manager's slotId, so both share one
        // placement.
        slotId = AdMediation.getPlacement(activity);
        this.adConfig = adConfig;
        this.index = index;
    }

    /**
     * For placement home and index 2 the logged event is home_onRequest_2; the other callbacks
     * follow the same pattern.
     */
    public void onRequested() {
        Log.e("jhddv", slotId + "----------onRequest----------" + index);
        AppPrefs.logEvent((Activity) manager.context, slotId + "_onRequest_" + index);
    }

    public void onAdFailed() {
        Log.e("jhddv", slotId + "----------onFailed----------" + index);
        AppPrefs.logEvent((Activity) manager.context, slotId + "_onFailed_" + index);
    }

    public void onAdReady() {
        Log.e("jhddv", slotId + "----------onLoaded----------" + index);
        AppPrefs.logEvent((Activity) manager.context, slotId + "_onLoaded_" + index);

        // Only one ad is shown per container. If anything is already attached, the newly loaded ad
        // stays on its slot until a later onAdReady call finds the container empty.
        if (((LinearLayout) manager.container).getChildCount() != 0) return;

        // First slot that holds an ad not yet attached to a parent
        AdSlot slot = null;
        for (Object item : (ArrayList<?>) manager.adSlots) {
            AdSlot candidate = (AdSlot) item;
            boolean adExist = false;
            if (candidate.ggAdView != null && candidate.ggAdView.getParent() == null)
                adExist = true;
            if (candidate.adMobView != null && candidate.adMobView.getParent() == null)
                adExist = true;
            if (candidate.facebookAdView != null && candidate.facebookAdView.getParent() == null)
                adExist = true;
            if (candidate.ironSourceBanner != null && candidate.ironSourceBanner.getParent() == null)
                adExist = true;
            // A native ad is not checked for a parent, so a slot holding one stays eligible
            // whenever the container is empty.
            if (candidate.nativeAd != null)
                adExist = true;

            if (adExist) {
                slot = candidate;
                break;
            }
        }
        if (slot == null) return;

        LinearLayout container = (LinearLayout) manager.container;
        // The order is GreedyGame, AdMob banner, Facebook banner, IronSource, then native, so a
        // slot holding several ads attaches only the first unattached one.
        if (slot.ggAdView != null && slot.ggAdView.getParent() == null) {
            container.addView(slot.ggAdView);
            slot.onInflated();
            return;
        }
        if (slot.adMobView != null && slot.adMobView.getParent() == null) {
            container.addView(slot.adMobView);
            slot.onInflated();
            return;
        }
        if (slot.facebookAdView != null && slot.facebookAdView.getParent() == null) {
            container.addView(slot.facebookAdView);
            slot.onInflated();
            return;
        }
        if (slot.ironSourceBanner != null && slot.ironSourceBanner.getParent() == null) {
            // Inserted at position 0, full width and wrapped height.
            container.addView(slot.ironSourceBanner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            slot.onInflated();
            return;
        }
        if (slot.nativeAd != null) {
            // A new view is inflated on each call. missingId records the lookup that failed, so
            // the exception names the first missing view: call to action, then headline, then
            // media.
            View view = slot.activity.getLayoutInflater().inflate(R.layout.ly_nativebanner, null, false);
            int missingId = R.id.ad_call_to_action;
            AppCompatButton callToAction = (AppCompatButton) ViewFinder.findView(view, R.id.ad_call_to_action);
            if (callToAction != null) {
                missingId = R.id.ad_headline;
                TextView headline = (TextView) ViewFinder.findView(view, R.id.ad_headline);
                if (headline != null) {
                    missingId = R.id.ad_media;
                    MediaView media = (MediaView) ViewFinder.findView(view, R.id.ad_media);
                    if (media != null) {
                        NativeAdView adView = (NativeAdView) view;
                        adView.setMediaView(media);
                        adView.setHeadlineView(headline);
                        adView.setCallToActionView(callToAction);

                        adView.getMediaView().setMediaContent(slot.nativeAd.getMediaContent());
                        ((TextView) adView.getHeadlineView()).setText(slot.nativeAd.getHeadline());
                        if (slot.nativeAd.getCallToAction() == null) {
                            // INVISIBLE hides the button but keeps its space in the layout.
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) adView.getCallToActionView()).setText(slot.nativeAd.getCallToAction());
                        }
                        adView.setNativeAd(slot.nativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                        slot.onInflated();
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public void onImpression() {
        Log.e("jhddv", slotId + "----------onShow----------" + index);
        AppPrefs.logEvent((Activity) manager.context, slotId + "_onShow_" + index);
    }

    public void onInflated() {
        Log.e("jhddv", slotId + "----------onInflated----------" + index);
        AppPrefs.logEvent((Activity) manager.context, slotId + "_onInflate_" + index);
    }
}
