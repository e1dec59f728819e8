/*
 * Carries one alias string through a BundleWrapper, where write stores it under a decoded key and
 * read restores it from that same key, so the two keys must match for a round trip.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

import codec.bytes.text.StringDecoder;

public final class AliasCommand extends PushCommand2 {
    private String alias;

    public AliasCommand(String alias) {
        super(2008);
        this.alias = alias;
    }

    @Override
    public final void write(BundleWrapper bundle) {
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.alias);
    }

    @Override
    public final void read(BundleWrapper bundle) {
        this.alias = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This no-argument form leaves alias null until read fills it from a bundle.
     */
    public AliasCommand() {
        super(2008);
    }
}
