// Stand-in for the GDT (Tencent Youlianghui) SDK: global settings; no GDT network runs here, so they are not kept.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }
}
