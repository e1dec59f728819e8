/*
 * Passes the regId of an AppInfoCommand, with the handler's context, to the handler's callback
 * when run.
 */
package com.vivo.push.click;

import com.vivo.push.command.AppInfoCommand;

/**
 * Hands the regId of an app-info answer to the app's receiver.
 */
public final class ForwardMessageRunnable implements Runnable {
    private final ForwardMessageHandler handler;
    private final AppInfoCommand command;

    public ForwardMessageRunnable(ForwardMessageHandler handler, AppInfoCommand command) {
        this.handler = handler;
        this.command = command;
    }

    @Override
    public void run() {
        // The regId is read when this runs, not at construction, so it reflects the command at
        // that moment.
        handler.callback.onReceiveRegId(ForwardMessageHandler.getContext(handler), command.getRegId());
    }
}
