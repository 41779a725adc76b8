// Stand-in for the Mobile Ads SDK's internal injected ad component (compile-level only).
package app.touch;

public interface AdComponent {
}
