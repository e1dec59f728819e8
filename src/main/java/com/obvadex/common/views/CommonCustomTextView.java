package com.obvadex.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import codec.bytes.text.StringDecoder;

@SuppressLint("AppCompatCustomView")
public class CommonCustomTextView extends TextView {


    public CommonCustomTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public final void applyTypeface(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), StringDecoder.tag(new byte[]{}, new byte[]{}));
        setTypeface(typeface);
    }
}
