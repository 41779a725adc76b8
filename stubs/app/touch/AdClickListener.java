// Stand-in for the Mobile Ads SDK's internal click listener (compile-level only).
package app.touch;

public interface AdClickListener {
    void onAdClicked();
}
