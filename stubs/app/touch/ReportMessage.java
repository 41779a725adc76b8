// Stand-in for the Mobile Ads SDK's internal report message (compile-level only).
package app.touch;

public class ReportMessage {
    public static void setImage(ReportMessage message, ImageMessage image) {
    }
}
