package codec.bytes.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description : 日期
 */

public class DateFormatter {

    /**
     * SimpleDateFormat keeps mutable state while parsing, so each thread gets its own instance.
     */
    public static ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<>();

    public static boolean isYesterday(String date) throws ParseException {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(System.currentTimeMillis()));
        Calendar c2 = Calendar.getInstance();
        Date d = getFormatter().parse(date);
        c2.setTime(d);
        // Both calendars use the device time zone. Today is moved back one day before comparing,
        // so a date in the previous year can match.
        c1.add(Calendar.DAY_OF_YEAR, -1);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c2.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(String date) throws ParseException {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(System.currentTimeMillis()));
        Calendar c2 = Calendar.getInstance();
        Date d = getFormatter().parse(date);
        c2.setTime(d);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR) == 0;
    }

    public static boolean isWithin30Days(String date) throws ParseException {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(System.currentTimeMillis()));
        Calendar c2 = Calendar.getInstance();
        Date d = getFormatter().parse(date);
        c2.setTime(d);
        // The parsed day must lie between 30 days ago and today, across year boundaries.
        Calendar start = (Calendar) c1.clone();
        start.add(Calendar.DAY_OF_YEAR, -30);
        int key = dayKey(c2);
        return key >= dayKey(start) && key <= dayKey(c1);
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    public static SimpleDateFormat getFormatter() {
        if (formatHolder.get() == null) {
            // The pattern is built once per thread and uses the China locale.
            formatHolder.set(new SimpleDateFormat(StringDecoder.decrypt(new byte[]{-72,
                    -117, -72, -117, 36, 75, 117, -65, -116, 20, 93, 122, -91, -106, 39, 101, 100},
                    new byte[]{-63, -14}), Locale.CHINA));
        }
        return formatHolder.get();
    }

    /**
     * get the day index of a timestamp
     *
     * @return day index
     */
    public static int toDayIndex(long timestamp) {
        // should not effect by device time zone
        // force add 8 hour before calc day
        long UTC_ADD = 1000 * 60 * 60 * 8;
        // For example, 57,600,000 ms plus 28,800,000 gives 86,400,000, which is day index 1. Day
        // boundaries therefore fall at UTC+8 midnight.
        long add8h = timestamp + UTC_ADD;
        return (int) (add8h / 1000 / 60 / 60 / 24);
    }
}
