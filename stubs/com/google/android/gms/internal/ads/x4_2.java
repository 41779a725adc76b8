// Stand-in for the Mobile Ads SDK's internal SDK module (compile-level only).
package com.google.android.gms.internal.ads;

public class x4_2 {
}
