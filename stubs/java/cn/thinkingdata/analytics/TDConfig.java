// Stand-in for the ThinkingData analytics SDK (not on Maven Central): an instance's settings.
package cn.thinkingdata.analytics;

import android.content.Context;

public class TDConfig {
    public final Context context;
    public final String appId;
    public final String serverUrl;
    public ModeEnum mode = ModeEnum.NORMAL;
    public boolean mutiprocess;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context.getApplicationContext(), appId, serverUrl);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public void setMutiprocess(boolean mutiprocess) {
        this.mutiprocess = mutiprocess;
    }

    /**
     * Only NORMAL exists in this stub; the SDK's ModeEnum also has DEBUG and DEBUG_ONLY.
     */
    public enum ModeEnum {
        NORMAL
    }
}
