/*
 * Defines a command with code 101, passed to the base constructor; its write and read never touch
 * the bundle, so it carries no fields of its own.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

import codec.bytes.text.StringDecoder;

public final class AckCommand extends PushCommand2 {
    public AckCommand() {
        super(101);
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public final void write(BundleWrapper bundle) {
    }

    @Override
    public final void read(BundleWrapper bundle) {
    }
}
