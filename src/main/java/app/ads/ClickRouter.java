/*
 * Routes a view click to one action on whichever object was passed to the constructor. Each
 * constructor stores that object in target and a fixed code in type. onClick switches on type,
 * casts target back to the matching class and runs that class's action. Most codes end in a call
 * to onClicked on a listener. Codes 2, 17 and 18 close a controller instead, code 1 may finish an
 * activity, and codes 0, 3, 11 and the default run other handlers. Both fields are final, so an
 * instance always drives the same action.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.uii.GGParentViewGroup;
import com.greedygame.sdkx.core.c_2;
import com.greedygame.sdkx.core.g_2;
import com.greedygame.sdkx.core.l_2;

import adslots.AdSlotBanner;
import adslots.AdSlotClose;
import adslots.AdSlotInterstitial;
import adslots.AdSlotNative;
import adslots.AdSlotOverlay;
import adslots.AdSlotPopup;
import adslots.AdSlotRewarded;
import adslots.AdSlotReward;
import adslots.AdSlotSplash;
import adslots.AdSlotVideo;

import payload.AdEventPayload;

import screens.AdActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import adview.AdSlot;
import adview.AdViewController;

import kotlin.jvm.internal.Intrinsics;

import tracking.ViewTracker;

import requests.AdRequestHandler;

/**
 * Implements View.OnClickListener so an instance can be set directly as a view's click listener.
 */
public final class ClickRouter implements View.OnClickListener {

    // Selects which target's click action runs
    public final int type;

    /**
     * Held as Object and only cast in onClick. The cast matches because each constructor pairs its
     * own parameter class with its own type code. It is not null-checked here, so for most codes a
     * null target fails at the parameter check in onClick.
     */
    public final Object target;

    /**
     * Code 0: a click is logged with the ad view's unit id and passed to its click handler.
     */
    public ClickRouter(GGAdview gGAdView) {
        this.type = 0;
        this.target = gGAdView;
    }

    /**
     * Code 11: the stored object is handed to the static c_2.f.
     */
    public ClickRouter(c_2 coreHandler) {
        this.type = 11;
        this.target = coreHandler;
    }

    public ClickRouter(g_2 coreSlot) {
        this.type = 12;
        this.target = coreSlot;
    }

    public ClickRouter(l_2 otherCoreSlot) {
        this.type = 13;
        this.target = otherCoreSlot;
    }

    public ClickRouter(AdSlotBanner adSlotBanner) {
        this.type = 7;
        this.target = adSlotBanner;
    }

    public ClickRouter(AdSlotInterstitial adSlotInterstitial) {
        this.type = 8;
        this.target = adSlotInterstitial;
    }

    public ClickRouter(AdSlotRewarded adSlotRewarded) {
        this.type = 14;
        this.target = adSlotRewarded;
    }

    public ClickRouter(AdSlotSplash adSlotSplash) {
        this.type = 15;
        this.target = adSlotSplash;
    }

    public ClickRouter(AdSlotPopup adSlotPopup) {
        this.type = 6;
        this.target = adSlotPopup;
    }

    public ClickRouter(AdSlotOverlay adSlotOverlay) {
        this.type = 16;
        this.target = adSlotOverlay;
    }

    public ClickRouter(AdSlotReward adSlotReward) {
        this.type = 5;
        this.target = adSlotReward;
    }

    /**
     * Code 19 has no case of its own and reaches the default branch of onClick.
     */
    public ClickRouter(ViewTracker viewTracker) {
        this.type = 19;
        this.target = viewTracker;
    }

    /**
     * Code 1: a click finishes the host activity, but only while dismissible is set.
     */
    public ClickRouter(AdActivity adActivity) {
        this.type = 1;
        this.target = adActivity;
    }

    public ClickRouter(AdViewController adViewController) {
        this.type = 2;
        this.target = adViewController;
    }

    public ClickRouter(AdRequestHandler adRequestHandler) {
        this.type = 4;
        this.target = adRequestHandler;
    }

    public ClickRouter(GGParentViewGroup gGParentViewGroup) {
        this.type = 3;
        this.target = gGParentViewGroup;
    }

    /**
     * Takes the same banner class as the one-argument constructor but records code 9. The second
     * argument only selects this overload and is not stored. Case 9 makes the same listener call
     * as case 7.
     */
    public ClickRouter(AdSlotBanner adSlotBanner, android.support.v4.media.a_2 marker) {
        this.type = 9;
        this.target = adSlotBanner;
    }

    public ClickRouter(AdSlotClose adSlotClose) {
        this.type = 17;
        this.target = adSlotClose;
    }

    public ClickRouter(AdSlotVideo adSlotVideo) {
        this.type = 18;
        this.target = adSlotVideo;
    }

    public ClickRouter(AdSlotNative adSlotNative) {
        this.type = 10;
        this.target = adSlotNative;
    }

