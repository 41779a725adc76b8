/*
 * A single callback; the receiver only reads the number, while the selection itself stays in the
 * adapter.
 */
package listeners;

/**
 * Told by MediaAdapter how many items are selected after each change.
 */
public interface SelectionCountListener {
    void onSelectionCountChanged(int count);
}
