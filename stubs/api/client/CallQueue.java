// Stand-in for Play services' queue of pending API calls (compile-level only).
package api.client;

import java.util.HashSet;
import java.util.Set;

public class CallQueue {
    public final Set<Object> calls = new HashSet<>();
    public RequestToken token;
}
