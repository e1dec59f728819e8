/*
 * Counts heartbeat ticks from an interval stream. onSubscribe hands the subscription to
 * HeartbeatScheduler so that a later start can cancel it. Each tick reports a count to two
 * trackers and bumps a stored total, while errors and completion do nothing.
 */
package codec.bytes.text

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import garranor.osrket.scription.StaticsUtils

class HeartbeatObserver : Observer<Long> {
    override fun onSubscribe(value: Disposable) {
        HeartbeatScheduler.heartbeatDisposable = value
    }

    override fun onNext(value: Long) {
        trackHeartbeat(value)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    private fun trackHeartbeat(value: Long) {
        // Interval ticks start at 0, so the first tick reports count 1.
        val heartCount: Int = (value + 1).toInt()
        StaticsUtils.trackHeart(heartCount)
        ThinkTrackUtils.trackPingPongEvent(heartCount)
        ConfigManager.keyHeartCount = ConfigManager.keyHeartCount + 1
    }
}
