package com.vivo.push.click;

import android.content.Context;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.TaskExecutor;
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
        return handler.context;
    }

    @Override
    public final void handle(PushCommand2 pushCommand) {
        AppInfoCommand appInfoCommand = (AppInfoCommand) pushCommand;

        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + appInfoCommand.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + appInfoCommand.getExtraInfo());
        PushManager2.getInstance().dispatchCallback(appInfoCommand.getRequestId(), appInfoCommand.getCode(), new Object[0]);
        TaskExecutor.execute(new ForwardMessageRunnable(this, appInfoCommand));
    }
}
