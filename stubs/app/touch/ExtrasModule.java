// Stand-in for the Mobile Ads SDK's internal extras module (compile-level only).
package app.touch;

public class ExtrasModule {
}
