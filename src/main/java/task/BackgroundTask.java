/*
 * Takes no input and gives no result; anything execute needs goes through the implementer's own
 * fields.
 */
package task;

/**
 * Work that MediaUtils.runAsync runs off the main thread.
 */
public interface BackgroundTask {
    void execute();
}
