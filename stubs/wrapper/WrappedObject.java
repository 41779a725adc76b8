// Stand-in for Play services' wrapped object passed to remote calls (compile-level only).
package wrapper;

public class WrappedObject {
}
