/*
 * Base for media pages whose on-screen controls a caller can show or hide.
 */
package app.photopreview;

public abstract class BaseMediaFragment extends androidx.fragment.app.Fragment {
    public abstract void setControlsVisible(boolean visible);
}
