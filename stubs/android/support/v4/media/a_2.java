// Stand-in for the compiler's default-constructor marker that selects constructor overloads (compile-level only).
package android.support.v4.media;

public final class a_2 {
}
