// Stand-in for Play services' connection result (compile-level only).
package connection;

public class ConnectionOutcome {
    public ConnectionOutcome(int statusCode) {
    }

    public boolean isSuccess() {
        // Always false, even for status 0, which Play services' ConnectionResult.isSuccess treats
        // as success.
        return false;
    }
}
