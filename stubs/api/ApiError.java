// Stand-in for the ad SDK's API error (compile-level only).
package api;

public class ApiError {
    public ApiError(String message, int code, boolean flag) {
    }
}
