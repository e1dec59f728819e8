/*
 * Static helpers that compare the device's running API level with fixed Android release codes.
 * They also look up the app's declared target SDK. Each isAtLeastApiN method returns true when
 * SDK_INT is N or higher, so callers can guard use of APIs added in that release.
 */
package codec.bytes.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

@SuppressLint("AnnotateVersionCheck")
public final class SdkVersion {

    /**
     * Returns the raw level for comparisons that no helper covers.
     */
    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static boolean isAtLeastApi17() {
        // For example, on a device reporting SDK_INT 21, this check and the 18, 19 and 21 checks
        // return true, while isAtLeastApi22 and every later check return false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isAtLeastApi18() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isAtLeastApi19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastApi21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastApi22() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isAtLeastApi23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastApi24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * The methods are not in numeric order: this API 29 check comes before the 26 and 28 checks.
     */
    public static boolean isAtLeastApi29() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastApi26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastApi28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAtLeastApi31() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAtLeastApi30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAtLeastApi33() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAtLeastApi34() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Unlike the checks above, this reads the level the app targets from its ApplicationInfo
     * rather than the device's level, so it needs a Context.
     */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
