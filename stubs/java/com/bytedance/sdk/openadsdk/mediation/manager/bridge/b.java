// Stand-in for the Pangle/GroMore SDK: a load record held by a Bridge (it carries no fields here).
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

public class b implements MediationAdLoadInfo {
    public b(Bridge bridge) {
    }
}
