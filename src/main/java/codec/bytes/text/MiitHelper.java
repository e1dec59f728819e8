/*
 * Starts an OAID request and a main-thread timeout together. The identifier listener is given this
 * helper, and the static accessors let it read the callback and remove or replace the timeout
 * task. If the timeout runs first, the callback gets error code -1.
 */
package codec.bytes.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.core.MdidSdkHelper;

import nu.vellania.catalyst.base.utils.MiitIdentifierListener;

/** Reads the OAID through the MSA SDK; the callback gets it, or an error when no answer comes within the timeout. */
public class MiitHelper {
    public interface Callback {
        void onSuccess(String oaid);

        void onError(int code);
    }

    private Callback callback;
    private Handler handler;
    private Runnable timeoutTask;

    public void getOaid(Context context, long timeoutMillis, Callback callback) {
        this.callback = callback;
        // The timeout runs on the main thread after timeoutMillis, unless it is removed first
        // through getHandler and getTimeoutTask.
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> {
            Callback pending = this.callback;
            // The callback is taken and cleared before it is reported, so a second run of this
            // task finds null and reports nothing.
            this.callback = null;
            if (pending != null) {
                pending.onError(-1);
            }
        };
        // The timeout is posted before the SDK starts, so an answer the SDK gives at once can
        // still find the task and cancel it.
        handler.postDelayed(timeoutTask, timeoutMillis);
        MdidSdkHelper.InitSdk(context, false, new MiitIdentifierListener(this));
    }

    public static Callback getCallback(MiitHelper helper) {
        return helper.callback;
    }

    public static Handler getHandler(MiitHelper helper) {
        return helper.handler;
    }

    public static void setHandler(MiitHelper helper, Handler handler) {
        helper.handler = handler;
    }

    public static Runnable getTimeoutTask(MiitHelper helper) {
        return helper.timeoutTask;
    }

    public static void setTimeoutTask(MiitHelper helper, Runnable task) {
        helper.timeoutTask = task;
    }
}
