// Stand-in for the Mobile Ads SDK's internal builder preconditions (compile-level only).
package app.touch;

public final class BuilderChecks {
    public static <T> void requireSet(T reference, Class<T> type) {
    }
}
