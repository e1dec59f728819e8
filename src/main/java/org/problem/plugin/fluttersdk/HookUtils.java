/*
 * Clears the fixed screen orientation of an activity by setting the screenOrientation of
 * Activity's private mActivityInfo, through reflection, to unspecified.
 */
package org.problem.plugin.fluttersdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation to a translucent or floating activity in Activity.onCreate: the hook
 * clears it before that runs.
 */
public final class HookUtils {

    private HookUtils() {
    }

    public static void hookOrientation(Activity activity) {
        // Any other SDK level, or a theme that is neither translucent nor floating, leaves the
        // activity untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return;
        }
        // A missing or inaccessible field is swallowed, and the orientation stays as it was.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        // Result indexes 0 and 1 follow the order of this attribute array. The array is recycled
        // before the method returns.
        TypedArray array = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean result = array.getBoolean(0, false) || array.getBoolean(1, false);
        array.recycle();
        return result;
    }
}
