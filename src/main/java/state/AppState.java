package state;

/**
 * Process-wide flags that screens set.
 */
public class AppState {
    /** Set while a screen must not be covered by the app-open ad. */
    public static boolean suppressAppOpen;
}
