/*
 * Wraps the ThinkingAnalytics SDK in static methods that share one SDK instance. init builds that
 * instance, sets super properties, turns on auto-tracking, identifies the device and then replays
 * events queued before it was ready. trackEvent and trackSimpleEvent send straight to the SDK once
 * sdkReady is true; until then they buffer into pendingEvents, which holds at most 200 entries and
 * drops the oldest first. The user-property methods do nothing while sdkInstance is null, so they
 * only take effect after a successful init.
 */
package codec.bytes.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import nu.vellania.catalyst.base.account.bean.AttrUserInfo;
import nu.vellania.catalyst.base.config.ConfigManager;
import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.product.ProductUtils;
import nu.vellania.catalyst.base.utils.ChannelUtils;
import nu.vellania.catalyst.base.utils.ContextUtil;
import nu.vellania.catalyst.base.utils.KeyValueUtils;
import nu.vellania.catalyst.base.utils.TestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingReporter {

    public static final String tag = StringDecoder.tag(new byte[]{}, new byte[]{});
    /**
     * Created on first use by isSameDay and reused by every later call.
     */
    public static SimpleDateFormat dateFormat;
    /**
     * Stays null until init gets past its argument checks; the property-reporting methods return
     * early while it is null.
     */
    public static ThinkingAnalyticsSDK sdkInstance = null;

    static {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
    }

    /**
     * Sends two ConfigManager flags as user properties through user_set, which replaces earlier
     * values, unlike the user_setOnce used by reportUserInfo.
     */
    public static void reportAppState() {
        if (sdkInstance == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), ConfigManager.isAppNewShutDown());

            jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), ConfigManager.isAppNewVerify());
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringDecoder.tag(new byte[]{}, new byte[]{});
        sdkInstance.user_set(jsonObject);
    }

    /**
     * The distinct id is the product id, a separator from StringDecoder.tag and the Android ID;
     * the login account id is the Android ID alone.
     */
    public static void identifyUser() {
        if (sdkInstance == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {

            sdkInstance.identify(ProductUtils.getProductId() + StringDecoder.tag(new byte[]{}, new byte[]{}) + DeviceIdentifiers.getAndroidId(ContextUtil.get().getContext()));
            sdkInstance.login(DeviceIdentifiers.getAndroidId(ContextUtil.get().getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringDecoder.tag(new byte[]{}, new byte[]{});
        // Nothing is ever put into jsonObject here, so this sends an empty property set.
        sdkInstance.user_set(jsonObject);
    }

    /**
     * The first-open time is always included, while the attribution and config fields are added
     * only when AccountProvider returns an account; the result is sent only when it differs from
     * the last snapshot kept in key-value storage.
     */
    public static void reportUserInfo() {
        if (sdkInstance == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), new Date((ConfigManager.INSTANCE.getFirstOpenAppTime())));
            AttrUserInfo attrUserInfo = AccountProvider.getAccountInfo();
            if (attrUserInfo != null) {
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), attrUserInfo.getAttrType());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), attrUserInfo.getAdvertType());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), attrUserInfo.getBackType());
                if (!TextUtils.isEmpty(attrUserInfo.getPromoteAccountId())) {
                    jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), attrUserInfo.getPromoteAccountId());
                }
                // An empty channel becomes null, and org.json removes a key put with null, so the
                // property is left out instead of being sent empty.
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), TextUtils.isEmpty(ChannelUtils.getAChannel()) ? null : ChannelUtils.getAChannel());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), new Date(ConfigManager.getKey_ta_event_user_login_time()));
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), !ConfigManager.isAuditing());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), ConfigManager.isCityBlack());
            }

            // Loads the last snapshot that was sent; an empty string means none has been stored
            // yet.
            String lastReportUserInfo = KeyValueUtils.getString(StringDecoder.tag(new byte[]{}, new byte[]{}), "");

            if (!StringUtils.isEmpty(lastReportUserInfo)) {
                // A stored string that is not valid JSON throws JSONException, which the catch
                // below swallows, so nothing is reported on that call.
                JSONObject lastData = new JSONObject(lastReportUserInfo);
                // Reports only on change: the snapshot is overwritten first, then the new object
                // goes to user_setOnce.
                if (!JsonDiffer.areEqual(lastData, jsonObject)) {
                    KeyValueUtils.setString(StringDecoder.tag(new byte[]{}, new byte[]{}), jsonObject.toString());
                    sdkInstance.user_setOnce(jsonObject);
                    String report = StringDecoder.tag(new byte[]{}, new byte[]{}) + jsonObject.toString();
                } else {
                    String diffReport = StringDecoder.tag(new byte[]{}, new byte[]{});
                }

            } else {
                KeyValueUtils.setString(StringDecoder.tag(new byte[]{}, new byte[]{}), jsonObject.toString());
                sdkInstance.user_setOnce(jsonObject);
                String report = StringDecoder.tag(new byte[]{}, new byte[]{}) + jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * jsonObject must be non-null, because toString is called on it before the readiness check.
     */
    public static void trackEvent(String eventName, JSONObject jsonObject) {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        String info = StringDecoder.tag(new byte[]{}, new byte[]{}) + eventName + StringDecoder.tag(new byte[]{}, new byte[]{}) + jsonObject.toString();
        if (sdkReady) {
            try {
                sdkInstance.track(eventName, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Keeps only the newest 200 entries; with 200 already queued, adding a 201st first
            // removes the oldest, so the size stays at 200.
            if (pendingEvents.size() >= 200) {
                pendingEvents.pollFirst();
            }
            pendingEvents.add(new Pair<>(eventName, jsonObject));
        }
    }

    public static void trackSimpleEvent(String eventName) {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        String info = StringDecoder.tag(new byte[]{}, new byte[]{}) + eventName;
        if (sdkReady) {
            try {
                sdkInstance.track(eventName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (pendingEvents.size() >= 200) {
                pendingEvents.pollFirst();
            }
            // Queued with an empty object so that flushPendingEvents can replay every entry
            // through the same two-argument track call.
            pendingEvents.add(new Pair<>(eventName, new JSONObject()));
        }
    }

    /**
     * Becomes true only at the end of init, after identity and super properties are set, so
     * replayed events carry them.
     */
    public static boolean sdkReady = false;

    /**
     * A second call returns at once. An empty appId or url leaves the SDK unset, and events keep
     * queuing up to the cap.
     */
    public static void init(Context context, String appId, String url) {
        if (sdkReady) {
            return;
        }
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(url)) {
            return;
        }

        // Called before the SDK exists so the install time is stored even on the first launch.
        ensureInstallTime();

        TDConfig config = TDConfig.getInstance(context, appId, url);
        config.setMode(TDConfig.ModeEnum.NORMAL);
        // Configures the SDK for use from more than one process.
        config.setMutiprocess(true);
        sdkInstance = ThinkingAnalyticsSDK.sharedInstance(config);

        setCommonProperties();
        enableAutoTrack();
        identifyUser();
        ThinkingAnalyticsSDK.enableTrackLog(TestUtils.isDebug());
        // Calibrates SDK event times against the device clock at startup.
        ThinkingAnalyticsSDK.calibrateTime(System.currentTimeMillis());
        // The flag is set before flushing, so any event tracked after this line goes straight to
        // the SDK instead of into the queue being drained.
        sdkReady = true;
        flushPendingEvents();
    }

    /**
     * Writes the formatted current time only when nothing is stored, so the value from the first
     * run is never replaced.
     */
    public static void ensureInstallTime() {
        String installTime = KeyValueUtils.getString(StringDecoder.tag(new byte[]{}, new byte[]{}));
        if(installTime == null || TextUtils.isEmpty(installTime)) {
            KeyValueUtils.setString(StringDecoder.tag(new byte[]{}, new byte[]{}), TimeFormatter.tag(System.currentTimeMillis(), StringDecoder.tag(new byte[]{}, new byte[]{})));
        }
    }

    // Events tracked before the SDK is ready; replayed by flushPendingEvents()
    public static Deque<Pair<String, JSONObject>> pendingEvents = new ArrayDeque<>(200);

    /**
     * Drains the queue oldest first until pollFirst returns null on an empty deque. It calls
     * sdkInstance directly, so it needs init to have created the instance.
     */
    public static void flushPendingEvents() {
        while(true) {
            final Pair<String, JSONObject> poll = pendingEvents.pollFirst();
            if(poll == null) {
                return;
            }
            sdkInstance.track(poll.first, poll.second);
        }
    }

    /**
     * Builds the super properties that the SDK attaches to each later event: channel, product, app
     * and SDK versions, device identifiers, network state, ROM summary, same-day flag and
     * first-open time.
     */
    public static void setCommonProperties() {
        if (sdkInstance == null) {
            return;
        }
        try {
            Context context = ContextUtil.get().getContext();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), TextUtils.isEmpty(ChannelUtils.getAChannel()) ? null : ChannelUtils.getAChannel());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), ProductUtils.getProductId());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), AppUtils.getAppName());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), ChannelUtils.getChannelFromApk(context));
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), DeviceIdentifiers.getOaid());

                // The MAC address is added only when the APK channel matches neither of the two
                // values from StringDecoder.tag.
                if (!ChannelUtils.getChannelFromApk(context).equals(StringDecoder.tag(new byte[]{}, new byte[]{})) && !ChannelUtils.getChannelFromApk(context).equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                    jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), DeviceIdentifiers.getMacAddress(context));
                }

                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), DeviceIdentifiers.getSecurityPatch());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), DeviceIdentifiers.getMacAddressProperty());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), NetworkStatus.isVpnActive());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), NetworkStatus.isSimReady(context));
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), ContextInfoProvider.tag(context));
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), RomHelper.getRomSummary());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), IpAddressHelper.getIpv6Addresses());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), BaseParams.INSTANCE.getParams().getSdkVersion());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), BaseParams.INSTANCE.getParams().getS1Version());
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), BaseParams.INSTANCE.getParams().getS2Version());
                // Calls isSameDay, which also stores today's date on the first run.
                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), isSameDay(System.currentTimeMillis()));

                jsonObject.put(StringDecoder.tag(new byte[]{}, new byte[]{}), new Date((ConfigManager.INSTANCE.getFirstOpenAppTime())));

                String report = StringDecoder.tag(new byte[]{}, new byte[]{}) + isSameDay(System.currentTimeMillis());

            } catch (JSONException e) {
                e.printStackTrace();
            }


            StringDecoder.tag(new byte[]{}, new byte[]{});
            sdkInstance.setSuperProperties(jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * If no date is stored, it stores today's formatted date and returns true. Otherwise it
     * compares the stored string with l formatted by dateFormat. The stored value is written only
     * when it is empty, so later calls compare against the first recorded day, and any formatting
     * error also gives true.
     */
    public static boolean isSameDay(long l) {
        String today = KeyValueUtils.getString(StringDecoder.tag(new byte[]{}, new byte[]{}), "");
        if (StringUtils.isEmpty(today)) {
            KeyValueUtils.setString(StringDecoder.tag(new byte[]{}, new byte[]{}), TimeFormatter.tag(System.currentTimeMillis(), StringDecoder.tag(new byte[]{}, new byte[]{})));
            return true;
        }
        try {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(StringDecoder.tag(new byte[]{}, new byte[]{}), Locale.getDefault());
            }
            return today.equals(dateFormat.format(l));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Enables the SDK's automatic start, install, end, crash and click events; failures are only
     * printed.
     */
    public static void enableAutoTrack() {
        if (sdkInstance == null) {
            return;
        }

        List<ThinkingAnalyticsSDK.AutoTrackEventType> autoTrackTypes = new ArrayList<>();
        autoTrackTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        autoTrackTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        autoTrackTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        autoTrackTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        autoTrackTypes.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);

        JSONObject properties = new JSONObject();
        try {
            sdkInstance.enableAutoTrack(autoTrackTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
