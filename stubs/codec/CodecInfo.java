// Stand-in for the media player's internal codec info (compile-level only).
package codec;

import format.TrackFormat;

public class CodecInfo {
    public boolean isFormatSupported(TrackFormat format) throws CodecUtil.QueryException {
        return false;
    }
}
