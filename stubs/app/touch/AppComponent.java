// Stand-in for the Mobile Ads SDK's internal injected app component (compile-level only).
package app.touch;

public class AppComponent {
}
