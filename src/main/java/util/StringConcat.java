/*
 * Appends the string form of each part to the caller's builder and returns all of its contents,
 * including any text already there.
 */
package util;

/**
 * Plain string concatenation into the given builder.
 */
public class StringConcat {
    public static String build(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
