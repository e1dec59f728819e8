// Stand-in for the iQIYI SSP SDK: its init config.
package com.mcto.sspsdk;

public class QySdkConfig {
    private final String appId;
    private final String appName;
    private final boolean debug;
    private final QyCustomMade customMade;

    public QySdkConfig(String appId, String appName, boolean debug, QyCustomMade customMade) {
        this.appId = appId;
        this.appName = appName;
        this.debug = debug;
        this.customMade = customMade;
    }

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isDebug() { return debug; }
    public QyCustomMade getQyCustomMade() { return customMade; }
}
