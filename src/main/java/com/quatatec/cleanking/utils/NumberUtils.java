package com.quatatec.cleanking.utils;

import java.util.Random;

public class NumberUtils {
    private static final Random random = new Random();

    /** A random int from min (inclusive) to max (exclusive). */
    public static int mathRandomInt(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
