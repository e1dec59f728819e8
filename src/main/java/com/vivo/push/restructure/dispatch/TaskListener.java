/*
 * Listener for coded chain results and for messages, bound to a chain task.
 */
package com.vivo.push.restructure.dispatch;

public interface TaskListener {
    void onResult(ChainTask chain, Object task, int code);

    void onMessage(Object task);

    void setListener(ChainTask task);
}
