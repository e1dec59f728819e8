// Stand-in for the Pangle/GroMore SDK: an eCPM record read through a Bridge (ids 270101-270106, one per field).
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class a_2 implements MediationAdEcpmInfo {
    private final Bridge a;

    public a_2(Bridge bridge) {
        this.a = bridge;
    }

    private String get(int id) {
        return a != null ? a.call(id, null, String.class) : null;
    }

    @Override public String getSdkName() { return get(270101); }
    @Override public String getSlotId() { return get(270102); }
    @Override public String getRequestId() { return get(270103); }
    @Override public String getSegmentId() { return get(270104); }
    @Override public String getEcpm() { return get(270105); }
    @Override public String getScenarioId() { return get(270106); }
}
