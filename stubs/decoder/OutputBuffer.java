// Stand-in for the media player's internal decoder output buffer (compile-level only).
package decoder;

public class OutputBuffer {
    public interface Owner {
        void recycleHolder(OutputBuffer outputBuffer);
    }
}
