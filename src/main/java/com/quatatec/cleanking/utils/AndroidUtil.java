package com.quatatec.cleanking.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class AndroidUtil {

    /** The text with its characters from start to end drawn the given times larger. */
    public static SpannableString zoomText(String text, float proportion, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The text with its characters from start to end in the given colour. */
    public static SpannableString inertColorText(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
