/*
 * Reads sizes from the system display metrics rather than from an activity, so no Context is
 * needed.
 */
package io.current.organism.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes, dp to px, and taking a view out of its parent.
 */
public class UIUtils {
    public static int dip2px(float dp) {
        // Uses the system density and rounds half up. For 10 dp at density 2.75, 27.5 + 0.5 gives
        // 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
