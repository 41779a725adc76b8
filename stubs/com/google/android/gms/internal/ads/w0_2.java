// Stand-in for the Mobile Ads SDK's internal web view holder (compile-level only).
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class w0_2 {
    public WebView a;
}
