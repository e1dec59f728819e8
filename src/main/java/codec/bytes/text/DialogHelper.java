/*
 * Shows a non-cancelable two-button dialog pinned to the bottom of the screen with a custom
 * layout. showDialog decodes default button colours through StringDecoder and hands off to
 * showDialogWithColors, which builds the dialog, fills the title, content and button texts, and
 * wires each button to dismiss the dialog before calling the matching DialogClickListener method.
 * The context is cast to Activity, so callers must pass an Activity.
 */
package codec.bytes.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.innobi.cleanpro.R;

public class DialogHelper {

    /**
     * 显示一个双按钮的弹窗,使用自定义的Layout
     * @param context 上下文
     * @param tipStr  标题
     * @param contentStr 提示内容
     * @param okStr 确认
     * @param cancelStr 取消
     */
    public static AlertDialog showDialog(Context context, String tipStr, String contentStr, String okStr, String cancelStr, DialogClickListener listener) {
        // Both colours come from decoded strings, and Color.parseColor throws
        // IllegalArgumentException if a decoded value is not a colour it recognises.
        int okColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int cancelColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showDialogWithColors(context, tipStr, contentStr, okStr, cancelStr, listener, okColor, cancelColor);
    }

    public static AlertDialog showDialogWithColors(Context context, String tipStr, String contentStr, String okStr, String cancelStr, DialogClickListener listener, int okColor, int cancelColor) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // A finishing Activity gets back a dialog that was never shown and whose views were never
        // set up.
        if (((Activity) context).isFinishing()) {
            return dialog;
        }
        // show() runs first so the AlertDialog installs its own content before setContentView
        // replaces it with the custom layout; reversing the order would let the default content
        // override these views.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();

        window.setContentView( R.layout.alite_redp_send_dialog );
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // A transparent window background lets the layout's own drawing show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        TextView ok = window.findViewById(R.id.btnOk);
        ok.setTextColor(okColor);

        TextView cancel = window.findViewById(R.id.btnCancle);
        cancel.setTextColor(cancelColor);

        TextView tip = window.findViewById(R.id.tipTxt);
        TextView content = window.findViewById(R.id.content);

        tip.setText( tipStr );
        content.setText( contentStr );

        ok.setText(okStr);
        cancel.setText(cancelStr);

        // Dismissal happens before the callback, so the listener always sees the dialog already
        // closed.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.clickOKBtn();
        });

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancelBtn();
        });
        return dialog;
    }
}
