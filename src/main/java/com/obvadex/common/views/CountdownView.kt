/*
 * Shows a minutes, seconds and hundredths countdown built from an inflated layout whose text views
 * are styled from XML attributes. The countdown length comes from the time attribute in minutes.
 * start records a start timestamp and posts a message to a private Handler. Each message
 * recomputes the time left from the clock, updates the text and the listener, and posts the next
 * message after interval. The chain ends when the time runs out, or when stop clears the queue,
 * which detaching from the window does.
 */
package com.obvadex.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.LinearLayout
import android.widget.TextView
import codec.bytes.text.ColorParser
import codec.bytes.text.StringDecoder
import com.obvadex.common.R
import java.lang.ref.WeakReference

class CountdownView @JvmOverloads @SuppressLint("ResourceAsColor") constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var running: Boolean = false
    private var listener: CountdownListener? = null

    /**
     * 倒计时间隔时间
     *
     * 如需修改可在调用[start]方法前设置
     */
    var interval = 1000 / 50L

    private var handler = CountdownHandler(this)
    /**
     * Used as the fallback colour for every colour attribute, with Color.BLACK passed as the
     * parser's second argument.
     */
    private var defaultColor: Int = ColorParser.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Color.BLACK)

    private var minuteView: TextView? = null
    private var secondView: TextView? = null
    private var colonOneView: TextView? = null
    private var colonTwoView: TextView? = null
    private var millisecondView: TextView? = null
    private var duration = 0L
    private var startTime = 0L

    init {
        val view = inflate(context, R.layout.common_countdown_layout, this)

        minuteView = view.findViewById(R.id.minute)
        secondView = view.findViewById(R.id.second)
        colonOneView = view.findViewById(R.id.colon_one)
        colonTwoView = view.findViewById(R.id.colon_two)
        millisecondView = view.findViewById(R.id.millisecond)

        // A null context leaves the views with their layout defaults, and duration stays 0, so
        // start does nothing.
        val typeArray = context?.obtainStyledAttributes(attrs, R.styleable.CountdownView)
        if (typeArray != null) {
            val isAuto = typeArray.getBoolean(R.styleable.CountdownView_automatically, false)
            val time = typeArray.getInt(R.styleable.CountdownView_time, 0)
            val minuteBg = typeArray.getDrawable(R.styleable.CountdownView_text_view_minute_bg)
            minuteView?.background = minuteBg

            val secondBg = typeArray.getDrawable(R.styleable.CountdownView_text_view_second_bg)
            secondView?.background = secondBg

            val millisecondBg = typeArray.getDrawable(R.styleable.CountdownView_text_view_millisecond_bg)
            millisecondView?.background = millisecondBg

            val textSize = typeArray.getDimension(R.styleable.CountdownView_c_text_size, 0f)
            if (textSize != 0f) {
                minuteView?.setTextSize(COMPLEX_UNIT_PX, textSize)
                secondView?.setTextSize(COMPLEX_UNIT_PX, textSize)
                millisecondView?.setTextSize(COMPLEX_UNIT_PX, textSize)
            }
            val minuteColor =
                typeArray.getColor(R.styleable.CountdownView_text_view_minute_color, defaultColor)
            minuteView?.setTextColor(minuteColor)

            val secondColor =
                typeArray.getColor(R.styleable.CountdownView_text_view_second_color, defaultColor)
            secondView?.setTextColor(secondColor)

            val millisecondColor =
                typeArray.getColor(R.styleable.CountdownView_text_view_millisecond_color, defaultColor)
            millisecondView?.setTextColor(millisecondColor)

            val colon = typeArray.getColor(R.styleable.CountdownView_colon_color, defaultColor)
            colonOneView?.setTextColor(colon)
            colonTwoView?.setTextColor(colon)

            // 毫秒
            duration = time * 60L * 1000L


            // Auto-start needs both the automatically flag and a positive time. For example, time
            // = 2 gives duration = 120000 ms.
            if (isAuto && time > 0) {
                start()
            }
        }
        typeArray?.recycle()
    }

    fun start() {
        // With a duration of zero, no message is posted and the view never ticks or finishes.
        if (duration > 0) {
            startTime = SystemClock.elapsedRealtime()
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        }
    }

    @SuppressLint("")
    fun setTime(remainder: Long) {
        // Splits the remaining milliseconds into fields. For example, 125430 gives second = 125,
        // minute = 2, surplusSecond = 5 and a leftover of 430.
        val second = remainder / 1000
        val minute = second / 60
        if (minute < 10) {
            // Single-digit minutes get the decoded string as a prefix. The same rule applies to
            // seconds below.
            minuteView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minute
        } else {
            minuteView?.text = minute.toString()
        }

        val surplusSecond = second - minute * 60
        if (surplusSecond < 10) {
            secondView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + surplusSecond
        } else {
            secondView?.text = surplusSecond.toString()
        }

        var milliseconds = (remainder - minute * 1000 * 60 - surplusSecond * 1000).toString()
        // Keeps only the first two characters of the millisecond remainder, so 430 is shown as
        // "43".
        if (milliseconds.length > 2) {
            milliseconds = milliseconds.substring(0, 2)
        }

        millisecondView?.text = milliseconds
    }


    fun stop() {
        handler.removeMessages(0)
        handler.removeMessages(1)
        // Passing null removes every pending message and callback, so no further tick runs after
        // stop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    fun setCountdownViewListener(il: CountdownListener) {
        listener = il
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view.
     */
    private class CountdownHandler(view: CountdownView) : Handler() {
        /**
         * A weak reference, so queued messages do not keep a detached view alive. If the view has
         * been collected, the tick is dropped.
         */
        private var contextRef: WeakReference<CountdownView> = WeakReference(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when {
                msg.what == 1 -> {
                    val view = contextRef.get() ?: return
                    val elapsed = SystemClock.elapsedRealtime()
                    // The remainder is measured against the start timestamp on every tick. Late
                    // messages therefore do not add up to drift. For example, with 120000 ms and
                    // 30000 ms elapsed, 90000 remains.
                    val elapsedAfterTap = elapsed - view.startTime
                    val remainder = view.duration - elapsedAfterTap
                    if (remainder > 0) {
                        view.running = false
                        view.listener?.onTick(view.duration, remainder)
                        view.setTime(remainder)
                        val next = Message()
                        next.what = 1
                        // Each tick schedules only the next one, so the loop continues until the
                        // remainder is 0 or less.
                        sendMessageDelayed(next, view.interval)
                    } else {
                        view.running = true
                        // When the time is up, no further message is posted and setTime is not
                        // called, so the last displayed value stays on screen.
                        view.listener?.onFinish()
                    }
                }
            }
        }
    }

    interface CountdownListener {
        fun onFinish()
        /**
         * Receives the full duration and the milliseconds left, both in ms.
         */
        fun onTick(duration: Long, remainder: Long)
    }
}
