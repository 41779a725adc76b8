package listeners;

import app.model.MediaItem;

/**
 * A tap on an adapter's row outside selection mode: its index and its item (null for albums).
 */
public interface MediaListener {
    void onItemClick(int position, MediaItem item);
}
