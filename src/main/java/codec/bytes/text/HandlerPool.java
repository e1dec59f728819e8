package codec.bytes.text;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final int NUM_HANDLERS = 2;

    static {
        StringDecoder.tag(new byte[]{}, new byte[]{});
    }

    public final CountingHandler[] handlers = new CountingHandler[NUM_HANDLERS];

    /**
     * Runs the given Runnable, either right now or by enqueuing it on a Handler.
     * If forcePost is false, then if it's called on the thread of the selected
     * handler, then it runs immediately.
     * <p/>
     * If forcePost is true, then it will always enqueue it on a Handler, even if
     * it's running on a Handler thread.
     */
    public void dispatch(Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }

        Handler handler = leastBusyHandler();
        if (handler != null) {
            if (Looper.myLooper() == handler.getLooper() && !forcePost) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public final CountingHandler leastBusyHandler() {
        if (handlers.length > 0) {
            CountingHandler historyHandler = handlers[0];
            for (CountingHandler handler : handlers) {
                if (CountingHandler.getPendingCount(handler) < CountingHandler.getPendingCount(historyHandler)) {
                    historyHandler = handler;
                }
            }
            return historyHandler;
        }
        return null;
    }

    public void startThreads() {
        for (int i = 0; i < NUM_HANDLERS; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.tag(new byte[]{}, new byte[]{}) + i);
            thread.start();
            handlers[i] = new CountingHandler(thread.getLooper());
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        Handler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Removes any pending posts of the runnable from the message queue of every handler.
     */

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    public static class CountingHandler extends Handler {
        public int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(CountingHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
