// Stand-in for Play services' task completion source (compile-level only).
package completion;

public class ResultSource<T> {
    public final ResultTask<T> task = new ResultTask<>();

    public static class ResultTask<T> {
        public void q(T result) {
        }
    }
}
