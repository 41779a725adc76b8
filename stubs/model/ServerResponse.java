// Stand-in for DataTransport's log response (compile-level only).
package model;

public class ServerResponse {
    public long nextRequestMillis;
}
