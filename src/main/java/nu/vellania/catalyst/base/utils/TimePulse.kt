/*
 * Runs a repeating timer as a coroutine in an IO scope. After an optional start delay and an
 * optional immediate tick, asyCallback runs on the IO thread and callback on Main once every
 * period. A positive loopTime limits the periodic ticks and then fires endCallBack. start is
 * ignored while a run is active, and stop cancels the current run.
 */
package nu.vellania.catalyst.base.utils

import codec.bytes.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimePulse(
    private val delay: Long,
    private val period: Long,
    private var callback: (() -> Unit)? = null,
    private var asyCallback: (() -> Unit)? = null,
    private var initialCallBack: Boolean = true,
    private var loopTime: Int = 0,
    private var endCallBack: (() -> Unit)? = null,
) {

    /**
     * With SupervisorJob, a failing run does not cancel the scope, so later start calls can still
     * launch.
     */
    private val mScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var mJob: Job? = null
    var showLog = false
    var formWhere = ""

    fun isAlive(): Boolean {
        return mJob?.isActive ?: false
    }

    fun start() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Prevents two loops from running at once. A second start while alive only logs.
        if (mJob?.isActive != true) {
            // Counting restarts on every launch.
            var count = 0L
            mJob = mScope.launch {
                if (delay > 0) {
                    delay(delay)
                }
                // The initial tick is not counted. With loopTime 3, the callbacks fire four times
                // before endCallBack.
                if (initialCallBack) {
                    asyCallback?.invoke()
                    callback?.let {
                        withContext(Dispatchers.Main) {
                            it()
                        }
                    }
                }
                while (true) {
                    if (!isActive) return@launch
                    delay(period)
                    asyCallback?.invoke()
                    // 在主线程执行回调
                    callback?.let {
                        // The loop waits here for callback to finish on Main before the next
                        // delay, so ticks drift by the callbacks' run time.
                        withContext(Dispatchers.Main) {
                            it()
                        }
                    }
                    log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // A loopTime of 0 or less loops until stop.
                    if (loopTime > 0 && ++count >= loopTime) {
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // Runs on the IO thread. stop never triggers it.
                        endCallBack?.invoke()
                        return@launch
                    }
                }
            }
        } else {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun stop() {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Cancellation takes effect at the next delay or withContext suspension. A callback that
        // is already running finishes first.
        mJob?.cancel()
    }

    private fun log(msg: String) {
    }
}
