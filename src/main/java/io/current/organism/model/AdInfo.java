/*
 * Carries what a shown ad reported, filled one field at a time through setters; the native show
 * callback in BaseFeedRender sets unit id, platform id, rit id and eCPM and hands the object to
 * MNativeAdHolder.setAdInfo.
 */
package io.current.organism.model;

/**
 * What a shown ad reports: its position, network, the network's ids and its eCPM.
 */
public class AdInfo {
    private String adUnitId;
    private String adPlatform;
    private String adNetworkPlatformId;
    private String adNetworkRitId;
    private String preEcpm;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdPlatform() {
        return adPlatform;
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

    public String getPreEcpm() {
        return preEcpm;
    }

    /**
     * Kept as the text passed in; nothing in this class parses or checks it.
     */
    public void setPreEcpm(String preEcpm) {
        this.preEcpm = preEcpm;
    }
}
