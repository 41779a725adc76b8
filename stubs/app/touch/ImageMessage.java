// Stand-in for the Mobile Ads SDK's internal screenshot message (compile-level only).
package app.touch;

public class ImageMessage {
    public static MessageBuilder newBuilder() {
        return new MessageBuilder();
    }

    public static void setData(ImageMessage message, ByteBlock data) {
    }

    public static void applyTypeDefault(ImageMessage message) {
    }

    public static void applyStateDefault(ImageMessage message) {
    }
}
