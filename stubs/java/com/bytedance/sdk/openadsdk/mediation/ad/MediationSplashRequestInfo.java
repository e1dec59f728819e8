// Stand-in for the Pangle/GroMore SDK: the fallback splash source (network, code id, app id, app key).
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
