// Stand-in for DataTransport's payload encoding (compile-level only).
package eventformat;

public class Encoding {
}
