package com.vivo.push.restructure.dispatch;

import com.vivo.push.util.LogUtil;

/**
 * Logs a message whose alias (3) or tag (4) target is not this app's.
 */
public final class InvalidTargetTask implements Runnable {
    private final int type;
    private final String target;

    public InvalidTargetTask(CallbackDispatchTask task, int type, String target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        LogUtil.e("CallbackDispatchTask", "target type " + type + " does not match " + target);
    }
}
