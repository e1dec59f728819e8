// Stand-in for the ThinkingData analytics SDK (not on Maven Central): sends nothing, records what the app reports.
package cn.thinkingdata.analytics;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    public static boolean trackLog;
    public static long calibratedTime;

    public final TDConfig config;
    /** Tracked events: name and the properties the app gave. */
    public final List<Pair<String, JSONObject>> events = new ArrayList<>();
    public final JSONObject superProperties = new JSONObject();
    public final JSONObject userProperties = new JSONObject();
    public final List<AutoTrackEventType> autoTrackTypes = new ArrayList<>();
    public String distinctId;
    public String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    /** One instance per app id and app context. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = instances.get(config.appId);
        if (sdk == null || sdk.config.context != config.context) {
            sdk = new ThinkingAnalyticsSDK(config);
            instances.put(config.appId, sdk);
        }
        return sdk;
    }

    /**
     * This only stores the flag; the real SDK prints its tracking log when this is on, while this
     * stub logs nothing.
     */
    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    /**
     * This only stores the value; the real SDK uses it to correct event times, while events
     * recorded here carry no time.
     */
    public static void calibrateTime(long timestamp) {
        calibratedTime = timestamp;
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        events.add(new Pair<>(eventName, copy(properties, new JSONObject(), true)));
    }

    public void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties, true);
    }

    public void user_set(JSONObject properties) {
        copy(properties, userProperties, true);
    }

    public void user_setOnce(JSONObject properties) {
        copy(properties, userProperties, false);
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrackTypes.addAll(types);
    }

    private static JSONObject copy(JSONObject from, JSONObject to, boolean overwrite) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (overwrite || !to.has(key)) {
                    to.put(key, from.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return to;
    }

    public enum AutoTrackEventType {
        APP_START, APP_INSTALL, APP_END, APP_CRASH, APP_CLICK
    }
}
