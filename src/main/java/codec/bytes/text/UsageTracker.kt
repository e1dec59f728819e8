/*
 * Counts minute ticks in the first day after install and reports at most ten of them.
 * scheduleIfNeeded saves a first-run timestamp. Within 24 hours of install, and while the stored
 * count is below 10, it has IntervalTaskManager call onTick every 60 s. start runs a separate
 * RxJava interval into TickObserver. onTick raises the persisted count, reports it, and cancels
 * the task once the count passes 10.
 */
package codec.bytes.text

import android.app.Application
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import org.json.JSONException
import org.json.JSONObject

object UsageTracker {
    private val trackingKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var timerDisposable: Disposable? = null

    fun start(context: Application?) {
        // Disposes any earlier subscription first, so repeated calls leave at most one timer
        // running.
        timerDisposable?.dispose()

        context?.let {
            // Fires every 60 s, with the first tick after 60 s. Values are produced on the io
            // scheduler and observed on the main thread.
            Observable.interval(
                60000L,
                60000L,
                TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TickObserver())
        }
    }

    @JvmStatic
    fun onTick(tick: Long) {
        // A stored 9 becomes 10 and is saved and reported. A stored 10 becomes 11, is not saved,
        // and the task is cancelled.
        val count = PreferenceStore2.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) + 1

        // Only the first 10 ticks are counted and reported
        if (count <= 10) {
            PreferenceStore2.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
            EventRecorder.record(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)

            try {
                val map = JSONObject()
                map.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
                ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), map)
            } catch (e: JSONException) {
                // JSON errors are only printed, and the count has already been saved and recorded.
                e.printStackTrace()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val cancelStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            IntervalTaskManager.cancel(cancelStr)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
    }

    fun scheduleIfNeeded() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startedAt = PreferenceStore2.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)

        if (startedAt == 0L) {
            val currentTimeInMs = System.currentTimeMillis()
            PreferenceStore2.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeInMs)
        }

        val installTime = AppUtils.getAppInstallTime(ContextUtil.get().context)
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so scheduling happens only during the first day
        // after install.
        if (System.currentTimeMillis() - installTime < 24 * 60 * 60 * 1000) {
            val tickCount = PreferenceStore2.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)

            if (tickCount >= 10) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            IntervalTaskManager.schedule(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 60000L) { onTick(it) }
        }
    }
}
