// Stand-in for the Volley copy's cache interface (compile-level only).
package app.network;

public interface Cache {
}
