/*
 * Defines a command with no fields of its own: it passes a fixed code to the TextCommand
 * constructor, and its write and read only delegate to the superclass.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class EmptyCommand extends TextCommand {
    public EmptyCommand() {
        super(9);
    }

    @Override
    public final void write(BundleWrapper buffer) {
        super.write(buffer);
    }

    @Override
    public final void read(BundleWrapper buffer) {
        super.read(buffer);
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }
}
