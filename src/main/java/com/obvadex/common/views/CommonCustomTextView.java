/*
 * Text view that, when built from code, loads a typeface from app assets at the path
 * StringDecoder.tag returns, keeping the default typeface if that path is empty.
 */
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
        String font = StringDecoder.tag(new byte[]{}, new byte[]{});
        if (font.isEmpty()) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), font);
        setTypeface(typeface);
    }
}
