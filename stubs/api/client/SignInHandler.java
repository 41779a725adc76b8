// Stand-in for Play services' sign-in coordinator (compile-level only).
package api.client;

import java.util.Set;

import com.google.android.gms.common.api.Scope;

public class SignInHandler {
    public SignInCallback callback;
    public com.google.android.gms.common.api.a_2.f_2 client;
    public Set<Scope> scopes;
}
