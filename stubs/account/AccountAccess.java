// Stand-in for Play services' account accessor (compile-level only).
package account;

public class AccountAccess {
}
