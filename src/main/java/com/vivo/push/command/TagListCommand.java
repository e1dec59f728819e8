/*
 * Carries a list of tag strings, which write puts into a BundleWrapper and read replaces from it,
 * each after the TextCommand base state is handled.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import java.util.ArrayList;

import codec.bytes.text.StringDecoder;

public final class TagListCommand extends TextCommand {
    public TagListCommand() {
        super(8);
    }

    /**
     * Stays null on a new instance until read assigns it; getTags hands out this same list object.
     */
    private ArrayList<String> tags;

    @Override
    public final void write(BundleWrapper buffer) {
        super.write(buffer);
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), tags);
    }

    public final ArrayList<String> getTags() {
        return tags;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    @Override
    public final void read(BundleWrapper buffer) {
        super.read(buffer);
        tags = buffer.getStringArrayList(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }
}
