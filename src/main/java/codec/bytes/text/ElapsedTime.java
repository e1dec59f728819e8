/*
 * Measures elapsed time in milliseconds from a start value taken from elapsedRealtime, which reads
 * nanoseconds on API 17 and up and uptime milliseconds below; timeScale converts either unit.
 */
package codec.bytes.text;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class ElapsedTime {
    // Converts the clock reading to milliseconds: nanoseconds on API 17+, already milliseconds below.
    public static final double timeScale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
            ? 1.0 / Math.pow(10.0, 6.0) : 1.0;

    /**
     * For example, a nanosecond difference of 2,500,000 times 1e-6 gives 2.5.
     */
    public static double elapsedMillis(long startTime) {
        return (elapsedRealtime() - startTime) * timeScale;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long elapsedRealtime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return SystemClock.elapsedRealtimeNanos();
        } else {
            return SystemClock.uptimeMillis();
        }
    }
}
