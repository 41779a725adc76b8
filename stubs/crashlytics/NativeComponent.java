// Stand-in for Crashlytics' native component (compile-level only).
package crashlytics;

public interface NativeComponent {
}
