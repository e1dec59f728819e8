// Stand-in for the Pangle/GroMore SDK: a load record of one network.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}
