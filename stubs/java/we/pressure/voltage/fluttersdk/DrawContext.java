// Stand-in for the float-window SDK (no registry serves it): keeps its log switch; sets up and shows no window.
package we.pressure.voltage.fluttersdk;

import android.app.Application;
import android.content.Context;

public class DrawContext {
    private static boolean logEnable;

    public static void init(Application application, DiDiBuilder didiBuilder, boolean isDebug) {
    }

    public static void preInit(String preInitPath) {
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static void showXFloatWindow(Context context) {
    }
}
