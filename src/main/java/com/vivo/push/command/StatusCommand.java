/*
 * Moves one integer status code into and out of a bundle. It also marks itself as a special
 * command by returning true from isSpecialCommand.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

import codec.bytes.text.StringDecoder;

public final class StatusCommand extends PushCommand2 {
    /**
     * Starts at 0, which is the same value read falls back to.
     */
    private int code = 0;

    public StatusCommand() {
        super(2011);
    }

    @Override
    public final void write(BundleWrapper bundle) {
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.code);
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public final void read(BundleWrapper bundle) {
        // A missing entry yields 0, the same as a command that was never read.
        this.code = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public final boolean isSpecialCommand() {
        return true;
    }
}
