package com.vivo.push.command;

import com.vivo.push.PushCommand;

import codec.bytes.text.StringDecoder;

public final class EmptyCommand extends TextCommand {
    public EmptyCommand() {
        super(9);
    }

    @Override
    public final void write(PushCommand buffer) {
        super.write(buffer);
    }

    @Override
    public final void read(PushCommand buffer) {
        super.read(buffer);
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }
}
