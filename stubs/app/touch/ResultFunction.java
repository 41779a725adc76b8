// Stand-in for the SDK's internal plain function on a future's value (compile-level only).
package app.touch;

public interface ResultFunction {
}
