/*
 * Type 20 message that adds a timestamp and an int of flags to what BaseMessage stores. write and
 * read call the superclass first and then handle the two fields, with -1 meaning no timestamp.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class TimestampCommand extends BaseMessage {
    private long timestamp = -1;
    private int flags;

    public TimestampCommand() {
        super(20);
    }

    @Override
    public final void write(BundleWrapper data) {
        super.write(data);
        data.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.flags);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTimestampText() {
        // -1 stands for no timestamp, so it yields null instead of the text "-1". For example,
        // 1500 gives "1500".
        if (this.timestamp != -1) {
            return String.valueOf(this.timestamp);
        }
        return null;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public final void read(BundleWrapper data) {
        super.read(data);
        // The current value serves as the default, so a missing timestamp stays -1 on a fresh
        // command, while missing flags become 0.
        this.timestamp = data.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
        this.flags = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
}
