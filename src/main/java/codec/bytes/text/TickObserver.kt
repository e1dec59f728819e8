/*
 * Interval observer that gives its Disposable to UsageTracker.timerDisposable so start can cancel
 * it, and passes each emitted Number to tick as a Long.
 */
package codec.bytes.text

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TickObserver : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        UsageTracker.timerDisposable = d
    }

    override fun onNext(t: Any) {
        tick((t as Number).toLong())
    }

    fun tick(t: Long) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
