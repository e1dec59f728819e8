/*
 * Its only constructor takes attributes, so it comes from inflated XML. The code then replaces any
 * XML background with fixed state colours and white text.
 */
package com.lorvono.permission.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按状态着色的按钮：可用、按下、不可用各一种颜色。
 */
public class StateButton extends Button {

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable picks the first matching entry, so disabled beats pressed, and the
        // empty set must come last as the fallback.
        background.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(0xFFBDBDBD));
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF1A5FCC));
        background.addState(new int[]{}, new ColorDrawable(0xFF2F7BF6));
        setBackground(background);
        setTextColor(Color.WHITE);
    }
}
