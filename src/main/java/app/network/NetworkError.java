/*
 * Exception type that carries a network response, with no behavior of its own.
 */
package app.network;

public class NetworkError extends VolleyError {

    public NetworkError(NetworkResponse response){super(response);}
}
