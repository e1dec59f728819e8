/*
 * Runs one step of a linked chain of handlers over shared data. start runs the step inline, or
 * submits it to the thread pool executor when async is set. handle returns a code: zero passes
 * control to the next step, and any other value stops the chain and goes to the listener's
 * onResult. After the last step succeeds, the listener gets the data through onMessage.
 * toJsonChain walks from this step to the end and collects each step's name, result and timing as
 * JSON text.
 */
package com.vivo.push.restructure.dispatch;

import com.vivo.push.util.LogUtil;
import com.vivo.push.util.ThreadPool;

import codec.bytes.text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理链中的一个节点任务
 */
public abstract class ChainTask<T> {
    private ChainTask next;
    public T data;
    private String name;
    /**
     * Both stay -1 until run finishes. Then result holds handle's code and costTime the wall-clock
     * milliseconds that handle alone took.
     */
    private long costTime = -1;
    private int result = -1;
    private boolean async = false;
    private TaskListener listener;

    public ChainTask(String name, T data, TaskListener listener) {
        this.name = name;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Runs the step on the calling thread even when async is set.
     */
    public static void execute2(ChainTask chainTask) {
        chainTask.run();
    }

    /**
     * Timing wraps only handle, so later steps and listener callbacks are not counted. With no
     * listener, a nonzero result ends the chain without any report. If a middle step returns 0,
     * this step reports nothing and the next step carries on.
     */
    private void run() {
        long st = System.currentTimeMillis();
        result = handle(data);
        costTime = System.currentTimeMillis() - st;
        if (result != 0) {
            if (this.listener != null) {
                this.listener.onResult(this, this.data, result);
            }
        } else if (this.next != null) {
            this.next.start();
        } else if (this.listener != null) {
            this.listener.onMessage(this.data);
        }
    }

    public final void setNext(ChainTask next) {
        // Only a direct self-link is refused. The chain must still end in a null next, because
        // start and toJsonChain follow next until they reach one.
        if (this != next) {
            this.next = next;
        }
    }

    public final JSONArray toJsonChain() {
        JSONArray array = new JSONArray();
        ChainTask next = this;
        while (true) {
            if (next == null) {
                break;
            }
            // If a step's toJson throws, the walk stops, so the array holds only the steps before
            // it.
            try {
                array.put(next.toJson());
                next = next.next;
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
                break;
            }
        }
        return array;
    }

    public final void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    /**
     * Puts the name, result and costTime fields into a JSON object. If a put fails, the error is
     * logged and the partly filled object is still returned as text.
     */
    public synchronized String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.name);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.result);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.costTime);
        } catch (Exception e) {
            LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        }
        return json.toString();
    }

    public final void start() {
        if (this.async) {
            ThreadPool.getExecutor().execute(new ExecuteRunnable(this));
        } else {
            run();
        }
    }

    /**
     * Return 0 to continue the chain; any other value stops it and is passed to the listener.
     */
    public abstract int handle(T t);
}
