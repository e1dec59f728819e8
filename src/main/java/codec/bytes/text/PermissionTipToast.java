/*
 * Lazily builds one long-duration toast from an inflated layout, then positions it vertically
 * against a supplied rectangle. show creates the toast on the first call that has a context and
 * then delegates to showAtPosition.
 */
package codec.bytes.text;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.innobi.cleanpro.R;

/**
 * Description: 没有的权限 提示框。
 */
public class PermissionTipToast {

    public View view;

    public Toast toast;


    public void show(Rect rect, Context context) {
        if (toast == null && context != null) {
            toast = new Toast(context);
            view = LayoutInflater.from(context).inflate(R.layout.per_vivo_bg_permission_tutorail_toast_layout_new, null);
            toast.setView(view);
            TextView tv = (TextView) view.findViewById(R.id.show_tips);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        showAtPosition(rect, context);
    }

    public void showAtPosition(Rect rect, Context context) {

        // Nothing is shown while the rect or the toast is missing.
        if (rect != null && toast != null) {
            int screenHeight = ScreenUtils2.getScreenHeight(context);
            // With a screen height of 2000 and rect.bottom at 600, the offset is -(1000 - 600) =
            // -400. This lifts the toast's centre from 1000 to 600, level with the rect's bottom
            // edge.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, -(screenHeight / 2 - rect.bottom));

            toast.show();
        }
    }
}
