/*
 * Undoes a status-bar treatment on an Activity. It removes a StatusBarView found either as the
 * content view's last child or in the decor view by statusBarTag. It removes the extra top margin
 * from the first content child when that child carries marginTag, then clears the child's
 * fitsSystemWindows. The margin is reduced by a status-bar height read from a dimension resource.
 */
package codec.bytes.text;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.lorvono.permission.statusbarcompat.StatusBarView;

@TargetApi(19)
public class StatusBarUtils {
    /**
     * Both tags are decoded once, when the class loads. removeStatusBarView looks up views by
     * statusBarTag, and restoreTopMargin checks marginTag.
     */
    public static final String statusBarTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String marginTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void restoreTopMargin(View contentChild, int statusHeight) {
        if (contentChild == null) {
            return;
        }
        // Undo the top margin only on views that were tagged when it was added
        if (marginTag.equals(contentChild.getTag())) {
            // The cast assumes the child sits in a FrameLayout, which holds for the first child of
            // android.R.id.content.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
            layoutParams.topMargin -= statusHeight;
            contentChild.setLayoutParams(layoutParams);
            // Clearing the tag makes a second call do nothing. For example, a margin of 72 with a
            // height of 72 becomes 0, and a later call leaves it at 0.
            contentChild.setTag(null);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no resource matches, so the height stays 0 and no margin is
        // subtracted.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }

        return result;
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(67108864);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child is read before any removal, so it still refers to the page content.
        View contentChild = contentView.getChildAt(0);
        // getChildAt returns null for an empty container, in which case the instanceof test fails
        // and nothing is removed.
        if (contentView.getChildAt(contentView.getChildCount() - 1) instanceof StatusBarView) {
            contentView.removeView(contentView.getChildAt(contentView.getChildCount() - 1));
            contentChild.setPadding(0, 0, 0, 0);
        }

        removeStatusBarView(activity);
        // Runs after both removals and uses the current status-bar height to take back the added
        // margin.
        restoreTopMargin(contentChild, getStatusBarHeight(activity));
        if (contentChild != null) {
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }

    }

    public static void removeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(statusBarTag);
        if (statusBarView != null) {
            decorView.removeView(statusBarView);
        }

    }
}
