// Stand-in for the SDK's internal step that applies a plain function (compile-level only).
package app.touch;

public class FunctionTransform implements FutureStep {
    public FunctionTransform(ResultFunction function, int kind) {
    }
}
