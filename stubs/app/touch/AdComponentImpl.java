// Stand-in for the Mobile Ads SDK's internal generated ad component (compile-level only).
package app.touch;

import com.google.android.gms.internal.ads.x4_2;

import di.ConstantProvider;
import inject.KeyedProvider;

public class AdComponentImpl implements AdComponent {
    public AdComponentImpl(AppComponent app, ProviderSwitch a, IndexedFactory b, ConstantProvider c, KeyedProvider d, EventModule events, ConfigModule config, KeyedProvider e, ViewModule views, Object unused, ExtrasModule extras, x4_2 sdk) {
    }
}
