// Stand-in for the Play services remote service interface (compile-level only).
package service;

public interface ServiceInterface {
    void submit(com.google.android.gms.common.internal.e_2 request);
}
