// Stand-in for the Mobile Ads SDK's internal web view holder (compile-level only).
package app.touch;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
