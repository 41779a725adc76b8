// Stand-in for the media player's internal RTSP client parts (compile-level only).
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public interface c_2 {
    }

    public static class d_2 {
    }
}
