/*
 * Holds a token and key read once from a JSON object; optString leaves each one empty, not null,
 * when its name is missing.
 */
package codec.bytes.text;

import org.json.JSONObject;

public class Credentials {
    public final String token;
    public final String key;

    public Credentials(JSONObject jo) {
        token = jo.optString("token");
        key = jo.optString("key");
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

}
