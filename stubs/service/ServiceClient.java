// Stand-in for the Play services service client (compile-level only).
package service;

public class ServiceClient extends com.google.android.gms.common.internal.a_2 implements com.google.android.gms.common.api.a_2.b_2 {
}
