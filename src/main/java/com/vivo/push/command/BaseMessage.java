/*
 * Abstract base that adds a message id and a timestamp to whatever the superclass serializes. Both
 * write and read handle the superclass fields first and then these two, in the same order.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public abstract class BaseMessage extends BaseCommand {
    private String messageId;
    private long timestamp;

    public BaseMessage(int command) {
        super(command);
    }

    @Override
    public void write(BundleWrapper bundle) {
        super.write(bundle);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.messageId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
    }

    @Override
    public void read(BundleWrapper bundle) {
        super.read(bundle);
        this.messageId = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A bundle without a timestamp entry reads back as -1 rather than zero, which sets an
        // absent value apart from a real one.
        this.timestamp = bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public final String getMessageId() {
        return this.messageId;
    }
}
