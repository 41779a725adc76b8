/*
 * Callback set that an adapter uses to hand item actions and the selection count back to its
 * fragment.
 */
package app.callback;

/**
 * A story grid item's actions, reported by WhatsStoryAdapter with the item's position.
 */
public interface ItemActionListener {

    void onShare(int position);

    void onSave(int position);

    void onDelete(int position);

    void onPreview(int position);

    /**
     * count is the number of selected items, not a position; SavedStoryFragment shows the
     * selection bar when it is above 0.
     */
    void onSelectionCountChanged(int count);
}
