// Stand-in for the media player's RTSP media source (its module is not served; compile-level only).
package com.google.android.exoplayer2.source.rtsp;

public class RtspMediaSource {
}
