/*
 * Stores the offset measured at construction as the cost time just before the chain task
 * serializes itself. handle does no work and returns 0.
 */
package com.vivo.push.restructure.dispatch;

import android.os.SystemClock;

import codec.bytes.text.StringDecoder;
import com.vivo.push.restructure.message.BaseTask;

/**
 * 统计消息从接收到进入处理链的耗时
 */
public final class DelayedTask extends ChainTask {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long elapsedOffset = 0;

    public DelayedTask(BaseTask task, TaskListener taskListener) {
        super(TAG, task, taskListener);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long startTime = task.getTimeStamp();
        // The task timestamp must be on the SystemClock.elapsedRealtime clock, and a zero or
        // future stamp leaves the offset at 0. For example, a stamp of 1000 with now at 1500 gives
        // 500.
        if (startTime > 0 && elapsedRealtime > startTime) {
            this.elapsedOffset = elapsedRealtime - startTime;
        }
    }

    @Override
    public final synchronized String toJson() {
        setCostTime(this.elapsedOffset);
        return super.toJson();
    }

    @Override
    public final int handle(Object tTask) {
        return 0;
    }
}
