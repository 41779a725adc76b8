// Stand-in for the Mobile Ads SDK's internal request source (compile-level only).
package app.touch;

public class RequestSource {
}
