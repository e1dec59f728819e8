/*
 * Recycles Glide resources either at once on the calling thread or, when recycling is already
 * under way or forced, by posting MSG_CLEAR to a main-looper handler that recycles them later.
 */
package codec.bytes.text;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

public class RecycleHandler {

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false for other message codes lets the Handler fall back to its own
            // handleMessage.
            if (msg.what == MSG_CLEAR) {
                Resource<?> result = (Resource<?>) msg.obj;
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
    public synchronized void recycle(Resource<?> result, boolean forceNextRecycle) {
        // isRecycling guards against re-entry. If recycling one resource triggers another recycle
        // on the same thread, the nested call goes to the handler instead of running inside the
        // first.
        if (!isRecycling && !forceNextRecycle) {
            isRecycling = true;
            result.recycle();
            isRecycling = false;
        } else {
            handler.obtainMessage(MSG_CLEAR, result).sendToTarget();
        }
    }
}
