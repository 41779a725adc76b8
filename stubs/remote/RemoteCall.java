// Stand-in for Play services' remote call executor held by the API call builder (compile-level only).
package remote;

public class RemoteCall {
    public Object argument;
}
