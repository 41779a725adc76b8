// Stand-in for the media player's internal timeline period (compile-level only).
package app.touch;

public class PeriodInfo {
}
