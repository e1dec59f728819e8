// Stand-in for the Pangle/GroMore SDK: the default mediation privacy settings an app overrides.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public List<String> getCustomAppList() {
        return null;
    }
}
