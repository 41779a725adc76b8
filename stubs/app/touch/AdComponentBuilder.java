// Stand-in for the Mobile Ads SDK's internal ad component builder (compile-level only).
package app.touch;

import com.google.android.gms.internal.ads.x4_2;

public interface AdComponentBuilder {
    AdComponent zzf();

    AdComponentBuilder setExtrasModule(ExtrasModule extrasModule);

    AdComponentBuilder setSdkModule(x4_2 sdkModule);
}
