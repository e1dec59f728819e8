/*
 * Converts dp to pixels using the display metrics from the window service, falling back to
 * resource metrics when that service is unavailable. It also resolves a dimension whose resource
 * id is read from a public field found by reflection. dpToPx depends on getDisplayMetrics; the
 * reflective lookup stands alone.
 */
package codec.bytes.text;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DisplayUtils {

    static {
        int sdk = Build.VERSION.SDK_INT;
    }

    // Reads a resource id from a field found by reflection and returns that dimension in pixels
    public static int getReflectedDimensionPixelSize(Context context) {

        try {
            Class mClass = Class.forName(StringDecoder.decodeQQ(new byte[]{}, new byte[]{}));
            Object obj = mClass.newInstance();
            Field field = mClass.getField(StringDecoder.decodeQQ(new byte[]{}, new byte[]{}));
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Any failure in loading, instantiating, reading or parsing lands here, so callers get 0
        // instead of an exception.
        return 0;
    }

    public static float dpToPx(Context context, float dip) {
        // A densityDpi of 480 gives 480 / 160 = 3.0, so 10 dp becomes 30 px.
        float density = getDisplayMetrics(context).densityDpi / 160f;
        return density * dip;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeQQ(new byte[]{}, new byte[]{}));
        // Without a window service the resource metrics are returned, and the freshly created dm
        // is discarded.
        if (wm == null) {
            return context.getResources().getDisplayMetrics();
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

}
