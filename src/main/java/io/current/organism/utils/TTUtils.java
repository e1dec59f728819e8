/*
 * Turns a GroMore manager's best eCPM entry into a PreAdInfo, or returns null when the manager or
 * its best entry is missing.
 */
package io.current.organism.utils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import io.current.organism.model.PreAdInfo;

/**
 * Reads what GroMore expects of a loaded ad: the best bid among its cached fills.
 */
public class TTUtils {
    @Nullable
    public static PreAdInfo printShowInfo(@Nullable MediationBaseManager manager) {
        if (manager == null) {
            return null;
        }
        MediationAdEcpmInfo best = manager.getBestEcpm();
        if (best == null) {
            return null;
        }
        PreAdInfo info = new PreAdInfo();
        info.setAdPlatform(best.getSdkName());
        // The network platform id is filled from the same SDK name as the platform, not from a
        // separate value.
        info.setAdNetworkPlatformId(best.getSdkName());
        info.setAdNetworkRitId(best.getSlotId());
        info.setPreEcpm(best.getEcpm());
        return info;
    }
}
