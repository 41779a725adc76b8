// Stand-in for the Mobile Ads SDK's internal ad content (compile-level only).
package app.touch;

public class AdContent {
}
