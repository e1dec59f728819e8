/*
 * isYesterday and both comparisons turn each time into a fresh Calendar through calendar() and
 * then compare its fields.
 */
package com.quatatec.cleanking.utils;

import java.util.Calendar;

/** Compares times in milliseconds by the calendar of this device's time zone. */
public class DateUtils {

    /**
     * Both the year and the day of year must match, so 1 February of two different years is not
     * the same day.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether the time falls on the day before today. */
    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls the year over, so on 1 January yesterday is 31 December of
        // the year before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday.getTimeInMillis(), time);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
