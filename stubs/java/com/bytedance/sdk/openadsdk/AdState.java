// Stand-in for the Pangle/GroMore SDK: the mediation state of one loaded ad (ready flag, its eCPM record,
// which is the show eCPM only once the ad is shown).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class AdState implements MediationRewardManager, MediationFullScreenManager, MediationSplashManager,
        MediationNativeManager {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    final AdSlot slot;
    boolean ready = true;
    boolean shown;
    private final MediationAdEcpmInfo ecpm;

    AdState(AdSlot slot) {
        this.slot = slot;
        String slotId = slot.codeId;
        String requestId = String.valueOf(REQUESTS.incrementAndGet());
        String value = AdPlaceholder.ecpm(slotId);
        ecpm = new MediationAdEcpmInfo() {
            public String getSdkName() { return "pangle"; }
            public String getSlotId() { return slotId; }
            public String getRequestId() { return requestId; }
            public String getSegmentId() { return "0"; }
            public String getEcpm() { return value; }
            public String getScenarioId() { return ""; }
        };
    }

    @Override public boolean isReady() { return ready; }
    @Override public List<MediationAdLoadInfo> getAdLoadInfo() { return Collections.emptyList(); }
    @Override public List<MediationAdEcpmInfo> getMultiBiddingEcpm() { return Collections.singletonList(ecpm); }
    @Override public MediationAdEcpmInfo getBestEcpm() { return ecpm; }
    @Override public List<MediationAdEcpmInfo> getCacheList() {
        return ready ? Collections.singletonList(ecpm) : Collections.emptyList();
    }
    @Override public MediationAdEcpmInfo getShowEcpm() { return shown ? ecpm : null; }
    @Override public void destroy() { ready = false; }
    /** A feed request with a fixed express height gets a template ad; one that leaves the height open gets a self-render ad. */
    @Override public boolean isExpress() { return slot.expressHeight > 0; }
    @Override public boolean hasDislike() { return true; }
}
