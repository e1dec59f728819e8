/*
 * Converts dp to whole pixels using the display density, adding 0.5 before truncating so positive
 * values round to nearest.
 */
package codec.bytes.text;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp --> px
 */
public final class DensityUtils2 {


    /**
     * @return Pixel value
     */
    public static int dpToPx(final Context context, final double dpValue) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dpValue * dm.density + 0.5);
    }

}
