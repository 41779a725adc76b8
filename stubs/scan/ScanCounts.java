// Stand-in for the Mobile Ads SDK's view-scan counts (compile-level only).
package scan;

public class ScanCounts {
    public int firstCount;
    public int secondCount;
}
