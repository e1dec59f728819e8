// Stand-in for the Pangle/GroMore SDK: the mediation manager of a full-screen video ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
}
