/*
 * Serializes a list of tags after the superclass fields. The enable flag picks command code 2004
 * or 2005, and the name is passed to the superclass constructor.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import java.io.Serializable;
import java.util.ArrayList;

import codec.bytes.text.StringDecoder;

public final class TagCommand extends PushCommand {
    private ArrayList<String> tags;

    public TagCommand(boolean enable, String name, ArrayList<String> tags) {
        super(enable ? 2004 : 2005, name);
        this.tags = tags;
    }

    @Override
    public final void write(BundleWrapper bundle) {
        super.write(bundle);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), (Serializable) this.tags);
    }

    @Override
    public final void read(BundleWrapper bundle) {
        super.read(bundle);
        // Read mirrors write: the superclass fields come first, then the list under the same
        // decoded key it was written with.
        this.tags = bundle.getStringArrayList(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
