// Stand-in for GreedyGame's app-open helper (not served): the switch map over partner types.
package mediation;

import com.greedygame.sdkx.core.r_2;

public class AppOpenAdHelper {
    public static class a_2 {
        public static final int[] $SwitchMap$com$greedygame$sdkx$core$r_2 = new int[r_2.values().length];

        static {
            $SwitchMap$com$greedygame$sdkx$core$r_2[r_2.ADMOB.ordinal()] = 1;
            $SwitchMap$com$greedygame$sdkx$core$r_2[r_2.S2S.ordinal()] = 2;
        }
    }
}
