// Stand-in for the media player's duration value (compile-level only).
package timing;

public class MediaDuration {
}
