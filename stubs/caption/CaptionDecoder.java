// Stand-in for the media player's internal CEA caption decoder and its output buffer (compile-level only).
package caption;

import java.util.ArrayDeque;

import com.google.android.exoplayer2.decoder.OutputBuffer;

public class CaptionDecoder {
    public final ArrayDeque<CaptionBuffer> availableOutputBuffers = new ArrayDeque<>();

    public static class CaptionBuffer extends OutputBuffer {
        public int flags;
        public Object subtitle;

        /**
         * Empty here, while the media player's CEA decoder returns a released buffer to its free
         * buffers.
         */
        @Override
        public void release() {
        }
    }
}
