// Stand-in for the ToBid (WindMill) SDK: the plain placeholder view its ads show, the plain pictures of its
// self-render ads, and its main-looper callbacks.
package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

public final class AdPlaceholder {
    public final FrameLayout view;
    public final TextView close;

    public AdPlaceholder(Context context, Runnable onClick, Runnable onClose) {
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF00796B);
        view.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> onClick.run());
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            remove();
            onClose.run();
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public void showIn(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, -1, -1);
    }

    public boolean isShowing() {
        return view.getParent() != null;
    }

    public void remove() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A deterministic numeric eCPM for a slot. */
    public static String ecpm(String slotId) {
        return String.valueOf(100 + Math.abs((slotId == null ? 0 : slotId.hashCode()) % 900));
    }

    /** A plain picture of one colour, derived from the slot, as a data URL that image loaders read. */
    public static String image(String slotId, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000 | (slotId == null ? 0 : slotId.hashCode()) & 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
