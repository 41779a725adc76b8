/*
 * Network error subtype carrying a response, adding no behavior of its own.
 */
package app.network;

public class ParseError extends NetworkError {

    public ParseError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

}
