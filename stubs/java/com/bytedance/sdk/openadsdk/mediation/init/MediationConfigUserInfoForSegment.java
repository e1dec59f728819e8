// Stand-in for the Pangle/GroMore SDK: user info for server-side segments (there is no server; only the custom infos are kept).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.HashMap;
import java.util.Map;

public class MediationConfigUserInfoForSegment {
    private Map<String, String> customInfos = new HashMap<>();

    public void setUserId(String userId) {}
    public void setGender(String gender) {}
    public void setChannel(String channel) {}
    public void setSubChannel(String subChannel) {}
    public void setAge(int age) {}
    public void setUserValueGroup(String group) {}
    public void setCustomInfos(Map<String, String> infos) {
        customInfos = infos;
    }

    public Map<String, String> getCustomInfos() {
        return customInfos;
    }
}
