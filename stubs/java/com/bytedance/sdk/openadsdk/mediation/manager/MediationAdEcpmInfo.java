// Stand-in for the Pangle/GroMore SDK: the eCPM record of an ad (eCPM is a numeric string).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getSlotId();

    String getRequestId();

    String getSegmentId();

    String getEcpm();

    String getScenarioId();
}
