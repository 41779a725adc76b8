// Stand-in for the media player's internal simple decoder (compile-level only).
package decoder;

import com.google.android.exoplayer2.decoder.OutputBuffer;

public class BaseDecoder {
    public final Object lock = new Object();
    public OutputBuffer[] availableOutputBuffers = new OutputBuffer[0];
    public int availableOutputBufferCount;

    public void notifyDecodeLoop() {
    }
}
