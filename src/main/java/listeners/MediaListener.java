/*
 * Callback contract only; implementers decide what a tap on a cell does.
 */
package listeners;

import app.model.MediaItem;

/**
 * A tap on a cell of a list: its adapter position and, where the adapter passes one, its item.
 */
public interface MediaListener {
    void onItemClick(int position, MediaItem item);
}
