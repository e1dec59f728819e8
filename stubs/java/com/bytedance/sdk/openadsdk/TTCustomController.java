// Stand-in for the Pangle/GroMore SDK: the privacy controller an app overrides.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

public abstract class TTCustomController {
    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public String getMacAddress() { return null; }
    public String getAndroidId() { return null; }
    public boolean isCanUseLocation() { return true; }
    public boolean alist() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public Map<String, Object> userPrivacyConfig() { return null; }
}
