/*
 * Carries four app-identity strings on top of the text command's own bundle entries. Both write
 * and read delegate to TextCommand first, so the parent's entries come before these. Then write
 * and read handle appId, appKey, regId and secret in the same order. Only appId and regId have
 * getters.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class AppInfoCommand extends TextCommand {
    private String appKey;
    private String secret;
    private String regId;
    private String appId;

    @Override
    public final void write(BundleWrapper bundle) {
        super.write(bundle);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.appId);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.appKey);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.regId);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.secret);
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getRegId() {
        return this.regId;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public final void read(BundleWrapper bundle) {
        super.read(bundle);
        // Each field takes whatever getString returns for its key, so a bundle lacking a key
        // leaves that field as the wrapper's absent-key result rather than any earlier value.
        this.appId = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.appKey = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.regId = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.secret = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public AppInfoCommand(int i) {
        super(i);
    }
}
