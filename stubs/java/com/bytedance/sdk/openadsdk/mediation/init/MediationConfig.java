// Stand-in for the Pangle/GroMore SDK: the mediation part of the init config (nothing is sent, so it is not kept).
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public class MediationConfig {
    private MediationConfig() {
    }

    public static class Builder {
        public Builder setLocalExtra(Map<String, Object> extra) { return this; }
        public Builder setCustomLocalConfig(JSONObject config) { return this; }
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) { return this; }
        public MediationConfig build() { return new MediationConfig(); }
    }
}
