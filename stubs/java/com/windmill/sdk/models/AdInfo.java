// Stand-in for the ToBid (WindMill) SDK: the record of a loaded ad (eCPM is a numeric string from the placement id).
package com.windmill.sdk.models;

import com.windmill.sdk.AdPlaceholder;

public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String geteCPM() { return AdPlaceholder.ecpm(placementId); }
    public String getPlacementId() { return placementId; }
    public String getNetworkPlacementId() { return placementId; }
    public String getNetworkName() { return "windmill"; }
    public String getGroupId() { return "0"; }
}
