// Stand-in for the Pangle/GroMore SDK: the mediation privacy settings.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();
}
