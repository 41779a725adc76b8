// Stand-in for Play services' sign-in response (compile-level only).
package signin;

import account.AccountResolution;
import connection.ConnectionOutcome;

public class SignInReply {
    public ConnectionOutcome outcome;
    public AccountResolution resolution;
}
