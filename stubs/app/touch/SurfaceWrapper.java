// Stand-in for the Mobile Ads SDK's internal surface holder (compile-level only).
package app.touch;

public class SurfaceWrapper {
    public Object owner;
}
