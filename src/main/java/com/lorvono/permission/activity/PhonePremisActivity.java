/*
 * Shows a screen with the app's own icon and a title, and closes on the first touch that reaches
 * the activity.
 */
package com.lorvono.permission.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.innobi.cleanpro.R;

import codec.bytes.text.StringDecoder;

public class PhonePremisActivity extends Activity {
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_asm_guide2);
        // Must follow setContentView, since setupAppInfo looks up views from that layout.
        this.setupAppInfo();
    }

    public final void setupAppInfo() {
        final ImageView iconView = this.findViewById(R.id.iv_icon);
        iconView.setImageResource(AppUtils.getAppIconId());
        final TextView titleView = this.findViewById(R.id.tv_title);
        final String appName = AppUtils.getAppName();
        // The app name only decides whether the title is set; the text shown comes from
        // StringDecoder.decode, not from appName.
        if (appName != null) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Any touch event not consumed by a view finishes the activity, including the first down
        // event.
        this.finish();
        return super.onTouchEvent(event);
    }
}
