// Stand-in for the immutable list iterator bundled in the SDK (compile-level only).
package app.touch;

public class ListCursor<E> {
}
