/*
 * Wraps an UnvarnishedMessage in a BaseMessage command, storing it as the JSON string from
 * unpackToJson on write and rebuilding it from that string on read.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.model.UnvarnishedMessage;

import codec.bytes.text.StringDecoder;

public final class UnvarnishedCommand extends BaseMessage {
    /**
     * 透传消息体
     */
    public UnvarnishedMessage message;

    public UnvarnishedCommand() {
        super(3);
    }

    @Override
    public final void write(BundleWrapper buffer) {
        super.write(buffer);
        // message must be non-null here, since unpackToJson is called on it directly.
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), message.unpackToJson());
    }

    @Override
    public final void read(BundleWrapper buffer) {
        super.read(buffer);
        final String messageJson = buffer.getString(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // A null or empty JSON string leaves message unchanged instead of replacing it.
        if (!TextUtils.isEmpty(messageJson)) {
            message = new UnvarnishedMessage(messageJson);
            // Copies the command's message id into the rebuilt message; this runs after
            // super.read, so the base state has been read first.
            message.setMsgId(getMsgId());
        }
    }

    public final UnvarnishedMessage getMessage() {
        return message;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    public final String getMessageJson() {
        final UnvarnishedMessage unvarnishedMessage = message;
        if (unvarnishedMessage == null) {
            return null;
        }
        return unvarnishedMessage.unpackToJson();
    }
}
