/*
 * Defines a package-scoped command whose code comes from a flag: true gives 2006 and false gives
 * 2007. It adds a topic and a content string to the PushCommand fields. Only a 2007 command also
 * carries a level, which defaults to 1.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class ConfigCommand extends PushCommand {
    private boolean enabled = false;
    private int level = 1;
    private String content;
    private String topic;

    public final void setLevel(int i) {
        this.level = i;
    }

    public ConfigCommand(boolean z, String str) {
        super(z ? 2006 : 2007, str);
    }

    @Override
    public final void write(BundleWrapper bundle) {
        super.write(bundle);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.topic);
        bundle.putLong(StringDecoder.decode(new byte[0], new byte[0]), 341L);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.content);
        // the level is only sent with command 2007
        if (getCommand() == 2007) {
            bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), this.level);
        }
    }

    @Override
    public final void read(BundleWrapper bundle) {
        super.read(bundle);
        this.topic = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.content = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        // Uses the same 2007 check as write, so both sides agree on whether a level entry exists;
        // if the key is missing, 1 is passed as the default, matching the field's initial value.
        if (getCommand() == 2007) {
            this.level = bundle.getInt(StringDecoder.decode(new byte[0], new byte[0]), 1);
        }
    }

    @Override
    public final String toString() {
        // Appends the numeric code to a fixed prefix, so the text ends in 2006 or 2007 depending
        // on the constructor flag.
        return new StringBuilder(StringDecoder.decode(new byte[0], new byte[0])).append(getCommand()).toString();
    }
}
