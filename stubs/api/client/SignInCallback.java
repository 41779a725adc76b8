// Stand-in for Play services' sign-in callback (compile-level only).
package api.client;

public interface SignInCallback {
}
