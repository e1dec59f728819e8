package io.current.organism.preload.interstitialfull;

import io.current.organism.preload.AdCustomError;
import io.current.organism.utils.RackCallUtils;

/**
 * Whether an interstitial may be loaded now: not once the day's interstitial shows are used up.
 */
public class InterstitialFullAdCheck {
    public static AdCustomError isEnable() {
        return RackCallUtils.isPassCall(6) ? AdCustomError.OK : AdCustomError.PreloadShowTimesError;
    }
}
