// Stand-in for Facebook Audience Network's NativeAdView (not served): renders a native ad as a blank
// view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {
    /**
     * Always a blank view here, where Audience Network builds a laid-out native ad view.
     */
    public static View render(Context context, NativeAd nativeAd) {
        return new FrameLayout(context);
    }
}
