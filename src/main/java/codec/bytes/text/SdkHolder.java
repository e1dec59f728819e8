/*
 * Holds process-wide SDK settings in static fields. init copies the app id, the debug flag and the
 * QyCustomMade provider from a QySdkConfig, then sets the log level. The getters then read OAID,
 * location and qyid from that provider. When there is no app id or no provider, the qyid comes
 * from a cached value backed by SdkPreferences, and setQyid keeps that cache and the stored value
 * in step.
 */
package codec.bytes.text;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.mcto.sspsdk.QyCustomMade;
import com.mcto.sspsdk.QyLocation;
import com.mcto.sspsdk.QySdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal holder of SDK config and info.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SdkHolder {
    /**
     * Shared mutable map with no synchronization, read through getExtra; a missing key returns
     * null.
     */
    public final static Map<String, Object> extras = new HashMap<>();

    public static String adKey;
    /**
     * All three flags start true, so isDebug reports true until init replaces debug with the
     * config's value.
     */
    public static boolean initialized = true, debug = true, reportingEnabled = true;
    public static String resourceUrl = "https://resource.cupid.iqiyi.com/app?";
    public static String adHolder = "";

    public static QyCustomMade customMade;

    public static boolean isDebug() {
        return debug;
    }

    public static boolean hasAppId() {
        return !TextUtils.isEmpty(adKey) && adKey.startsWith("");
    }

    @Nullable
    public static String getOaid() {
        return (customMade != null) ? customMade.getOaid() : null;
    }

    /**
     * Returns the empty string instead of null when either the provider or its location is absent;
     * otherwise it returns the longitude converted to text.
     */
    public static String getLongitude() {
        if (customMade != null) {
            QyLocation qyLocation = customMade.getQyLocation();
            if (qyLocation != null) {
                return qyLocation.mLongitude + "";
            }
        }
        return "";
    }


    public static void init(QySdkConfig config) {
        adKey = config.getAppId();
        config.getAppName();
        debug = config.isDebug();
        customMade = config.getQyCustomMade();

        // Debug maps to log level 0 and release to 3; for example, config.isDebug() returning
        // false leads to SdkLog.setLevel(3).
        int levelType = debug ? 0 : 3;
        SdkLog.setLevel(levelType);

    }

    @Nullable
    public static Object getExtra(String key) {
        return extras.get(key);
    }

    public static String cachedQyid;

    // Without an app id the qyid comes from the cache, loaded once from the stored preferences.
    public static String getQyid() {
        return hasAppId() && customMade != null ? customMade.getQyid() : (cachedQyid == null ? (cachedQyid = SdkPreferences.getInstance(SdkContext.getContext()).getString("")) : cachedQyid);
    }


    public static void setQyid(String qyid) {
        // Empty ids and ids equal to the cached one are ignored, so repeating the same qyid
        // neither rewrites preferences nor notifies DeviceIdManager.
        if (!StringUtil.isEmpty(qyid) && !qyid.equals(cachedQyid)) {
            cachedQyid = qyid;
            SdkPreferences.getInstance(SdkContext.getContext()).putString("", qyid);
            if (!hasAppId()) {
                DeviceIdManager.getInstance().updateQyid(qyid);
            }
        }
    }

    public static String getLatitude() {
        if (customMade != null) {
            QyLocation qyLocation = customMade.getQyLocation();
            if (qyLocation != null) {
                return qyLocation.mLatitude + "";
            }
        }
        return "";
    }

    public static String getAppId() {
        return adKey;
    }
}
