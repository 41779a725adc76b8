// Stand-in for the Mobile Ads SDK's internal immutable byte string (compile-level only).
package app.touch;

public class ByteBlock {
    public static final ByteBlock DEFAULT = new ByteBlock();
}
