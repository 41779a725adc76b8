// Stand-in for the SDK's internal async function applied to a future's value (compile-level only).
package app.touch;

public interface FutureStep {
}
