// Stand-in for the Mobile Ads SDK's internal runnable owner (compile-level only).
package com.google.android.gms.internal.ads;

public class s2_2 {
}
