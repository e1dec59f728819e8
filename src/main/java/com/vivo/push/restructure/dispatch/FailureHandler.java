/*
 * Callback that takes a delivery task together with a chain string.
 */
package com.vivo.push.restructure.dispatch;

import com.vivo.push.restructure.message.BaseTask;

public interface FailureHandler {
    void handle(BaseTask task, String chain);
}
