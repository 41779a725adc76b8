// Stand-in for the media player's internal codec utilities (compile-level only).
package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static Pattern PROFILE_PATTERN;

    public interface Scorer {
        int evaluateMatch(Object codecInfo);
    }
}
