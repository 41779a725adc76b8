// Stand-in for the key Play services' API call builder is created with (compile-level only).
package builder;

public class BuilderKey {
}
