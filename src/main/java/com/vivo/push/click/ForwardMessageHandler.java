/*
 * Reports an app-info command to the registered callback right away, then queues further work for
 * it on the shared thread pool.
 */
package com.vivo.push.click;

import android.content.Context;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.util.ThreadPool;
import com.vivo.push.command.AppInfoCommand;
import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class ForwardMessageHandler extends BasePushCommand {

    /**
     * 构造方法
     */
    public ForwardMessageHandler(PushCommand2 pushCommand) {
        super(pushCommand);
    }

    /**
     * 供异步任务获取上下文
     */
    public static Context getContext(ForwardMessageHandler handler) {
        // Static accessor so that ForwardMessageRunnable, which is given this handler, can reach
        // the inherited context from a pool thread.
        return handler.context;
    }

    @Override
    public final void handle(PushCommand2 pushCommand) {
        // Only an AppInfoCommand is expected here; any other command type makes this cast throw.
        AppInfoCommand appInfoCommand = (AppInfoCommand) pushCommand;

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + appInfoCommand.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + appInfoCommand.getRegId());
        PushManager2.getInstance().dispatchCallback(appInfoCommand.getText(), appInfoCommand.getCount(), new Object[0]);
        ThreadPool.getExecutor().execute(new ForwardMessageRunnable(this, appInfoCommand));
    }
}
