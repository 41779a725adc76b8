// Stand-in for the SDK's internal default task pipeline environment (compile-level only).
package app.touch;

public class DefaultTaskEnvironment extends TaskEnvironment {
}
