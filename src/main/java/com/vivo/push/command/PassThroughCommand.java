/*
 * Type 6 command that adds no fields: write and read only delegate to TextCommand, so its data is
 * the text and count stored there.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class PassThroughCommand extends TextCommand {
    public PassThroughCommand() {
        super(6);
    }

    @Override
    public final void write(BundleWrapper data) {
        super.write(data);
    }

    @Override
    public final void read(BundleWrapper data) {
        super.read(data);
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
