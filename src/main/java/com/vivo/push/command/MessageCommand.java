/*
 * Defines a command with code 2013 that holds a title and an optional content string. Its
 * constructors chain, so each one adds a field on top of the previous one.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

import codec.bytes.text.StringDecoder;

public final class MessageCommand extends PushCommand2 {
    private String content;
    private String title;

    @Override
    public final void write(BundleWrapper bundle) {
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.title);
        // Content is written only when it is neither null nor empty, while the title is always
        // written as is.
        if (!TextUtils.isEmpty(this.content)) {
            bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.content);
        }
    }

    @Override
    public final void read(BundleWrapper bundle) {
        // Both keys are read unconditionally, even though write may have left out the content
        // entry.
        this.title = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.content = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public MessageCommand() {
        super(2013);
    }

    public MessageCommand(String str) {
        this();
        this.title = str;
    }

    public MessageCommand(String str, String str2) {
        this(str);
        this.content = str2;
    }
}
