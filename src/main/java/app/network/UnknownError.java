/*
 * Exception with no message, cause or network response.
 */
package app.network;

public class UnknownError extends VolleyError {

    public UnknownError(){

    }
}
