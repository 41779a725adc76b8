// Stand-in for the Volley copy's response delivery interface (compile-level only).
package app.network;

public interface ResponseDelivery {
}
