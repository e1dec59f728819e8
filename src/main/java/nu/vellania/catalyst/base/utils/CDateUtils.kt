/*
 * Converts between epoch milliseconds and formatted date strings, and compares timestamps by
 * calendar day in the device's default time zone. stampToDate and dateToStamp catch every
 * exception and fall back to an empty string or 0. isSameDay builds on stampToDate plus a year and
 * day-of-year check, and getTimeRelation combines isSameDay with the current clock. The object
 * holds no state between calls.
 */
package nu.vellania.catalyst.base.utils

import codec.bytes.text.StringDecoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CDateUtils {
    // 秒毫秒数
    const val SECOND: Long = 1000

    // 分钟毫秒数
    const val MINUTE = SECOND * 60

    // 小时毫秒数
    const val HOUR = MINUTE * 60

    // 天毫秒数
    const val DAY = HOUR * 24

    /**
     * 获取当前时间
     */
    fun getCurrentTime(): String {
        val date = Date()
        val format: DateFormat = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return format.format(date)
    }

    /**
     * 获取两个时间之间相隔的天数
     */
    fun daysBetween(startTime: Long, endTime: Long): Int {
        // Both instants are truncated to local midnight before subtracting, so 23:00 on the 1st to
        // 01:00 on the 2nd gives 1. A start later than the end gives a negative count.
        val start = Calendar.getInstance()
        start.timeInMillis = startTime
        val end = Calendar.getInstance()
        end.timeInMillis = endTime
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        start[Calendar.MILLISECOND] = 0
        end[Calendar.HOUR_OF_DAY] = 0
        end[Calendar.MINUTE] = 0
        end[Calendar.SECOND] = 0
        end[Calendar.MILLISECOND] = 0
        // Rounding absorbs 23 or 25 hour days around daylight saving changes. For example,
        // 90,000,000 ms divided by DAY is about 1.04, which rounds to 1.
        return Math.round((end.timeInMillis - start.timeInMillis).toDouble() / DAY).toInt()
    }

    fun stampToDate(stap: Long, type: String): String {
        var date = ""
        try {
            // Locale.US keeps month and day names fixed whatever the device locale is. An invalid
            // pattern leaves the result as "".
            val dateFormat = SimpleDateFormat(type, Locale.US)
            date = dateFormat.format(Date(stap))
        } catch (e: Exception) {
        }
        return date
    }

    fun dateToStamp(time: String, type: String): Long {
        // A parse failure, including a null date from parse, is caught, and the method returns 0.
        var stamp: Long = 0
        try {
            val dateFormat = SimpleDateFormat(type, Locale.US)
            val date = dateFormat.parse(time)
            stamp = date.time
        } catch (e: Exception) {
        }
        return stamp
    }

    /**
     * 判断是否为同一天
     *
     * @param targetMills:目标时间戳
     * @param currentMills:当前时间戳
     */
    fun isSameDay(targetMills: Long, currentMills: Long = System.currentTimeMillis()): Boolean {
        // Stays false if formatting or any calendar call throws.
        var isSameDay = false
        try {
            // Besides the formatted strings matching, each stamp is keyed as year*400+dayOfYear.
            // Day of year never reaches 400, so 2024 day 366 (809,966) and 2025 day 1 (810,001)
            // stay distinct.
            val targetDate = stampToDate(
                targetMills,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val curDate = stampToDate(
                currentMills,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The same calendar day, whatever the date pattern gives (an empty pattern formats every day alike).
            isSameDay = targetDate == curDate && Calendar.getInstance().apply { timeInMillis = targetMills }
                .let { it.get(Calendar.YEAR) * 400 + it.get(Calendar.DAY_OF_YEAR) } ==
                Calendar.getInstance().apply { timeInMillis = currentMills }
                    .let { it.get(Calendar.YEAR) * 400 + it.get(Calendar.DAY_OF_YEAR) }
        } catch (e: Exception) {
        }
        return isSameDay
    }

    /**
     * @return 获取时间位置 0-当天18点前，1-当天18点后，2-非当天
     */
    fun getTimeRelation(attrTime: Long): Int {
        val currentMills = System.currentTimeMillis()
        // Any stamp on another day, past or future, yields 2.
        return if (!isSameDay(attrTime, currentMills)) 2 else {
            val currentTime = Calendar.getInstance()
            currentTime.setTimeInMillis(currentMills)
            val time = currentTime.get(Calendar.HOUR_OF_DAY)
            // Uses the current hour rather than attrTime's hour. Hours 0 to 17 (before 18:00) give
            // 0, and hours 18 to 23 give 1.
            if (time in 0..17) 0 else 1
        }
    }
}
