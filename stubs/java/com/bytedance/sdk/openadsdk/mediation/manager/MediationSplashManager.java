// Stand-in for the Pangle/GroMore SDK: the mediation manager of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
}
