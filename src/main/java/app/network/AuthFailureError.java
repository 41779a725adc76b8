/*
 * Exception tied to a network response; its getMessage override just returns the parent's message.
 */
package app.network;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(NetworkResponse networkResponse){
        super(networkResponse);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
