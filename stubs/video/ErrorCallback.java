// Stand-in for the ad SDK's request error callback (compile-level only).
package video;

import api.ApiError;

public interface ErrorCallback {
    void onError(ApiError error, Exception exception);
}
