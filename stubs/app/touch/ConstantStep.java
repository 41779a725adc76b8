// Stand-in for the SDK's internal step that returns a given future (compile-level only).
package app.touch;

public class ConstantStep implements FutureStep {
    public ConstantStep(PendingResult result, int kind) {
    }
}
