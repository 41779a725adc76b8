/*
 * Base checked exception for the network code, optionally carrying the response involved.
 */
package app.network;

public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError(){
        networkResponse = null;
    }

    public VolleyError(NetworkResponse networkResponse){
        this.networkResponse = networkResponse;
    }

    /**
     * Only the response constructor sets networkResponse; every other form leaves it null.
     */
    public VolleyError(String exceptionMessage){
        super(exceptionMessage);
        networkResponse = null;
    }

    public VolleyError(Throwable cause){
        super(cause);
        networkResponse = null;
    }
}
