/*
 * Receives chain results and messages and routes each valid task. It logs and reports the result
 * code, then, for tasks with the flag enabled, runs the route check and hands the task and the
 * listener's JSON chain to the failure handler. The listener comes from setListener and is shared
 * by both entry points.
 */
package com.vivo.push.restructure.dispatch;

import codec.bytes.text.StringDecoder;
import com.vivo.push.restructure.message.BaseTask;
import com.vivo.push.restructure.stat.ResultReporter;
import com.vivo.push.util.LogUtil;

/**
 * 任务分发器
 */
public final class ResultRouter implements TaskListener {

    /**
     * The chain whose JSON is passed along; it is set only through setListener.
     */
    private ChainTask listener;
    private RouteCallback successHandler;
    private FailureHandler failureHandler;
    /**
     * Optional; when null, result codes are not reported.
     */
    private ResultReporter reporter;

    public ResultRouter(RouteCallback successHandler, FailureHandler failureHandler, ResultReporter reporter) {
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
        this.reporter = reporter;
    }

    @Override
    public final void onResult(ChainTask chain, Object task, int code) {
        BaseTask baseTask = (BaseTask) task;
        if (baseTask == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.log(new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(baseTask.getPackageName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(chain.toJson()).toString());
        ResultReporter reporter = this.reporter;
        if (reporter != null) {
            reporter.report(code, baseTask.getPackageName());
        }
        dispatch(baseTask);
    }

    @Override
    public final void onMessage(Object task) {
        BaseTask baseTask = (BaseTask) task;
        if (baseTask == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.listener == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            dispatch(baseTask);
        }
    }

    @Override
    public final void setListener(ChainTask task) {
        this.listener = task;
    }

    private void dispatch(BaseTask task) {
        if (task == null) {
            return;
        }
        // Invalid tasks stop here, and a task with the flag off is logged and goes no further.
        if (!task.isValid()) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.log(new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(task.isFlagEnabled()).toString());
        if (task.isFlagEnabled()) {
            RouteCallback routeCallback = this.successHandler;
            if (routeCallback != null) {
                // The outcome of validate is not used, so routing goes on after it.
                routeCallback.validate(task, this.listener);
            }
            FailureHandler failureHandler = this.failureHandler;
            if (failureHandler != null) {
                // With a failure handler, the task and the listener's chain JSON are handed over
                // and dispatch returns. Without one, it only logs.
                failureHandler.handle(task, this.listener.toJsonChain().toString());
                LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
