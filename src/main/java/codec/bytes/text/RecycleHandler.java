package codec.bytes.text;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RecycleHandler {

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CLEAR) {
                LoadResult<?> result = (LoadResult<?>) msg.obj;
                result.recycle();
                return true;
            }
            return false;
        }
    }

    private static final int MSG_CLEAR = 1;

    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public boolean isRecycling;

    // recycles directly unless already recycling or forced, then posts to the main thread
    public synchronized void recycle(LoadResult<?> result, boolean forceNextRecycle) {
        if (!isRecycling && !forceNextRecycle) {
            isRecycling = true;
            result.recycle();
            isRecycling = false;
        } else {
            handler.obtainMessage(MSG_CLEAR, result).sendToTarget();
        }
    }
}
