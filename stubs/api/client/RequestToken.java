// Stand-in for Play services' token attached to a queued API call (compile-level only).
package api.client;

public class RequestToken {
}
