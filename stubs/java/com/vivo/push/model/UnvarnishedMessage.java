// Stand-in for the vivo push SDK (not on Maven Central): a pass-through message, kept as JSON.
package com.vivo.push.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class UnvarnishedMessage implements Serializable {
    private long msgId;
    private int targetType;
    private String targetContent;

    /**
     * Keys other than msgId, targetType and targetContent are dropped, so unpackToJson gives back
     * only these three.
     */
    public UnvarnishedMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            msgId = object.optLong("msgId");
            targetType = object.optInt("targetType");
            targetContent = object.optString("targetContent");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String unpackToJson() {
        try {
            return new JSONObject().put("msgId", msgId).put("targetType", targetType)
                    .put("targetContent", targetContent).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTragetContent() {
        return targetContent;
    }
}
