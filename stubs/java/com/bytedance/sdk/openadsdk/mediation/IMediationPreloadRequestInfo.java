// Stand-in for the Pangle/GroMore SDK: a preload request.
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo {
}
