// Stand-in for the media player's internal subtitle output buffer (compile-level only).
package text;

import decoder.OutputBuffer;

public class TextOutputBuffer extends OutputBuffer {
    public void clear() {
    }
}
