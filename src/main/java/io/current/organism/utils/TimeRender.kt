/*
 * Date and time helpers used from UI code: one opens a date picker that writes the chosen date
 * into an EditText, others format and parse dates through SimpleDateFormat patterns kept in public
 * mutable fields, and the rest do calendar arithmetic for year and month bounds, day differences,
 * clock-style durations and elapsed-minute checks. Each formatter is built anew per call from the
 * current pattern field, except that dateCompare and getDate reassign the shared formatBuilder
 * field. The picker callback stores its padded month and day in nqMonth and nqDay before writing
 * the text.
 */
package io.current.organism.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.EditText
import codec.bytes.text.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeRender {
    /**
     * These patterns are vars, so reassigning one changes the output of every later call that
     * reads it.
     */
    var DEFAULT_FORMAT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_MM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_DAY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_MONTH_DAY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_LINE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_TIME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_DOT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var ALL_FORMAT_LINE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var ALL_FORMAT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var TIME_FORMAT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var DEFAULT_FORMAT_SHOW = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Holds the zero-padded month and day from the most recent picker selection.
     */
    private var nqMonth: String? = null
    private var nqDay: String? = null
    /**
     * Expects data to split into at least three numeric parts (year, 1-based month, day); fewer
     * parts or non-numbers throw, and a null context throws at the !! below.
     */
    fun GetTime(context: Context?, data: String, editText: EditText) {
        val ss = data.split(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toTypedArray()
        val year = ss[0].toInt()
        // DatePickerDialog takes a 0-based month, so a month part of 3 is passed as 2.
        val month = ss[1].toInt() - 1
        val day = ss[2].toInt()
        val onDateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val month = month + 1
            nqMonth = if (month < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + month else month.toString()
            nqDay = if (dayOfMonth < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dayOfMonth else dayOfMonth.toString()
            // The output is always joined with "-", whatever separator was used to split data.
            editText.setText(year.toString() + "-" + nqMonth + "-" + nqDay)
        }
        val datePickerDialog = DatePickerDialog(context!!, onDateSetListener, year, month, day)
        datePickerDialog.show()
    }

    /**
     * Shared formatter overwritten by dateCompare and getDate on every call.
     */
    private var formatBuilder: SimpleDateFormat? = null
    /**
     * 根据日期获取日期字符串
     */
    fun formatDate(date: Date?): String {
        val sdf = SimpleDateFormat(DEFAULT_FORMAT)
        return sdf.format(date)
    }

    fun formatMonthDay(date: Date?): String {
        val sdf = SimpleDateFormat(DEFAULT_FORMAT_MONTH_DAY)
        return sdf.format(date)
    }

    fun getCurrYearFirst(year: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        // clear() resets every field, so setting only YEAR yields January 1 at 00:00:00.000 local
        // time.
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        val currYearFirst: Date = calendar.getTime()
        return currYearFirst
    }

    /**
     * 获取某年最后一天日期
     *
     * @param year 年份
     * @return Date
     */
    fun getCurrYearLast(year: Int): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        // Rolling day-of-year back from day 1 wraps within the same year to its last day (day 366
        // in a leap year) without changing YEAR.
        calendar.roll(Calendar.DAY_OF_YEAR, -1)
        val currYearLast: Date = calendar.getTime()
        return currYearLast
    }

    /**
     * 计算两个日期字符串相差的天数（s2 - s1）
     */
    fun dateCompare(s1: String?, s2: String?): Int {
        formatBuilder = SimpleDateFormat(DEFAULT_FORMAT)
        var start: Date? = null
        var end: Date? = null
        try {
            start = formatBuilder!!.parse(s1)
            end = formatBuilder!!.parse(s2)
        } catch (e: ParseException) {
            e.printStackTrace()
            // A parse failure yields 0, the same result as two equal dates.
            return 0
        }
        val zone = TimeZone.getDefault()
        // Adding each date's zone offset cancels daylight-saving shifts: midnight to midnight
        // across a spring-forward change is 23 raw hours, plus 1 hour of offset difference, giving
        // 24 hours and thus 1 day; partial days truncate toward zero.
        return ((end!!.time + zone.getOffset(end.time) - start!!.time - zone.getOffset(start.time)) / (1000 * 3600 * 24)).toInt()
    }
    fun formatDateDot(date: Date?): String {
        val sdf = SimpleDateFormat(DEFAULT_FORMAT_DOT)
        return sdf.format(date)
    }

    /**
     * 获取当前月最后一天
     */
    fun getMonthEnd(): String {
        val calendarEnd: Calendar = GregorianCalendar()
        calendarEnd.add(Calendar.MONTH, 1)
        // Day 0 of the next month resolves, under lenient Calendar rules, to the last day of the
        // current month.
        calendarEnd.set(Calendar.DATE, 0)
        return formatDate(calendarEnd.getTime())
    }

    /**
     * 毫秒转换为 时:分:秒
     *
     * @param _ms 毫秒时间
     */
    fun ms2HMS(_ms: Int): String {
        // Integer division drops leftover milliseconds: 3,725,000 ms gives 3725 s, then 1 h, 2
        // min, 5 s; hours are not capped at 24.
        var totalSeconds = _ms / 1000
        val SECONDS_PER_MINUTE = 60
        val SECONDS_PER_HOUR = 60 * 60
        val hours = totalSeconds / SECONDS_PER_HOUR
        val minutes = totalSeconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
        val seconds = totalSeconds % SECONDS_PER_MINUTE
        var h = hours.toString()
        var m = minutes.toString()
        var s = seconds.toString()
        if (hours < 10) {
            h = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h
        }
        if (minutes < 10) {
            m = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + m
        }
        if (seconds < 10) {
            s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
        }
        return h + ":" + m + ":" + s
    }

    /**
     * 按分钟和秒格式化时长
     *
     * @param duration 毫秒时长
     */
    fun formatDurationTime(duration: Long): String {
        // Minutes are the total minutes and seconds the remainder, so 125,000 ms gives 2 and 5 and
        // 3,725,000 ms gives 62 and 5.
        return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)))
    }

    fun formatTime(date: Date?): String {
        val sdf = SimpleDateFormat(TIME_FORMAT)
        return sdf.format(date)
    }

    /**
     * 根据日期获取日
     */
    fun formatDay(date: Date?): String {
        val sdf = SimpleDateFormat(DEFAULT_FORMAT_DAY)
        return sdf.format(date)
    }

    /**
     * 获取当前月第一天
     */
    val monthStart: String
        get() {
            val calendarStart: Calendar = GregorianCalendar()
            // Only the day changes, so the current time of day is kept.
            calendarStart.set(Calendar.DATE, 1)
            return formatDate(calendarStart.getTime())
        }
    /**
     * 转换时间戳位字符串时间
     */
    fun formatDate(time: Long, format: String?): String {
        val sdf = SimpleDateFormat(format)
        // time is read as seconds and scaled to milliseconds, so 1 becomes 1000 ms after the
        // epoch.
        val date = Date(time * 1000)
        return sdf.format(date)
    }

    /**
     * 获取现在时间
     */
    val date: String
        get() = getDate(ALL_FORMAT_LINE)

    /**
     * Throws ParseException when no date can be read from the start of dates; text after a parsed
     * prefix is ignored.
     */
    @Throws(ParseException::class)
    fun parseStringDate(dates: String?, format: String?): Date {
        val sdf = SimpleDateFormat(format)
        val date = sdf.parse(dates)
        return date
    }

    fun formatDate(date: Date?, format: String?): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * 按指定格式获取现在时间
     */
    fun getDate(format: String?): String {
        val now = Date()
        formatBuilder = SimpleDateFormat(format)
        return formatBuilder!!.format(now)
    }

    /**
     * 获取指定日期 day 天后的日期
     */
    fun getDateAfter(date: Date, day: Int): String {
        val now = Calendar.getInstance()
        now.time = date
        // Lenient Calendar carries overflow, so day 30 plus 5 in a 30-day month becomes the 5th of
        // the next month; negative day moves backward.
        now[Calendar.DATE] = now[Calendar.DATE] + day
        return formatDateDot(now.time)
    }

    /**
     * 获取当前日期
     */
    val dayNew: String
        get() = formatDate(Calendar.getInstance().time)

    /**
     * Elapsed minutes are truncated, so 90 s with outMin 1 gives 1 > 1, false; a zero or negative
     * adPreLoadTime always gives false.
     */
    fun isOverspedMin(adPreLoadTime: Long, outMin: Int): Boolean {
        return ((System.currentTimeMillis() - adPreLoadTime) / (1000 * 60) > outMin
                && adPreLoadTime > 0L)
    }

    /**
     * Unlike isOverspedMin, a zero time returns true, while a negative time still goes through the
     * elapsed check.
     */
    fun isOverspedMin2(adPreLoadTime: Long, outMin: Int): Boolean {
        if (adPreLoadTime == 0L) { // 未加载过，默认通过
            return true
        }
        return (System.currentTimeMillis() - adPreLoadTime) / (1000 * 60) > outMin
    }
}
