// Stand-in for the Pangle/GroMore SDK: the global mediation manager (segment info, preload).
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;

public interface IMediationManager {
    void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo);

    void preload(Activity activity, List<IMediationPreloadRequestInfo> infos, int parallelNum, int requestIntervalS);
}
