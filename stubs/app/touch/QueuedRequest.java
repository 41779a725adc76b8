// Stand-in for the Mobile Ads SDK's internal queued request (compile-level only).
package app.touch;

public class QueuedRequest {
}
