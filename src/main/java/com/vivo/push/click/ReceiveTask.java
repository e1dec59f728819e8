package com.vivo.push.click;

import com.vivo.push.command.AppInfoCommand;

/**
 * Hands the regId the push service gave to the app's receiver.
 */
public final class ReceiveTask implements Runnable {
    private final ReceiveHandler handler;
    private final String regId;

    public ReceiveTask(ReceiveHandler handler, String regId, AppInfoCommand command) {
        this.handler = handler;
        this.regId = regId;
    }

    @Override
    public void run() {
        handler.callback.onReceiveRegId(ReceiveHandler.getContext(handler), regId);
    }
}
