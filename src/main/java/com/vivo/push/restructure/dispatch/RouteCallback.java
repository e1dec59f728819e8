/*
 * Callback asked to validate a task, with a chain task as its listener.
 */
package com.vivo.push.restructure.dispatch;

import com.vivo.push.restructure.message.BaseTask;

public interface RouteCallback {
    void validate(BaseTask task, ChainTask listener);
}
