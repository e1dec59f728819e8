package com.vivo.push.click;

import com.vivo.push.util.LogUtil;

import java.util.List;

/**
 * The result of a tag or alias request: the app has no callback for it, so it is logged.
 */
public final class AliasSyncTask implements Runnable {
    private final int code;
    private final List<String> added;
    private final List<String> removed;
    private final String requestId;

    public AliasSyncTask(BasePushCommand handler, int code, List<String> added, List<String> removed, String requestId) {
        this.code = code;
        this.added = added;
        this.removed = removed;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        LogUtil.d("AliasSyncTask", "request " + requestId + " code " + code + " added " + added + " removed " + removed);
    }
}
