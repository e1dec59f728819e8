/*
 * Holds two integer switch values that write puts into a BundleWrapper and read loads back, each
 * after the TextCommand base state is handled.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class SwitchCommand2 extends TextCommand {

    public SwitchCommand2() {
        super(2016);
    }

    /**
     * Both switches start at -1 on a new instance, and write stores them as they are.
     */
    private int pushSwitch = -1;
    private int notifySwitch = -1;

    @Override
    public final void write(BundleWrapper offset) {
        super.write(offset);
        offset.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), pushSwitch);
        offset.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), notifySwitch);
    }

    @Override
    public final void read(BundleWrapper offset) {
        super.read(offset);
        // Read passes 1 as the fallback for each switch, not the -1 a fresh instance holds.
        pushSwitch = offset.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}), 1);
        notifySwitch = offset.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}), 1);
    }

    public final int getNotifySwitch() {
        return notifySwitch;
    }

    public final int getPushSwitch() {
        return pushSwitch;
    }
}
