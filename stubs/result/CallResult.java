// Stand-in for Play services' API call result (compile-level only).
package result;

public interface CallResult {
}
