/*
 * Runs the heartbeat stream, which ticks on the io scheduler and is delivered to HeartbeatObserver
 * on the main thread.
 */
package codec.bytes.text

import android.app.Application
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 心跳调度器（首次延迟5分钟发送心跳，之后每隔25分钟发送一次心跳）
 */
object HeartbeatScheduler {
    // 心跳disposable
    var heartbeatDisposable: Disposable? = null
    fun start(application: Application?) {
        // A null application starts nothing and leaves any running stream alone.
        application ?: return
        // Disposes the previous stream, whose handle onSubscribe stored, so repeated start calls
        // keep only one running.
        heartbeatDisposable?.dispose()
        Observable.interval(5 * 60 * 1000L, 25 * 60 * 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HeartbeatObserver())
    }
}
