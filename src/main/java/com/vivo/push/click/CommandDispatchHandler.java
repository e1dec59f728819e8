/*
 * Screens an incoming push command, applies local side effects for a few command types, and then
 * hands it to the system push service via ServiceStarter. handle looks up the system push package
 * info once and reuses it: the switch uses it to choose validation or an error callback, and the
 * tail uses it to stop, to send a PingCommand instead, or to name the target package.
 */
package com.vivo.push.click;

import android.content.Context;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.PushPayload;
import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.command.PingCommand;
import com.vivo.push.command.PushCommand;
import com.vivo.push.command.StatusCommand;
import com.vivo.push.model.PushPackageInfo;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.starter.ServiceStarter;
import com.vivo.push.util.CommandValidator;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;
import com.vivo.push.util.PreferenceStorage;

import codec.bytes.text.StringDecoder;

/**
 * 该类作用: 命令分发处理器<br>
 * 步骤一: 根据不同的命令进行不同的处理<br>
 */
public final class CommandDispatchHandler extends PushPayload {

    /**
     * 构造方法
     *
     * @param pushCommand 推送命令
     */
    public CommandDispatchHandler(PushCommand2 pushCommand) {
        super(pushCommand);
    }

    @Override
    public final void handle(PushCommand2 pushCommand) {
        Context context = this.context;
        if (context == null) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pushCommand + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        if (pushCommand == null) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        PushPackageInfo packageInfo = PackageUtils
                .getPackageInfo(context, PackageUtils.getSystemPushPackage(context));

        int commandetype = pushCommand.getCommand();
        switch (commandetype) {
            case 2002:
            case 2003:
            case 2004:
            case 2005:
                // The command is validated only when package info is usable; a nonzero result from
                // CommandValidator goes back as the callback code for its reg id, and nothing is
                // forwarded.
                if (packageInfo != null && !packageInfo.isInvalid()) {
                    int errorType = 0;
                    PushCommand command = (PushCommand) pushCommand;
                    errorType = CommandValidator.validate(command);

                    if (errorType != 0) {
                        PushManager2.getInstance().dispatchCallback(command.getRegId(), errorType);
                        return;
                    }
                } else {
                    // After code 1005 the method does not return. Null package info then stops at
                    // the check after the switch, while invalid info goes on to the 1004 callback
                    // and the ping, so one command can produce two callbacks.
                    PushManager2.getInstance().dispatchCallback(((PushCommand) pushCommand).getRegId(),
                            1005);
                }
                break;
            case 2009:
                ClientConfigManagerImpl configManager = ClientConfigManagerImpl.
                        getInstance(this.context);
                LogUtil.setDebugMode(configManager.isDebug());
                //debug状态下清除缓存信息
                if (LogUtil.isDebugMode()) {
                    PushManager2.getInstance();
                    // In debug mode the runtime preferences and two separate preference stores are
                    // wiped, and push is cleared as well when the config has push disabled.
                    PushRuntime.getInstance().getPreferences().clearAll();
                    PreferenceStorage cacheSp = new PreferenceStorage();
                    cacheSp.init(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cacheSp.clear();
                    PreferenceStorage townSp = new PreferenceStorage();
                    townSp.init(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    townSp.clear();
                    if (!configManager.isEnablePush()) {
                        ClientConfigManagerImpl.getInstance(this.context).clearPush();
                    }
                }
                break;
            case 2011:
                StatusCommand debugCommand = (StatusCommand) pushCommand;
                // For 2011 the debug flag comes from the config, judged against the status code
                // the command carries.
                LogUtil.setDebugMode(ClientConfigManagerImpl.getInstance(this.context).isDebug(debugCommand.getCode()));
                break;
            default:
                break;
        }

        // Every command type, 2009 and 2011 included, is forwarded only when the system push
        // package info exists.
        if (packageInfo == null) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pushCommand + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        String processName = packageInfo.getPackageName();
        if (packageInfo.isInvalid()) {
            try {
                // If the command is not a PushCommand, this cast throws; the catch only prints the
                // trace, so the ping below is still sent.
                PushManager2.getInstance().dispatchCallback(((PushCommand) pushCommand).getRegId(), 1004);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With invalid package info the original command is replaced, so only the ping reaches
            // the service.
            pushCommand = new PingCommand();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pushCommand + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        ServiceStarter.startPushService(this.context, processName, pushCommand);
    }

}
