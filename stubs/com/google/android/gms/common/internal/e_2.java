// Stand-in for Play services' request submitted to a service (compile-level only).
package com.google.android.gms.common.internal;

public class e_2 {
}
