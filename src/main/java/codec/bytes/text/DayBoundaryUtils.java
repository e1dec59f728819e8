/*
 * Compares two epoch-millisecond timestamps by a day whose boundary sits 16 hours after each whole
 * multiple of one day.
 */
package codec.bytes.text;

import java.util.concurrent.TimeUnit;

public class DayBoundaryUtils {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static boolean isSameDayRounded(long time1, long time2) {
        // 计算每个时间戳所属的日期（向零点对齐），然后相除取整
        long truncatedTime1 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long truncatedTime2 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        // 当天零点之后经过的时间
        long remainder1 = time1 % ONE_DAY_MILLIS;
        long remainder2 = time2 % ONE_DAY_MILLIS;

        // 如果剩余时间达到 16 小时及以上，则视为第二天
        long timestampInSameDay1 = remainder1 / ONE_HOUR_MILLIS >= 16 ? ONE_DAY_MILLIS + truncatedTime1 : truncatedTime1;
        long timestampInSameDay2 = remainder2 / ONE_HOUR_MILLIS >= 16 ? ONE_DAY_MILLIS + truncatedTime2 : truncatedTime2;

        return timestampInSameDay1 == timestampInSameDay2;
    }
}
