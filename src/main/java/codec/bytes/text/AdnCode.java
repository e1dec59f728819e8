/*
 * Holds an ad network code read from a JSON object and prints all four fields in toString.
 */
package codec.bytes.text;

import org.json.JSONObject;

public class AdnCode {

    public int plt = 3;
    public int adnAdType;
    public int adnType;
    public String codeId;

    public AdnCode(JSONObject adnJson) {
        // Missing or non-numeric keys fall back to 3, 2 and 4; a missing codeId becomes an empty
        // string.
        this.plt = adnJson.optInt("plt", 3);
        this.adnAdType = adnJson.optInt("adnAdType", 2);
        this.adnType = adnJson.optInt("adnType", 4);
        this.codeId = adnJson.optString("codeId");
    }

    @Override
    public String toString() {
        return "AdnCode{" +
                "plt=" + plt +
                ", adnAdType=" + adnAdType +
                ", adnType=" + adnType +
                ", codeId='" + codeId + '\'' +
                '}';
    }
}
