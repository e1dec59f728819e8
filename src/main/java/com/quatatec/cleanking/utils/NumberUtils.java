package com.quatatec.cleanking.utils;

import java.text.DecimalFormat;
import java.util.Random;

public class NumberUtils {
    private static final Random random = new Random();

    /** A random int from min (inclusive) to max (exclusive). */
    public static int mathRandomInt(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** The number with two decimals. */
    public static String getFloatStr2(double number) {
        return new DecimalFormat("0.00").format(number);
    }
}
