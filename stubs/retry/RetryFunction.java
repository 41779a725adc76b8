// Stand-in for DataTransport's retryable function (compile-level only).
package retry;

public interface RetryFunction {
    Object apply(Object input);
}
