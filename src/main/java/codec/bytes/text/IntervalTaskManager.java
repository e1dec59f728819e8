/*
 * Runs named repeating timers whose ticks are delivered on the Android main thread. A static map
 * keeps at most one live subscription per name. Scheduling a name first cancels its previous
 * timer. The subscription is stored when the timer subscribes, and cancel disposes it and drops it
 * from the map.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class IntervalTaskManager {
    /**
     * Maps each timer name to its subscription. schedule overwrites the entry and cancel removes
     * it.
     */
    public static HashMap<String, Disposable> tasks = new HashMap<>();

    public interface TickListener {
        void onTick(long tick);
    }

    /**
     * The period is in milliseconds. With 1000, tick 0 arrives at about 1 s, tick 1 at about 2 s,
     * and so on.
     */
    public static void schedule(String name, long period, TickListener listener) {
        cancel(name);
        Observable.interval(period, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // This runs during subscribe, before any tick, so calling cancel from
                        // inside onTick finds the entry.
                        getTasks().put(name, d);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The tick is a counter that starts at 0 and increases by one on each
                        // emission.
                        if (listener != null) listener.onTick(aLong);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + aLong;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onComplete() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
    }

    /**
     * Returns the live shared map itself, untyped.
     */
    public static HashMap getTasks() {
        return tasks;
    }

    public static void cancel(String name){
        if (tasks.containsKey(name)) {
            Disposable disposable = tasks.get(name);
            // An entry that is null or already disposed is left in the map, and a later schedule
            // for that name overwrites it.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                tasks.remove(name);
            }
        }
    }
}
