// Stand-in for DataTransport's store cleanup task (compile-level only).
package store;

public interface StoreCleaner {
    Object clean();
}
