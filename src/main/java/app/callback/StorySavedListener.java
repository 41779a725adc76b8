/*
 * Argument-free notification interface with a single callback.
 */
package app.callback;

/**
 * Told when a story copy has been saved.
 */
public interface StorySavedListener {

    void onStorySaved();
}
