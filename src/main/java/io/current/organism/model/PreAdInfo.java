/*
 * Holds the same fields as AdInfo, for an ad that has loaded but not yet shown; every field starts
 * null and is set one at a time.
 */
package io.current.organism.model;

import androidx.annotation.Nullable;

/**
 * What a loaded, not yet shown ad is expected to bring: its network ids and estimated eCPM.
 */
public class PreAdInfo {
    private String adUnitId;
    private String adPlatform;
    private String adNetworkPlatformId;
    private String adNetworkRitId;
    private String preEcpm;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public void setAdNetworkPlatformId(String adNetworkPlatformId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
    }

    public void setAdNetworkRitId(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    /**
     * Stays null until setPreEcpm runs, hence the Nullable mark, so callers must check it before
     * parsing.
     */
    @Nullable
    public String getPreEcpm() {
        return preEcpm;
    }

    public void setPreEcpm(String preEcpm) {
        this.preEcpm = preEcpm;
    }
}
