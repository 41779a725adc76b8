// Stand-in for the Mobile Ads SDK's internal ad click/impression hook (compile-level only).
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzf {
    void zza(View view);

    void zzb();

    void zzc_2();
}
