/*
 * Defines a command with code 0 that holds a single int mode under one key. Both write and read do
 * nothing when the bundle is null.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

import codec.bytes.text.StringDecoder;

public final class StateCommand extends PushCommand2 {
    private int mode;

    public StateCommand() {
        super(0);
    }

    @Override
    public final void write(BundleWrapper bundle) {
        if (bundle != null) {
            bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), this.mode);
        }
    }

    public final void reset() {
        // reset sets mode to 3, while a read with a missing key passes 0 as the default.
        this.mode = 3;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public final void read(BundleWrapper bundle) {
        if (bundle != null) {
            this.mode = bundle.getInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
        }
    }
}
