// Stand-in for the Mobile Ads SDK's internal video playback listener (compile-level only).
package com.google.android.gms.internal.ads;

public interface f2_2 {
}
