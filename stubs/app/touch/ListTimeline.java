// Stand-in for the media player's internal timeline made of child timelines (compile-level only).
package app.touch;

public class ListTimeline extends MediaTimeline {
    public MediaTimeline[] timelines = new MediaTimeline[0];
}
