package listeners;

/**
 * Told by MediaAdapter how many items are selected after each change.
 */
public interface PreviewHost {
    void onSelectionCountChanged(int count);
}
