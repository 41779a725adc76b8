// Stand-in for the Mobile Ads SDK's internal render request (compile-level only).
package app.touch;

public class RenderRequest {
}
