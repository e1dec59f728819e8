// Stand-in for the Pangle/GroMore SDK: load types.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
