// Stand-in for GreedyGame's log tags (not served): the tag of an object is its class name.
package tags;

public class LogTags {
    public static String tagOf(Object object) {
        return object.getClass().getSimpleName();
    }
}
