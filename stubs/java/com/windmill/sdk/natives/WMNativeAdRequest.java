// Stand-in for the ToBid (WindMill) SDK: a native (feed) request.
package com.windmill.sdk.natives;

import java.util.Map;

public class WMNativeAdRequest {
    final String placementId;
    /** A request that leaves a size of the ad open (0) gets a self-render ad; one that sets its sizes, a template ad. */
    final boolean express;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        express = options == null || !options.containsValue(0);
    }
}
