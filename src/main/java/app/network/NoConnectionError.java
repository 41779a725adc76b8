/*
 * Request error wrapping an underlying cause, adding nothing to RequestError.
 */
package app.network;

public class NoConnectionError extends RequestError {

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
