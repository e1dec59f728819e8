/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * screen util
 */
public final class ScreenUtils2 {

    /**
     * get screen height
     */
    public static int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The value is in raw pixels, not density-independent units.
        return displayMetrics.heightPixels;
    }
}
