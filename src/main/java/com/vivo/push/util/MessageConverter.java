/*
 * Maps notification items to and from JSON under matching key names, and copies the skip type,
 * skip content and params into the message handed to the app. Both JSON directions log and return
 * null instead of throwing when the input is null, empty or malformed.
 */
package com.vivo.push.util;

import android.text.TextUtils;

import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UPSNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A notification to and from the JSON the push service sends, and what of it the app is given.
 */
public final class MessageConverter {
    private MessageConverter() {
    }

    public static String serialize(InsideNotificationItem item) {
        if (item == null) {
            return null;
        }
        try {
            // Passing put a null value removes the key, so null URLs are simply left out of the
            // output.
            return new JSONObject().put("skipType", item.getSkipType()).put("skipContent", item.getSkipContent())
                    .put("params", new JSONObject(item.getParams())).put("targetType", item.getTargetType())
                    .put("targetContent", item.getTragetContent()).put("iconUrl", item.getIconUrl())
                    .put("coverUrl", item.getCoverUrl()).put("purePicUrl", item.getPurePicUrl())
                    .put("showBigPicOnMobileNet", item.isShowBigPicOnMobileNet()).toString();
        } catch (JSONException e) {
            LogUtil.error("MessageConverter", "serialize", e);
            return null;
        }
    }

    /** The item the JSON describes, or null when it is not such JSON. */
    public static InsideNotificationItem deserialize(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            InsideNotificationItem item = new InsideNotificationItem();
            item.setSkipType(object.optInt("skipType"));
            item.setSkipContent(object.optString("skipContent"));
            // A missing or non-object params field gives an empty map, never null.
            item.setParams(toMap(object.optJSONObject("params")));
            item.setTargetType(object.optInt("targetType"));
            item.setTragetContent(object.optString("targetContent"));
            // The null fallback keeps absent URLs null; optString without it would return an empty
            // string.
            item.setIconUrl(object.optString("iconUrl", null));
            item.setCoverUrl(object.optString("coverUrl", null));
            item.setPurePicUrl(object.optString("purePicUrl", null));
            // An absent boolean reads as false, an absent number as 0 and an absent string as
            // empty.
            item.setShowBigPicOnMobileNet(object.optBoolean("showBigPicOnMobileNet"));
            return item;
        } catch (JSONException e) {
            // Only malformed text gets here; valid JSON with missing fields still yields an item
            // filled with defaults.
            LogUtil.error("MessageConverter", "not a notification: " + json);
            return null;
        }
    }

    public static UPSNotificationMessage convert(InsideNotificationItem item) {
        // The item must not be null, because this method has no null check; only the three skip
        // fields are copied, so target and image fields stay out of the app's message.
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setSkipType(item.getSkipType());
        message.setSkipContent(item.getSkipContent());
        message.setParams(item.getParams());
        return message;
    }

    private static HashMap<String, String> toMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is read as a string, so {"n":1} becomes n mapped to "1".
                map.put(key, object.optString(key));
            }
        }
        return map;
    }
}
