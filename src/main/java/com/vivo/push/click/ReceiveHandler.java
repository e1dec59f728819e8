/*
 * Handles an incoming app-info command. It records the command's app id, count and registration id
 * in the shared PushManager2 state, then hands the remaining work to a ReceiveTask posted on
 * TaskExecutor.
 */
package com.vivo.push.click;

import android.content.Context;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.TaskExecutor;
import com.vivo.push.command.AppInfoCommand;
import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class ReceiveHandler extends BasePushCommand {
    public ReceiveHandler(PushCommand2 pushCommand2) {
        super(pushCommand2);
    }

    /**
     * Both static accessors return the same inherited context field.
     */
    public static Context getContext(ReceiveHandler receiveHandler) {
        return receiveHandler.context;
    }

    public static Context getTaskContext(ReceiveHandler receiveHandler) {
        return receiveHandler.context;
    }

    @Override
    public final void handle(PushCommand2 pushCommand2) {
        // The cast assumes only AppInfoCommand instances are routed here; any other command type
        // throws ClassCastException.
        AppInfoCommand appInfoCommand = (AppInfoCommand) pushCommand2;
        String content = appInfoCommand.getRegId();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appInfoCommand.getCount()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(content).toString());
        // The shared state is updated before the task is posted, so the task is queued only after
        // the new values are in place.
        PushManager2.getInstance().updateAppInfo(appInfoCommand.getAppId(), appInfoCommand.getCount(), content);
        TaskExecutor.post(new ReceiveTask(this, content, appInfoCommand));
    }
}
