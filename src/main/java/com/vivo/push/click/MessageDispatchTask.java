/*
 * Calls the SkipHandler's callback with the tapped notification message and the handler's context
 * when run.
 */
package com.vivo.push.click;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * Tells the app's receiver that a notification was tapped.
 */
public final class MessageDispatchTask implements Runnable {
    private final SkipHandler handler;
    private final UPSNotificationMessage message;

    public MessageDispatchTask(SkipHandler handler, UPSNotificationMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        // The handler's callback is read at run time, so it has to be set before this runs.
        handler.callback.onNotificationMessageClicked(SkipHandler.getContext(handler), message);
    }
}
