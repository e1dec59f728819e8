/*
 * Final dispatch step for a pushed message: it builds the app's callback by reflection, completes
 * pending requests, checks alias or tag targeting against local state, and then passes the
 * message's intent and the callback to PushManager2. The int it returns is the step's result code,
 * and 0 means the message was handled or the request was completed.
 */
package com.vivo.push.restructure.dispatch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import codec.bytes.text.StringDecoder;
import com.vivo.push.PushManager2;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.restructure.message.BaseTask;
import com.vivo.push.restructure.request.RequestManager;
import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.ThreadPool;

/**
 * 回调分发任务
 */
public final class CallbackDispatchTask extends ChainTask {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CallbackDispatchTask(BaseTask task, TaskListener taskListener) {
        super(TAG, task, taskListener);
    }

    @Override
    public final int handle(Object tTask) {
        return setNext((BaseTask) tTask);
    }

    /**
     * Order matters: a missing callback fails first with 2804, a successful request response skips
     * the target checks, and only a passing alias or tag check reaches handleMessage. For example,
     * target type 3 with content that differs from the stored alias yields 2810.
     */
    private int setNext(BaseTask task) {
        PushMessageCallback callback = createCallback(task);
        if (callback == null) {
            return 2804;
        }
        int errorCode = 0;
        if (task != null && task.isRequestSuccess()) {
            RequestManager.getInstance().onResponse(task);
            return 0;
        }
        int type = task == null ? 0 : task.getTargetType2();
        String target = task == null ? null : task.getTargetContent();
        // 3: 按别名推送，4: 按标签推送，目标须与本地一致
        if (type == 3) {
            String alias = PushManager2.getInstance().getAlias();
            if (TextUtils.isEmpty(alias) || !TextUtils.equals(alias, target)) {
                errorCode = 2810;
            }
        } else if (type == 4) {
            PushManager2.getInstance();
            if (!PushManager2.getTags().contains(target)) {
                errorCode = 2811;
            }
        }
        if (errorCode != 0) {
            // A rejected target is handed to an InvalidTargetTask with its type and target on
            // ThreadPool's executor, so the error code comes back without waiting for that work.
            ThreadPool.getExecutor().execute(new InvalidTargetTask(this, type, target));
            return errorCode;
        }
        try {
            // Any exception thrown while handling becomes 2808 instead of leaving the chain.
            return PushManager2.getInstance().handleMessage(task.getIntent(), callback);
        } catch (Exception e) {
            return 2808;
        }
    }

    /**
     * The class name is whatever the preferences' resolveRegId returns for the intent's action,
     * and that class needs a public no-argument constructor. Any failure, including a null task,
     * is logged and yields null.
     */
    private static PushMessageCallback createCallback(BaseTask task) {
        try {
            Context context = PushRuntime.getInstance().getContext();
            Intent intent = task.getIntent();
            return (PushMessageCallback) Class.forName(PushRuntime.getInstance().getPreferences()
                    .resolveRegId(context, intent.getAction())).getConstructor().newInstance();
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }
}
