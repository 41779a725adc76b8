// Stand-in for Play services' resolve-account response (compile-level only).
package account;

import connection.ConnectionOutcome;

public class AccountResolution {
    public ConnectionOutcome outcome;

    public AccountAccess getAccountAccess() {
        return null;
    }
}
