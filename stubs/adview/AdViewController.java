// Stand-in for the ad SDK's internal ad view controller (compile-level only).
package adview;

public class AdViewController {
    public ClickListener getListener() {
        return null;
    }

    public void close(boolean byUser) {
    }

    public interface ClickListener {
        void onClicked();
    }
}
