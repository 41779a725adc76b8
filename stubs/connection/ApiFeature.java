// Stand-in for Play services' API feature descriptor (compile-level only).
package connection;

public class ApiFeature {
}
