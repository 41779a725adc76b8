// Stand-in for the media player's internal RTSP data-channel parts (compile-level only).
package com.google.android.exoplayer2.source.rtsp;

public class b_2 {
    public interface a_2 {
    }
}
