/*
 * Shows a full-screen guide overlay whose bottom panel is sized from the display height and two
 * insets, and which reports taps and touches through a dismiss callback. The constructor inflates
 * the layout and finds the bottom panel. setInsets then stores the insets and resizes that panel,
 * so it must follow construction. The callback is set with setWindowDismissListener and stays null
 * until then, and while it is null touches get only normal view handling.
 */
package com.lorvono.permission.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.innobi.cleanpro.R;

import codec.bytes.text.RomHelper;
import codec.bytes.text.StringDecoder;

public class GuidePWindowView extends RelativeLayout implements View.OnClickListener{
    public RelativeLayout bottomRelativeLayout;
    public int topInset;
    public int bottomInset;
    public int targetHeight;

    static {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
    }

    /**
     * Height is the display height minus bottomInset, plus 70 pixels when the ROM version matches
     * any of the eleven listed values, plus 50 for the one value checked inside, and no extra
     * otherwise. For example, with a 2340 pixel height and bottomInset 100, the result is 2310,
     * 2290 or 2240.
     */
    private void updateLayout() {
        // 仅当 ROM 不属于以下任一已知版本时，才按普通方式计算高度
        if (!RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))
                && !RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
            // Reached only when none of the eleven versions above matched, so this version gets
            // its own smaller offset.
            if (RomHelper.getRomVersion().equalsIgnoreCase(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                targetHeight = getResources().getDisplayMetrics().heightPixels - bottomInset + 50;
            } else {
                targetHeight = getResources().getDisplayMetrics().heightPixels - bottomInset;
            }
        } else {
            targetHeight = getResources().getDisplayMetrics().heightPixels - bottomInset + 70;
        }
        String stringBuilder = StringDecoder.tag(new byte[]{}, new byte[]{}) + targetHeight;

        // The cast assumes the panel's parent is a RelativeLayout. If the params are null, the
        // panel has no params yet and the computed sizes are dropped until the next setInsets.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) bottomRelativeLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = targetHeight;
            // The top margin is the difference of the insets, for example topInset 60 and
            // bottomInset 200 give 140. It goes negative when topInset is larger.
            layoutParams.topMargin = bottomInset-topInset;
            // Setting the params again makes the panel request a new layout with the new sizes.
            bottomRelativeLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置顶部与底部偏移并刷新布局
     */
    public void setInsets(int topInset, int bottomInset) {
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        // Both insets are stored before the resize because updateLayout reads them from the
        // fields.
        updateLayout();
    }

    public GuidePWindowView(Context context) {
        this(context, null);
    }

    public GuidePWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Null until setWindowDismissListener is called, and every dismiss path checks it first.
     */
    public WindowDismissListener dismissListener;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.accessibility_super_vivo_guide_view, this);
        TextView text_guide = (TextView) this.findViewById(R.id.text_guide);
        RelativeLayout guide_content = (RelativeLayout) findViewById(R.id.guide_content);
        bottomRelativeLayout = (RelativeLayout) findViewById(R.id.guide_bottom_re);

        // A tap on the root view dismisses the overlay, in addition to the touch handling below.
        findViewById(R.id.llRoot).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    /**
     * Each touch event that reaches this view, including moves, calls dismiss, so one gesture can
     * call it several times. The event still goes on to RelativeLayout's default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        return super.onTouchEvent(event);
    }


    public void setWindowDismissListener(WindowDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface WindowDismissListener {
        void dismiss();
    }
}
