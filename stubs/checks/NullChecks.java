// Stand-in for the Kotlin runtime's parameter checks and string concatenation (compile-level only).
package checks;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
    }

    public static void checkParameterNotNull(Object value, String name) {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
