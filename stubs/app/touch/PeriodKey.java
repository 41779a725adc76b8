// Stand-in for the media player's internal media period id with its ad indices (compile-level only).
package app.touch;

public class PeriodKey {
    public Object periodUid;
    public int adGroupIndex;
    public int adIndexInAdGroup;
    public int nextAdGroupIndex;
}
