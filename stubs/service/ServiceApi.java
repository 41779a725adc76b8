// Stand-in for the Play services service API descriptor (compile-level only).
package service;

public final class ServiceApi {
    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> API = new com.google.android.gms.common.api.a_2<>();
}
