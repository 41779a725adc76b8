// Stand-in for the media player's internal media period id (compile-level only).
package app.touch;

public class PeriodId {
    public boolean isInserted() {
        return false;
    }
}
