/*
 * Compares two epoch-millisecond instants by calendar fields in the default time zone, and formats
 * an instant with a pattern obtained from StringDecoder.decode. The comparisons are layered:
 * minutesBetween uses hoursBetween, which uses daysBetween, each adding one finer field's
 * difference to the coarser total times its unit. Results are differences of calendar fields, not
 * elapsed time, so two instants a few minutes apart across midnight count as one day. Two
 * thread-local holders give each thread its own SimpleDateFormat, because a single instance must
 * not be shared between threads.
 */
package codec.bytes.text;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    static {
        // Runs once when the class is first initialised, and every decoded result is discarded.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int minutesBetween(long date1,long date2)
    {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);
        // This is negative when date1's minute is smaller, and the hour total absorbs it. For
        // example, 10:05 against 09:50 on the same day gives -45 + 1 * 60 = 15.
        int minute = cal1.get(Calendar.MINUTE) - cal2.get(Calendar.MINUTE);
        int hour = hoursBetween(date1, date2);
        return minute + hour * 60;
    }


    //计算两天之间相差天数
    public static int daysBetween(long date1,long date2)
    {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);
        // 获取两个日期相差的天数
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int d =year1 - year2;
        // When date1 falls in a later year, the length of date2's year is added to day1. For
        // example, day 2 against day 366 of a 366-day previous year gives 368 - 366 = 2.
        if(d > 0)
        {
            //不同年
            day1 = day1 + cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
            return day1 - day2;
        }else if(d < 0)
        {
            //不同年  加负号
            day2 = day2 + cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            return day1 - day2;
        }
        //同年
        return day1 - day2;
    }

    public static String format(long time) {
        // Builds a new formatter on each call, so calls share no formatter state. The formatter
        // uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(new Date(time));
    }

    public static int hoursBetween(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);
        int hour1 = cal1.get(Calendar.HOUR_OF_DAY);
        int hour2 = cal2.get(Calendar.HOUR_OF_DAY);
        // For example, 01:00 on the next day against 23:00 gives 1 - 23 + 1 * 24 = 2.
        return hour1 - hour2 + daysBetween(date1, date2) * 24;
    }



    /**
     * 线程本地的日期格式
     */
    private static final ThreadLocal<SimpleDateFormat> SDF = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public SimpleDateFormat initialValue() {
            // Runs once per thread on that thread's first get(), so each thread keeps reusing its
            // own formatter.
            return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    private static final ThreadLocal<SimpleDateFormat> DEF = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            // A second per-thread formatter, built lazily in the same way from its own decoded
            // pattern.
            return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };


}
