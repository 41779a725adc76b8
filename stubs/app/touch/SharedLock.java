// Stand-in for the Mobile Ads SDK's internal shared lock object (compile-level only).
package app.touch;

public class SharedLock {
}
