/*
 * Builds the modal permission prompts from layouts and reports the user's choice through
 * DialogCallback. Each method inflates its layout into a Dialog with the per_base_dialog_style
 * theme and fills the tip text from decoded strings. It wires the buttons so that the dialog is
 * dismissed before the callback runs, then shows it. Both dialogs close on back but not on a touch
 * outside.
 */
package com.lorvono.permission.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvono.permission.widget.StateButton;
import com.innobi.cleanpro.R;

import codec.bytes.text.StringDecoder;

public class DialogUtil {

    public static void showPermissionDialog(final Activity activity, String message, DialogCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.per_base_dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call_default_per, null);

        StateButton btnGo = (StateButton) view.findViewById(R.id.per_left_btn);
        StateButton btnNext = (StateButton) view.findViewById(R.id.per_right_btnOpen);
        TextView mRomPermissionTipTextView = (TextView) view.findViewById(R.id.per_change_call_tools_tv);
        // The caller's message is placed between two decoded fragments.
        mRomPermissionTipTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));

        btnNext.setOnClickListener(new OnClickThrottleListener() {
            @Override
            public void onThrottleClick(View v) {
                // Right button closes the dialog, then calls open(); callback must be non-null or
                // this click throws.
                dialog.dismiss();
                callback.open();
            }
        });

        btnGo.setOnClickListener(new OnClickThrottleListener() {
            @Override
            public void onThrottleClick(View v) {
                // Left button closes the dialog and reports dismiss().
                dialog.dismiss();
                callback.dismiss();
            }
        });


        dialog.setContentView(view);
        // Back closes the dialog without calling either callback method, since no cancel listener
        // is set.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Single-button variant with fixed text; it only ever calls open(), never dismiss().
     */
    public static void showToastDialog(final Activity activity, DialogCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.per_base_dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_toast_per, null);

        StateButton btnNext = (StateButton) view.findViewById(R.id.per_right_btnOpen);
        TextView mRomPermissionTipTextView = (TextView) view.findViewById(R.id.per_change_call_tools_tv);
        mRomPermissionTipTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        btnNext.setOnClickListener(new OnClickThrottleListener() {
            @Override
            public void onThrottleClick(View v) {
                dialog.dismiss();
                callback.open();
            }
        });


        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Receives the user's choice: open() for the right button, dismiss() for the left one in
     * showPermissionDialog.
     */
    public interface DialogCallback{
        public void open();
        public void dismiss();
    }
}
