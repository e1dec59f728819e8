// Stand-in for the vivo push SDK (not on Maven Central): a notification the user tapped.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries only a skip type, skip content and params, fewer fields than the vivo class.
 */
public class UPSNotificationMessage implements Serializable {
    private int skipType;
    private String skipContent;
    private HashMap<String, String> params = new HashMap<>();

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }
}
