// Stand-in for the ToBid (WindMill) SDK: loads one native ad on the main looper.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.AdPlaceholder;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.Collections;
import java.util.List;

public class WMNativeAd {
    private final Activity activity;
    private final WMNativeAdRequest request;
    private WMNativeAdData data;

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    /**
     * This stub always loads exactly one ad, ignoring the count requested, and never calls
     * onError, unlike the SDK's network load.
     */
    public void loadAd(NativeAdLoadListener listener) {
        AdPlaceholder.post(() -> {
            data = new WMNativeAdData(activity, new AdInfo(request.placementId), request.express);
            listener.onFeedAdLoad(request.placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return data != null ? Collections.singletonList(data) : Collections.emptyList();
    }

    public List<AdInfo> checkValidAdCaches() {
        return data != null && data.isReady() ? Collections.singletonList(data.info) : Collections.emptyList();
    }

    public void destroy() {
        if (data != null) {
            data.destroy();
        }
    }
}
