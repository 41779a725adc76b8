// Stand-in for Firebase Remote Config's fetch result (compile-level only).
package remote;

public class FetchResult {
}
