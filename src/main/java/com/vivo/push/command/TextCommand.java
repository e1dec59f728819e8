/*
 * Base for commands whose data is a text string and a count, with the command type passed through
 * to PushCommand2. write stores both values and read takes them back. Subclasses call super first
 * and then add their own fields.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

import codec.bytes.text.StringDecoder;

public class TextCommand extends PushCommand2 {
    private int count = 0;
    private String text = null;

    public TextCommand(int i) {
        super(i);
    }

    @Override
    public void write(BundleWrapper data) {
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.text);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.count);
    }

    @Override
    public void read(BundleWrapper data) {
        this.text = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing count as the default keeps the current value, 0 on a fresh command, when the
        // wrapper has no count.
        this.count = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.count);
    }

    public final String getText() {
        return this.text;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
