/*
 * Sends a list of tag strings for a package; the flag picks code 2002 when true and 2003 when
 * false. The list comes after the PushCommand fields in both write and read. The constructor
 * stores the caller's list reference without copying it.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import java.util.ArrayList;

import codec.bytes.text.StringDecoder;

public final class StringListCommand extends PushCommand {
    private ArrayList<String> tags;

    public StringListCommand(boolean isAdd, String packageName, ArrayList<String> tags) {
        super(isAdd ? 2002 : 2003, packageName);
        this.tags = tags;
    }

    @Override
    public final void write(BundleWrapper bundle) {
        super.write(bundle);
        bundle.putStringArrayList(StringDecoder.decode(new byte[0], new byte[0]), this.tags);
    }

    @Override
    public final void read(BundleWrapper bundle) {
        super.read(bundle);
        this.tags = bundle.getStringArrayList(StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).append(getCommand()).toString();
    }
}
