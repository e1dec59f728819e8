package com.quatatec.cleanking.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    /** The number with two decimals. */
    public static String getFloatStr2(double number) {
        return new DecimalFormat("0.00").format(number);
    }
}
