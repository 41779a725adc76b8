// Stand-in for the Mobile Ads SDK's internal message receiver (compile-level only).
package app.touch;

public interface MessageSink {
    void zza(String message);
}
