/*
 * Handles a pass-through message command. It first acknowledges the message id with a
 * MessageCommand, then records an outcome code through setNotifyStatus instead of sending reports.
 * Disabled push gives 1020, a failed signature check gives 1021 and a missing message gives 2807.
 * A message delivered to the base-class callback through onTransmissionMessage gives 0.
 */
package com.vivo.push.click;

import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.model.UnvarnishedMessage;

import codec.bytes.text.StringDecoder;

public final class PassThroughTask extends BasePushCommand {
    public PassThroughTask(com.vivo.push.PushCommand2 paramCommandm) {
        super(paramCommandm);
    }

    @Override
    public final void handle(com.vivo.push.PushCommand2 commandm) {
        com.vivo.push.command.UnvarnishedCommand unvarnishedCommand = (com.vivo.push.command.UnvarnishedCommand) commandm;
        // The acknowledgement is sent first, so it goes out whether or not the message is
        // delivered afterwards.
        com.vivo.push.command.MessageCommand messageCommand = new com.vivo.push.command.MessageCommand(String.valueOf(unvarnishedCommand.getMessageId()));
        com.vivo.push.PushManager2.getInstance().sendCommand(messageCommand);

        // 是否接收推送
        if (!ClientConfigManagerImpl.getInstance(this.context).isEnablePush()) {
            com.vivo.push.util.LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + commandm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            super.setNotifyStatus(1020);
        } else if (com.vivo.push.PushManager2.getInstance().isSignatureCheckEnabled() && !verifySignature(com.vivo.push.util.PackageUtils.getPublicKey(this.context), unvarnishedCommand.getMessageJson(), unvarnishedCommand.getSignature())) {
            super.setNotifyStatus(1021);
        } else {
            UnvarnishedMessage unvarnishedMessage = unvarnishedCommand.getMessage();
            if (unvarnishedMessage != null) {
                int targetType = unvarnishedMessage.getTargetType();
                long msgId = unvarnishedMessage.getMsgId();
                com.vivo.push.util.LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + targetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + msgId);
                // Status 0 is set only after the callback returns.
                callback.onTransmissionMessage(this.context, unvarnishedMessage);
                super.setNotifyStatus(0);
                return;
            }
            super.setNotifyStatus(2807);
            com.vivo.push.util.LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
