package story;

/**
 * A status tab's selection commands, called by the WhatsStoryActivity bar buttons on the listener
 * of the tab that is shown.
 */
public interface SelectionListener {

    // 1 selects every item, 0 clears the selection
    void setMode(int mode);

    // share the selected items
    void shareSelected();

    // save the selected items
    void saveSelected();

    // delete the selected items
    void deleteSelected();
}
