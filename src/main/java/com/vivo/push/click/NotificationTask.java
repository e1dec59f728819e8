/*
 * Handles an incoming notification command. The app's own enabled state is checked first, and a
 * disabled app is only reported, with code 2101. Otherwise a MessageCommand acknowledgement is
 * sent. Then the push-enabled flag, the optional signature check and the parsed item are tested in
 * turn. Each failure sends its own report code, while a valid item is handed to
 * NotificationArriveTask on TaskExecutor.
 */
package com.vivo.push.click;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.TaskExecutor;
import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.command.MessageCommand;
import com.vivo.push.command.NotificationItemCommand;
import com.vivo.push.command.ReportCommand2;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;
import com.vivo.push.util.ReportUtil;

import java.util.HashMap;

import codec.bytes.text.StringDecoder;

public final class NotificationTask extends BasePushCommand {

    public NotificationTask(PushCommand2 pushCommand) {
        super(pushCommand);
    }

    /**
     * Static accessor that exposes the context held by the base class to code that has only a task
     * reference.
     */
    public static Context getContext(NotificationTask task) {
        return task.context;
    }

    /**
     * Handle the command.
     */
    @Override
    public final void handle(PushCommand2 pushCommand) {
        // A null command is logged and dropped before any cast, so no acknowledgement or report is
        // sent.
        if (pushCommand == null) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The push-enabled flag is read up front and logged below before it is tested.
        boolean pushEnable = ClientConfigManagerImpl.getInstance(this.context).isEnablePush();
        NotificationItemCommand notificationItemCommand = (NotificationItemCommand) pushCommand;

        final Context context = this.context;
        // 是否应用自己的消息
        if (!PackageUtils.isAppEnabled(context, context.getPackageName())) {
            ReportCommand2 reportCommand = new ReportCommand2(2101L);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(notificationItemCommand.getMessageId()));
            // The message id is always put in the report extras, while the registration id is
            // added only when it is non-empty.
            String regId = PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(regId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), regId);
            }
            reportCommand.setExtra(params);
            PushManager2.getInstance().sendCommand(reportCommand);
            return;
        }

        // The acknowledgement goes out before the push and signature checks, so it is sent even
        // when the notification is rejected afterwards.
        MessageCommand messageCommand = new MessageCommand(String.valueOf(notificationItemCommand.getMessageId()));
        PushManager2.getInstance().sendCommand(messageCommand);

        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pushEnable);
        // 是否接收推送
        if (!pushEnable) {
            // Push disabled is reported as 1020. This branch has no return, but nothing follows
            // the if chain.
            ReportCommand2 reportCommand = new ReportCommand2(1020L);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(notificationItemCommand.getMessageId()));
            String regId = PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(regId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), regId);
            }
            reportCommand.setExtra(params);
            PushManager2.getInstance().sendCommand(reportCommand);
        } else if (PushManager2.getInstance().isSignatureCheckEnabled() && !verifySignature(PackageUtils.getPublicKey(this.context),
            notificationItemCommand.getItemJson(), notificationItemCommand.getSignature())) {
            // Reached only when signature checking is enabled and verifySignature rejects the item
            // JSON and signature under this package's public key. The && skips verification
            // entirely when checking is off.
            ReportCommand2 reportCommand = new ReportCommand2(1021L);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(notificationItemCommand.getMessageId()));
            String regId = PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(regId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), regId);
            }
            reportCommand.setExtra(params);
            PushManager2.getInstance().sendCommand(reportCommand);
            return;
        } else {
            // 获取通知栏消息
            final InsideNotificationItem insideNotificationItem = notificationItemCommand.getItem();
            if (insideNotificationItem != null) {
                int targetType = insideNotificationItem.getTargetType();
                String tragetContent = insideNotificationItem.getTragetContent();
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tragetContent);

                // Display work continues on TaskExecutor, which is given this task, the parsed
                // item and the original command.
                TaskExecutor.post(new NotificationArriveTask(this, insideNotificationItem,
                    notificationItemCommand));
                return;
            }
            // Every check passed but getItem returned null, so the case is logged and reported
            // through ReportUtil as 1027.
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logWithContext(this.context,
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) + notificationItemCommand.getMessageId());
            ReportUtil.report(notificationItemCommand.getMessageId(), 1027L);
        }
    }

    /**
     * Callback contract with one method for a successful outcome and one for a failed one.
     */
    public interface NotificationCallback {
        void onSuccess();
        void onFailure();
    }
}
