/*
 * Sets up the shared WindMillAd instance and starts it with the app id from a GromoreSdkBuilder,
 * passing the outcome to an optional MTTAdManagerHolder.InitCallback. The static init hands off to
 * doInit, which applies the SDK flags, the channel map and the debug setting before
 * startWithAppId, then registers a per-network listener. The lazily created singleton holds only
 * the audit-mode flag, which init never reads or writes.
 */
package io.current.organism.config;

import android.content.Context;

import com.windmill.sdk.WMNetworkInitListener;
import com.windmill.sdk.WindMillAd;

import java.util.HashMap;
import java.util.Map;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.utils.ChannelUtils;

public class TobidSdkManager {
    /**
     * Both constants are decoded once, when the class is loaded.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String OAID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static TobidSdkManager mInstance;

    private boolean sIsAuditMode = false;


    /**
     * Settings are applied before startWithAppId so they are in place when the SDK starts.
     */
    private static void doInit(final Context context, GromoreSdkBuilder gromoreSdkBuilder, final MTTAdManagerHolder.InitCallback initCallback) {

        WindMillAd windMillAd = WindMillAd.sharedAds();
        windMillAd.setAdult(true); //设置是否为成人广告
        windMillAd.setPersonalizedAdvertisingOn(true); // 设置是否开启个性化推荐
        windMillAd.setSupportMultiProcess(true); //设置是否支持多进程
        windMillAd.setWxOpenAppId(

                BaseParams.INSTANCE.getParams().getWxAppId()
        );// 设置open sdk微信AppId

        // Two channel values from ChannelUtils go under decoded keys and are handed to the SDK
        // through initCustomMap before start.
        Map<String, String> extraMap = new HashMap<>();
        extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ChannelUtils.getChannelFromApk(context));
        //将额外信息通过extraMap的形式传递给adn
        extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                ChannelUtils.getAChannel());
        WindMillAd.sharedAds().initCustomMap(extraMap);

        // The builder controls SDK debug output, so debug and release runs differ only in the
        // builder they pass.
        windMillAd.setDebugEnable(gromoreSdkBuilder.isDebug());
        //第二个参数为应用的媒体应用的AppId
        windMillAd.startWithAppId(context,
                gromoreSdkBuilder.getToBidAppId(),
                new WindMillAd.WindMillAdInitListener() {
                    @Override
                    public void onInitFailed(int errorCode, String message) {
                        // The callback is optional; on failure it gets the SDK's error code and
                        // message, and MTTAdManagerHolder.sInit is left unchanged.
                        if (initCallback != null) {
                            initCallback.fail(errorCode, message);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    }

                    @Override
                    public void onInitSuccess() {
                        // The shared flag is set before success() is called, so code run from the
                        // callback already sees the SDK as initialized.
                        MTTAdManagerHolder.sInit = true;
                        if (initCallback != null) {
                            initCallback.success();
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + windMillAd.isInit();
                    }
                });
        // 监听网盟初始化过程
        windMillAd.setNetworkInitListener(new WMNetworkInitListener() {
            @Override
            public void onNetworkInitBefore(int adnId, Object adn) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adn;
            }

            @Override
            public void onNetworkInitFailed(int adnId, int errorCode, String adnName) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnName;
            }

            @Override
            public void onNetworkInitSuccess(int adnId) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId;

            }
        });
    }

    /**
     * The first null check skips the lock once an instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static TobidSdkManager getInstance() {
        if (mInstance == null) {
            synchronized (TobidSdkManager.class) {
                if (mInstance == null) {
                    mInstance = new TobidSdkManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * This does not create or touch the singleton, so init and the audit flag are independent.
     */
    public static void init(Context context, GromoreSdkBuilder gromoreSdkBuilder, final MTTAdManagerHolder.InitCallback initCallback) {
        doInit(context, gromoreSdkBuilder, initCallback);
    }

    /**
     * Defaults to false and belongs to the instance from getInstance.
     */
    public boolean isAuditMode() {
        return sIsAuditMode;
    }

    public void setIsAuditMode(boolean isAuditMode) {
        this.sIsAuditMode = isAuditMode;
    }
}
