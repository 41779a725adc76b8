// Stand-in for the media player's internal well-known ids (compile-level only).
package app.touch;

import java.util.UUID;

public final class MediaIds {
    public static UUID DEFAULT_UUID;
}
