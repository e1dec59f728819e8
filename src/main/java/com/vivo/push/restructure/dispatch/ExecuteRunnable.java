/*
 * Wraps a chain task as a Runnable; run() passes it to the static ChainTask.execute2.
 */
package com.vivo.push.restructure.dispatch;

public final class ExecuteRunnable implements Runnable {
    private final ChainTask task;

    public ExecuteRunnable(ChainTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ChainTask.execute2(task);
    }
}
