/*
 * Exception built either around an underlying cause or with no cause at all.
 */
package app.network;

public class RequestError extends VolleyError {

    public RequestError(Throwable cause){
        super(cause);
    }

    public RequestError() {

    }
}
