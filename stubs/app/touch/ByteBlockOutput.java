// Stand-in for the Mobile Ads SDK's internal byte string output stream (compile-level only).
package app.touch;

import java.io.OutputStream;

public class ByteBlockOutput extends OutputStream {
    public ByteBlockOutput(int initialCapacity) {
    }

    @Override
    public void write(int b) {
    }

    public ByteBlock toByteBlock() {
        return ByteBlock.DEFAULT;
    }
}
