// Stand-in for the ad SDK's AdMob native-ad mediator (compile-level only).
package video;

import com.greedygame.core.models.core.NativeMediatedAsset;

public class VideoFragment {
    public Object nativeAd;
    public Request adRequest;
    public Object loadListener;

    public void notifyLoaded(Object listener) {
    }

    public static class Request {
        public Ad a;
    }

    public static class Ad {
        public NativeMediatedAsset y;
    }
}
