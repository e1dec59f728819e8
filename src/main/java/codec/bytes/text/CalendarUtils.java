/*
 * Builds Calendar values cut down to the start of a day, reading the date fields through small
 * getters. copyYearMonthDay reads year, month and day before it clears the target, so it works
 * when source and target are the same object, which is how both factory methods call it.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so January gives 0.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * clear() resets every field, including hour, minute, second and millisecond, so the target
     * ends at midnight of the copied day. The fields must be read first because source may be the
     * target.
     */
    public static void copyYearMonthDay(Calendar source, Calendar target) {
        int year = getYear(source);
        int month = getMonth(source);
        int day = getDayOfMonth(source);
        target.clear();
        target.set(year, month, day);
    }

    /**
     * A null date keeps the current time, so the result is today's midnight, the same as
     * createTodayCalendar.
     */
    public static Calendar createDayCalendar(@Nullable Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        copyYearMonthDay(calendar, calendar);
        return calendar;
    }
    @NonNull
    public static Calendar createTodayCalendar() {
        Calendar today = Calendar.getInstance();
        copyYearMonthDay(today, today);
        return today;
    }
}
