// Stand-in for the Mobile Ads SDK's internal MediaPlayer-based video view (compile-level only).
package app.touch;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.m2_2;

public class NativeVideoPlayer {
    public static final Map<Integer, String> codeDescriptions = new HashMap<>();
    public m2_2 listener;
    public int bitrate;
    public f2_2 playbackListener;
}
