// Stand-in for the thread check that tells whether a task must be reposted (compile-level only).
package util;

public final class ThreadState {
    public static boolean shouldRepost() {
        return false;
    }
}
