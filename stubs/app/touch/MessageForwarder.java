// Stand-in for the Mobile Ads SDK's internal message forwarder (compile-level only).
package app.touch;

public class MessageForwarder {
    public MessageSink callback;
}
