/*
 * Withdraws a shown notification on request, or only reports when the command is meant for another
 * process. When process checking is enabled and the current process is not the target for the
 * command's package, a 1021 report carrying the message id, and the process name if known, is sent
 * and nothing is removed. Otherwise the notification whose id is the command's timestamp is
 * repealed, with a 1031 report on success and an error log on failure.
 */
package com.vivo.push.click;

import android.text.TextUtils;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.command.ReportCommand2;
import com.vivo.push.command.TimestampCommand;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.NotifyAdapterUtil;
import com.vivo.push.util.ProcessUtil;
import com.vivo.push.util.ReportUtil;

import java.util.HashMap;

import codec.bytes.text.StringDecoder;

public final class NotifyRepealHandler extends BasePushCommand {

    /**
     * 构造方法
     *
     * @param pushCommand 推送命令
     */
    public NotifyRepealHandler(PushCommand2 pushCommand) {
        super(pushCommand);
    }

    @Override
    public final void handle(PushCommand2 pushCommand) {
        TimestampCommand timestampCommand = (TimestampCommand) pushCommand;

        // 不属于当前进程时只上报, 不撤销通知
        if (PushManager2.getInstance().isProcessCheckEnabled() && !isTargetProcess(ProcessUtil.getCurrentProcessName(this.context),
                timestampCommand.getPackageName())) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            ReportCommand2 reportCommand =
                    new ReportCommand2(1021L);
            HashMap<String, String> extra = new HashMap<String, String>();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(timestampCommand.getMessageId()));
            String processName = ProcessUtil.getCurrentProcessName(this.context);
            // An empty process name is left out of the report rather than sent as a blank value.
            if (!TextUtils.isEmpty(processName)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), processName);
            }
            reportCommand.setExtra(extra);
            PushManager2.getInstance().sendCommand(reportCommand);
        } else {
            // The command's timestamp serves as the notification id, and the same value is used in
            // the success report and in the logs.
            boolean deleteNotifyResult = NotifyAdapterUtil.repealNotifyById(this.context,
                    timestampCommand.getTimestamp());
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + timestampCommand.getTimestamp() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + deleteNotifyResult);

            if (deleteNotifyResult) {
                LogUtil.logInfo(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestampCommand.getTimestamp());
                ReportUtil.report(timestampCommand.getTimestamp(), 1031L);
            } else {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timestampCommand.getTimestamp());
                LogUtil.logError(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestampCommand.getTimestamp());
            }
        }
    }
}
