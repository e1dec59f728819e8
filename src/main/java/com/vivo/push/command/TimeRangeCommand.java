/*
 * Holds a start and an end time as integers, which write stores in a BundleWrapper and read
 * restores, each after the TextCommand base state is handled.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class TimeRangeCommand extends TextCommand {
    public TimeRangeCommand() {
        super(12);
    }

    /**
     * Both bounds start at -1 on a new instance.
     */
    private int startTime = -1;

    private int endTime = -1;

    @Override
    public final void write(BundleWrapper buffer) {
        super.write(buffer);
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), startTime);
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), endTime);
    }

    public final int getStartTime() {
        return startTime;
    }

    public final int getEndTime() {
        return endTime;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    @Override
    public final void read(BundleWrapper buffer) {
        super.read(buffer);
        // Each field's current value is passed as its own fallback, so a fresh instance falls back
        // to -1, the same value write stores for it.
        startTime = buffer.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}), startTime);
        endTime = buffer.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}), endTime);
    }
}
