/*
 * Holds the ad SDKs' start-up settings as an immutable object. Callers fill a Builder through its
 * chained setters, then build() copies every field in one step. Only four values have getters
 * here: the debug flag, the app id, the launch class and the ToBid app id. The ToBid id is not
 * stored at all; it is read from the app's BaseParams on each call.
 */
package io.current.organism.config;

import nu.vellania.catalyst.base.consts.BaseParams;

/**
 * The settings the ad SDKs start with.
 */
public class GromoreSdkBuilder {
    private final String appName;
    private final boolean isDebug;
    private final String appId;
    private final String deviceId;
    private final String baiduAppId;
    private final Class<?> launchClazz;
    private final String csjAppId;

    /**
     * Private, so instances come only from Builder.build(); it copies each field, so setter calls
     * made on the same Builder afterwards do not change an instance already built.
     */
    private GromoreSdkBuilder(Builder builder) {
        appName = builder.appName;
        isDebug = builder.isDebug;
        appId = builder.appId;
        deviceId = builder.deviceId;
        baiduAppId = builder.baiduAppId;
        launchClazz = builder.launchClazz;
        csjAppId = builder.csjAppId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public String getAppId() {
        return appId;
    }

    /** ToBid's app id is the app's own setting. */
    public String getToBidAppId() {
        // The Builder has no setter for this value, and each call reads BaseParams again rather
        // than keeping a copy.
        return BaseParams.getParams().getTOBID_APPID();
    }

    public Class<?> getLaunchClazz() {
        return launchClazz;
    }

    /**
     * Every setter returns this so calls can be chained; a field never set stays null or false in
     * the built object.
     */
    public static class Builder {
        private String appName;
        private boolean isDebug;
        private String appId;
        private String deviceId;
        private String baiduAppId;
        private Class<?> launchClazz;
        private String csjAppId;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setBaiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            return this;
        }

        public Builder setLaunchClazz(Class<?> launchClazz) {
            this.launchClazz = launchClazz;
            return this;
        }

        public Builder setCsjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new instance from the Builder's values
         * at that moment.
         */
        public GromoreSdkBuilder build() {
            return new GromoreSdkBuilder(this);
        }
    }
}
