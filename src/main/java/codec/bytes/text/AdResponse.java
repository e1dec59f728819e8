/*
 * Holds the parsed state of one ad response for a slot: the request identity, status, result code
 * and client IP, per-type credentials, and parameter objects keyed by package prefix.
 * parseResponse fills most fields from the response JSON. After that, getMatchingPbpMap and
 * getPbpValue2 (with its empty-check wrappers) take the first top-level pbpJson key that the
 * package name starts with. They skip packages for which PackageInstallChecker.granted is true.
 * getAdValue reads tokens from the Credentials map built during parsing, and markConsumed lets the
 * first caller claim the response.
 */
package codec.bytes.text;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.mcto.sspsdk.constant.c;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdResponse {
    public String slotId;

    /**
     * request id
     */
    public String requestId;

    public String adKey;

    /**
     * request status
     */
    public c requestStatus = c.UNKNOW;

    /**
     * Flipped by markConsumed; being atomic, only one of several concurrent markConsumed callers
     * sees false.
     */
    public AtomicBoolean consumed = new AtomicBoolean(false);

    /**
     * result code in response
     */
    public int resultCode;

    /**
     * client ip
     */
    public String clientIp;

    /**
     * if it's pbp or not
     */
    public boolean pbpFlag = false;

    /**
     * Keyed by Credentials.getKey(); stays null until parseResponse sees a non-empty adnt array,
     * and getAdValue treats null as no value.
     */
    public Map<String, Credentials> adItems;

    /**
     * all available Pbp parameters
     */
    public JSONObject pbpJson;

    public Map<String, Object> pbpMap;

    public String pbpParams;

    public String pbpContent;

    public int position = -1;

    /**
     * Starts as an empty map so getInventory returns non-null before parseResponse replaces it.
     */
    public Map<String, Object> inventory = new HashMap<>(0);

    public AdResponse(String slotId, String requestId, int position) {
        this.slotId = slotId;
        this.requestId = requestId;
        this.position = position;
    }

    public void setAdKey(@NonNull String adKey) {
        this.adKey = adKey;
    }

    @NonNull
    public Map<String, Object> getMatchingPbpMap(String pkg) {
        // Returns an empty map when the package passes the granted check or pbpJson is unset;
        // otherwise searches by prefix, e.g. pkg com.example.app matches key com.example.
        if (!PackageInstallChecker.granted(pkg) && pbpJson != null) {
            Iterator<String> keys = pbpJson.keys();
            JSONObject obj = null;
            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                if (pkg.startsWith(key)) {
                    obj = pbpJson.optJSONObject(key);
                    // Only the first matching key the iterator yields is used, even if a longer
                    // key would also match.
                    break;
                }
            }
            return JsonMapUtils.jsonToMap(obj);
        }
        return new HashMap<>(0);
    }

    @NonNull
    public String getAdKey() {
        return adKey;
    }

    public boolean isPbpValueEmpty(String key) {
        return "".equals(getPbpValue2(key, ""));
    }

    public String getPbpParams() {
        // Null and empty both become an empty string, so callers never receive null here.
        if (TextUtils.isEmpty(pbpParams)) {
            return "";
        }

        return pbpParams;
    }

    public void setPbpFlag(boolean pbpFlag) {
        this.pbpFlag = pbpFlag;
    }

    @NonNull
    public Map<String, Object> getInventory() {
        return inventory;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void parseResponse(@NonNull JSONObject adJson) {
        pbpJson = adJson.optJSONObject("");
        pbpMap = JsonMapUtils.jsonToMap(adJson.optJSONObject(""));
        requestId = adJson.optString("requestId");
        pbpContent = adJson.optString("");
        inventory = JsonMapUtils.jsonToMap(adJson.optJSONObject("inv"));

        // Without a non-empty adnt array, adItems keeps its previous value, which is null on a
        // fresh instance.
        JSONArray jsonArray = adJson.optJSONArray("adnt");
        if (jsonArray != null && jsonArray.length() > 0) {
            adItems = new ConcurrentHashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                Credentials info = new Credentials(jsonObject);
                // ConcurrentHashMap rejects null keys, so each entry must yield a non-null key; a
                // later entry with the same key replaces an earlier one.
                adItems.put(info.getKey(), info);
            }
        }

        JSONObject cupidExtras = adJson.optJSONObject("cupidExtras");
        // clientIp is left unchanged when cupidExtras is absent and becomes an empty string when
        // the object lacks clientIp.
        if (cupidExtras != null) {
            clientIp = cupidExtras.optString("clientIp");
            cupidExtras.optLong("serverTime");
        }

        // merge both maps into the parameter string
        Map<String, Object> infoMap = JsonMapUtils.jsonToMap(adJson.optJSONObject(""));
        Map<String, Object> configMap = JsonMapUtils.jsonToMap(adJson.optJSONObject(""));
        // putAll runs after both maps are built, so on a shared key the configMap value wins.
        infoMap.putAll(configMap);
        pbpParams = JsonMapUtils.joinMap(infoMap, ";", ":", true);
    }

    public int getPosition() {
        return position;
    }

    public boolean isFesdkEmpty(String key) {
        return "".equals(getPbpValue2(key, "fesdk"));
    }

    @NonNull
    public final String getPbpValue2(String pkg, String node) {
        // Same guard as getMatchingPbpMap: a granted package or an unset pbpJson yields an empty
        // string.
        if (PackageInstallChecker.granted(pkg) || pbpJson == null) {
            return "";
        }

        try {
            Iterator<String> keys = pbpJson.keys();

            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                if (pkg.startsWith(key)) {
                    JSONObject jsonObj = pbpJson.optJSONObject(key);

                    if (jsonObj != null) {
                        // optString gives an empty string when node is absent, which isFesdkEmpty
                        // and isPbpValueEmpty count as empty.
                        return jsonObj.optString(node);
                    }

                    // A prefix match whose value is not a JSON object ends the search; later keys
                    // are not tried.
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception while walking the keys is logged, and the method then returns the
            // empty result.
            AppLog.error("", "getPbpValue(): ", e);
        }
        return "";
    }

    public boolean isPbpFlag() {
        return pbpFlag;
    }

    public c getRequestStatus() {
        return requestStatus;
    }

    public Map<String, Object> getPbpMap() {
        return pbpMap;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setRequestStatus(c requestStatus) {
        this.requestStatus = requestStatus;
    }

    public boolean markConsumed() {
        // getAndSet returns the previous value: the first call gets false and claims the response,
        // and every later call gets true.
        return consumed.getAndSet(true);
    }

    public String getPbpContent() {
        return pbpContent;
    }


    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Nullable
    public String getAdValue(String adTypeStr) {
        // Null when parsing found no adnt items or none has this key; otherwise the matching
        // token.
        if (adItems == null) {
            return null;
        }
        Credentials info = adItems.get(adTypeStr);
        if (info == null) {
            return null;
        }
        return info.getToken();
    }
}
