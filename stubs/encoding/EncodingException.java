// Stand-in for the Firebase encoder's exception (compile-level only).
package encoding;

public class EncodingException extends Exception {
}
