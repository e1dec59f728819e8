/*
 * A JSONObject parsed from text, which throws JSONException when the text is not a JSON object.
 */
package com.vivo.push.restructure.request.model.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends JSONObject {
    public JsonRequest(String json) throws JSONException {
        super(json);
    }
}
