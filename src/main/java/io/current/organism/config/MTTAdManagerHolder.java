/*
 * Builds and starts the ad mediation SDK with privacy limits and user-segment data, then lets
 * callers refresh that segment data later. init goes through doInit, which calls buildV2Config
 * once and starts the SDK; buildV2Config calls getUserInfoForSegment for the first segment
 * payload. Several choices depend on ChannelConfig.isRestrictedMode(): the Android ID is withheld,
 * the installed-app list is emptied and fixed values take the place of device data. The static
 * sInit flag records a successful start and is shared by init and isInit. updateConfig and
 * updateConfig4Time later push a rebuilt segment payload to the running SDK.
 */
package io.current.organism.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.qq.e.comm.managers.setting.GlobalSetting;

import io.current.organism.GromoreAdSdk;
import io.current.organism.utils.FileUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codec.bytes.text.ChannelConfig;
import codec.bytes.text.StringDecoder;
import codec.bytes.text.DeviceIdentifiers;

import nu.vellania.catalyst.base.config.ConfigManager;
import nu.vellania.catalyst.base.utils.AppUtils;
import nu.vellania.catalyst.base.utils.CDateUtils;
import nu.vellania.catalyst.base.utils.ChannelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MTTAdManagerHolder {
    /**
     * Created lazily by getInstance. The instance holds only the audit-mode flag; every other
     * member is static.
     */
    private static MTTAdManagerHolder mInstance;
    private boolean sIsAuditMode;
    /**
     * Set to true only in the start success callback. It is public, so code outside this class can
     * also change it.
     */
    public static boolean sInit;
    /**
     * Key under which the OAID is passed to the SDK as a local extra in buildV2Config.
     */
    public static final String OAID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Records the launch class and builder on GromoreAdSdk before anything else, so they are set
     * even if building the config fails later.
     */
    private static TTAdConfig buildV2Config(Context context, GromoreSdkBuilder builder) {
        GromoreAdSdk.INSTANCE.setLaunchClazz(builder.getLaunchClazz());
        GromoreAdSdk.INSTANCE.setConfigBuilder(builder);
        String absFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject customConfig = null;
        // If the decoded file name is empty, no file is read and customConfig stays null. A parse
        // failure is only printed, and it also leaves null, which is passed to
        // setCustomLocalConfig as is.
        if (!TextUtils.isEmpty(absFileName)) {
            String customConfigString = FileUtils.getJson(absFileName, context);
            try {
                customConfig = new JSONObject(customConfigString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        GlobalSetting.setEnableCollectAppInstallStatus(false);
        // The SDK asks for the app list through this callback, so the restricted-mode check runs
        // on each call, not once at build time.
        MediationPrivacyConfig mediationPrivacyConfig = new MediationPrivacyConfig() {
            @Override
            public List<String> getCustomAppList() {
                if (ChannelConfig.isRestrictedMode()) {
                    return Collections.emptyList();
                }
                return AppUtils.getAllInstallPackage(context);
            }
        };

        Map<String, Object> map = new HashMap<>();
        // The OAID is read once, here, and is not refreshed by later config updates.
        map.put(OAID_KEY, DeviceIdentifiers.getOaid());

        // Multi-process support and mediation are on, and notifications are off. Segment data is
        // computed now, so values such as the time-relation entry reflect the moment init is
        // called.
        TTAdConfig ttConfig = new TTAdConfig.Builder()
                .appId(builder.getAppId())
                .appName(AppUtils.getAppName(context))
                .debug(builder.isDebug())
                .allowShowNotify(false)
                .supportMultiProcess(true)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setLocalExtra(map)
                        .setCustomLocalConfig(customConfig)
                        .setMediationConfigUserInfoForSegment(getUserInfoForSegment(context)).build())
                .customController(new TTCustomController() {
                    @Override
                    @Nullable
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        return mediationPrivacyConfig;
                    }

                    // Phone state, location and the alist flag are always refused, and the MAC
                    // address is always empty. Wi-Fi state and the Android ID getter keep the
                    // default behaviour.
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return super.isCanUseWifiState();
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    @Nullable
                    public String getAndroidId() {
                        return super.getAndroidId();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    // Android ID use is allowed only outside restricted mode, which matches the
                    // fixed user id that getUserInfoForSegment uses in restricted mode.
                    @Override
                    public boolean isCanUseAndroidId() {
                        return !ChannelConfig.isRestrictedMode();
                    }

                    @Override
                    public Map<String, Object> userPrivacyConfig() {
                        // In restricted mode, a single flag set to false is stored on
                        // GlobalSetting as a side effect, and a one-entry map whose value is 0 is
                        // returned. Otherwise the default privacy map is used.
                        if (ChannelConfig.isRestrictedMode()) {
                            new BDAdConfig.Builder()
                                    .putExtraParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .putExtraParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Map<String, Boolean> map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            GlobalSetting.setConvOptimizeInfo(map);

                            Map<String, Object> map2 = new HashMap<>();
                            map2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            return map2;
                        }
                        return super.userPrivacyConfig();
                    }
                }).build();
        return ttConfig;
    }

    /**
     * TTAdSdk.init and start run only while sInit is false. If sInit is already true, the callback
     * succeeds at once and the SDK is not touched.
     */
    private static void doInit(Context context, GromoreSdkBuilder builder, final InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(context, buildV2Config(context, builder));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    // The callback may be null. A failure leaves sInit false, so a later init call
                    // runs the whole init and start sequence again.
                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                }

                @Override
                public void success() {
                    sInit = true;
                    if (callback != null) {
                        callback.success();
                    }
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + TTAdSdk.isInitSuccess();
                }
            });
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }

    /**
     * Receives the result of init. success is also called right away when the SDK has already
     * started.
     */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Double-checked lazy creation. The class lock is taken only while no instance exists yet.
     */
    public static MTTAdManagerHolder getInstance() {
        if (mInstance == null) {
            synchronized (MTTAdManagerHolder.class) {
                if (mInstance == null) {
                    mInstance = new MTTAdManagerHolder();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a fresh segment object on each call. Nothing is cached, so each caller gets current
     * channel and time values.
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment(Context context){
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();

        // In restricted mode, the user id is a fixed decoded value and not the device's Android
        // ID. The same rule applies to the id entry in the custom map below.
        if (ChannelConfig.isRestrictedMode()) {
            userInfo.setUserId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            userInfo.setUserId(DeviceIdentifiers.getAndroidId(context));
        }

        userInfo.setGender(StringDecoder.decode(new byte[]{}, new byte[]{})); // 用户性别
        userInfo.setChannel(ChannelUtils.getAChannel());
        userInfo.setSubChannel(StringDecoder.decode(new byte[]{}, new byte[]{})); // 子渠道标识
        // The age is always sent as 999.
        userInfo.setAge(999); // 用户年龄
        userInfo.setUserValueGroup(StringDecoder.decode(new byte[]{}, new byte[]{})); // 用户付费等级

        Map<String, String> map = new HashMap<>();
        if (ChannelConfig.isRestrictedMode()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdentifiers.getAndroidId(context));
        }
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getAChannel());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannelFromApk(context));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // CDateUtils maps the first-open time to a code. A result of 1 or 2 selects its own value,
        // and any other result falls to the last branch. For example, a result of 2 writes the
        // second value.
        final long firstOpenAppTime = ConfigManager.INSTANCE.getFirstOpenAppTime();
        final int timeRelation = CDateUtils.INSTANCE.getTimeRelation(firstOpenAppTime);
        if (timeRelation == 1) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (timeRelation == 2) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString();

        // The custom map is attached last, after all of its entries have been filled in.
        userInfo.setCustomInfos(map);
        return userInfo;
    }

    public static void init(Context context, GromoreSdkBuilder builder, final InitCallback callback) {
        doInit(context, builder, callback);
    }

    public static boolean isInit() {
        return sInit;
    }

    /**
     * Starts from a full rebuild, so the first-open time-relation entry is recomputed here as
     * well.
     */
    public static void updateConfig(Context context) {
        MediationConfigUserInfoForSegment userInfo = getUserInfoForSegment(context);

        // Copies the custom infos into a new HashMap so that entries can be added or overwritten
        // before the map is attached again.
        Map<String, String> map = new HashMap<>(userInfo.getCustomInfos());
        // The Android ID entry is written again only outside restricted mode, so in restricted
        // mode the fixed id from getUserInfoForSegment is kept.
        if (!ChannelConfig.isRestrictedMode()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdentifiers.getAndroidId(context));
        }
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getAChannel());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannelFromApk(context));
        userInfo.setCustomInfos(map);

        /**
         * 等级阈值：分别为 1w, 2w, 3w, 4w, 5w, 6w, 7w, 8w, 9w, 10w
         */
        if (GromoreAdSdk.getFirstEcpm() < 10000) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (10000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (20000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        if (30000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        if (40000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (50000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (60000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (70000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (80000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (90000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (100000 <= GromoreAdSdk.getFirstEcpm()) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString();

        // Attaching the map again makes the segment object carry the tier entries added above.
        userInfo.setCustomInfos(map);
        TTAdSdk.getMediationManager().setUserInfoForSegment(userInfo);
    }

    /**
     * Sends only the rebuilt base payload, with its refreshed time-relation entry. It carries no
     * ECPM tier entries.
     */
    public static void updateConfig4Time(Context context) {
        MediationConfigUserInfoForSegment userInfo = getUserInfoForSegment(context);
        TTAdSdk.getMediationManager().setUserInfoForSegment(userInfo);
    }

    public boolean isAuditMode() {
        return sIsAuditMode;
    }

    /**
     * Stored per instance despite the static-style name, so it is only visible through the
     * instance returned by getInstance.
     */
    public void setIsAuditMode(boolean isAuditMode) {
        this.sIsAuditMode = isAuditMode;
    }
}
