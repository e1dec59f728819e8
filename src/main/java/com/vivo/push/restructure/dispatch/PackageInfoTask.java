/*
 * Chain step that initializes PushManager2 with the runtime context, then logs the app's package
 * name together with the task title. It returns 0 once both are done.
 */
package com.vivo.push.restructure.dispatch;

import android.content.Context;

import codec.bytes.text.StringDecoder;
import com.vivo.push.PushManager2;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.restructure.message.BaseTask;
import com.vivo.push.util.LogUtil;

public final class PackageInfoTask extends ChainTask {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PackageInfoTask(BaseTask task, TaskListener taskListener) {
        super(TAG, task, taskListener);
    }

    @Override
    public final int handle(Object tTask) {
        BaseTask task = (BaseTask) tTask;
        Context context = PushRuntime.getInstance().getContext();
        // Initialization happens on each call and uses the process-wide context from PushRuntime,
        // not one carried by the task.
        PushManager2.getInstance().init(context);
        String content = task.getTitle();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The log line is prefix text, then the package name, then separator text, then the title.
        // A null title is appended as the text null.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(context.getPackageName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(content);
        LogUtil.info(tag, stringBuilder.toString());
        return 0;
    }
}