    /**
     * The clicked view is not read. The action depends only on type and target, so one router set
     * on several views acts the same for each.
     */
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GGAdview gGAdView = (GGAdview) this.target;
                // Fails at once with a null error naming this$0 when target is null. Every case
                // except 11 starts with this same check.
                Intrinsics.checkNotNullParameter(gGAdView, "this$0");
                Log.d("GGAdView", Intrinsics.stringPlus("View Clicked for Unit ", gGAdView.d.unitId));
                gGAdView.a.handleClick();
                return;
            case 1:
                AdActivity adActivity = (AdActivity) this.target;
                Intrinsics.checkNotNullParameter(adActivity, "this$0");
                // When dismissible is false the click is swallowed and the activity stays open.
                if (adActivity.dismissible) {
                    adActivity.activity.finish();
                    return;
                }
                return;
            case 2:
                AdViewController adViewController = (AdViewController) this.target;
                Intrinsics.checkNotNullParameter(adViewController, "this$0");
                // Passes true to close. Cases 17 and 18 make the same call on their slot's
                // controller.
                adViewController.close(true);
                return;
            case 3:
                GGParentViewGroup gGParentViewGroup = (GGParentViewGroup) this.target;
                Intrinsics.checkNotNullParameter(gGParentViewGroup, "this$0");
                // The callback field may be unset, in which case the click does nothing. The
                // payload the callback returns is discarded.
                Function0<AdEventPayload> callback = gGParentViewGroup.I;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 4:
                AdRequestHandler adRequestHandler = (AdRequestHandler) this.target;
                Intrinsics.checkNotNullParameter(adRequestHandler, "this$0");
                // Calls onClicked on the listener returned by getListener. A null listener would
                // throw here.
                adRequestHandler.getListener().onClicked();
                return;
            case 5:
                AdSlot adSlotReward = (AdSlotReward) this.target;
                Intrinsics.checkNotNullParameter(adSlotReward, "this$0");
                // Cases 5 to 16, except 11, share this pattern: null-check the slot, then call
                // onClicked on its controller's listener.
                adSlotReward.controller.getListener().onClicked();
                return;
            case 6:
                AdSlot adSlotPopup = (AdSlotPopup) this.target;
                Intrinsics.checkNotNullParameter(adSlotPopup, "this$0");
                adSlotPopup.controller.getListener().onClicked();
                return;
            case 7:
                AdSlotBanner adSlotBanner = (AdSlotBanner) this.target;
                Intrinsics.checkNotNullParameter(adSlotBanner, "this$0");
                adSlotBanner.controller.getListener().onClicked();
                return;
            case 8:
                AdSlotInterstitial adSlotInterstitial = (AdSlotInterstitial) this.target;
                Intrinsics.checkNotNullParameter(adSlotInterstitial, "this$0");
                adSlotInterstitial.controller.getListener().onClicked();
                return;
            case 9:
                AdSlotBanner adSlotBanner2 = (AdSlotBanner) this.target;
                Intrinsics.checkNotNullParameter(adSlotBanner2, "this$0");
                adSlotBanner2.controller.getListener().onClicked();
                return;
            case 10:
                AdSlotNative adSlotNative = (AdSlotNative) this.target;
                Intrinsics.checkNotNullParameter(adSlotNative, "this$0");
                adSlotNative.controller.getListener().onClicked();
                return;
            case 11:
                // Unlike the other cases, no parameter check runs here before the call.
                c_2.f((c_2) this.target);
                return;
            case 12:
                AdSlot coreSlot = (g_2) this.target;
                Intrinsics.checkNotNullParameter(coreSlot, "this$0");
                coreSlot.controller.getListener().onClicked();
                return;
            case 13:
                AdSlot otherCoreSlot = (l_2) this.target;
                Intrinsics.checkNotNullParameter(otherCoreSlot, "this$0");
                otherCoreSlot.controller.getListener().onClicked();
                return;
            case 14:
                AdSlotRewarded adSlotRewarded = (AdSlotRewarded) this.target;
                Intrinsics.checkNotNullParameter(adSlotRewarded, "this$0");
                adSlotRewarded.controller.getListener().onClicked();
                return;
            case 15:
                AdSlotSplash adSlotSplash = (AdSlotSplash) this.target;
                Intrinsics.checkNotNullParameter(adSlotSplash, "this$0");
                adSlotSplash.controller.getListener().onClicked();
                return;
            case 16:
                AdSlot adSlotOverlay = (AdSlotOverlay) this.target;
                Intrinsics.checkNotNullParameter(adSlotOverlay, "this$0");
                adSlotOverlay.controller.getListener().onClicked();
                return;
            case 17:
                AdSlot adSlotClose = (AdSlotClose) this.target;
                Intrinsics.checkNotNullParameter(adSlotClose, "this$0");
                // The close slot and the video slot close their controller with true rather than
                // reporting a click.
                adSlotClose.controller.close(true);
                return;
            case 18:
                AdSlot adSlotVideo = (AdSlotVideo) this.target;
                Intrinsics.checkNotNullParameter(adSlotVideo, "this$0");
                adSlotVideo.controller.close(true);
                return;
            // Reached by code 19, the only code that any constructor sets and no case names.
            default:
                ViewTracker viewTracker = (ViewTracker) this.target;
                Intrinsics.checkNotNullParameter(viewTracker, "this$0");
                // Reads the listener from the tracker's host. Nothing happens when it is null, and
                // its result is ignored.
                Function1 listener = viewTracker.host.clickListener;
                if (listener != null) {
                    listener.invoke("");
                    return;
                }
                return;
        }
    }
}
