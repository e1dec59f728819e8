/*
 * Static helpers that make an activity's status bar translucent and push a view's content down by
 * the status bar height.
 */
package codec.bytes.text;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class StatusBarHelper {

    public static void setTranslucentStatusBar(@NonNull Activity activity) {
        // API 21 and up sets the bar colour and system UI flags, API 19 to 20 sets a window flag,
        // and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(67108864, 67108864);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up a dimension resource whose three identifier arguments all come from
        // StringDecoder, and returns its size in pixels.
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void addStatusBarPadding(Context context, @NonNull View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only a fixed positive height with zero top padding is changed, so once padding has
            // been added, later calls do nothing. For example, height 100 with a 24px bar becomes
            // height 124 and top padding 24.
            if (layoutParams != null && layoutParams.height > 0 && view.getPaddingTop() == 0) {
                layoutParams.height += getStatusBarHeight(context);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
            }
        }
    }
}
