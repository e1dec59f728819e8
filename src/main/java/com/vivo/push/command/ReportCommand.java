/*
 * Carries a content string, a retry count and a reported flag, storing each under its own decoded
 * key in a BundleWrapper on write and loading them back on read after the TextCommand base state.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import codec.bytes.text.StringDecoder;

public final class ReportCommand extends TextCommand {

    private String content;
    /**
     * Starts at 0, which is also the fallback value read passes to getInt.
     */
    private int retryCount = 0;
    /**
     * Within this class only read and resetReported change this flag after construction, and write
     * stores whatever value it holds.
     */
    private boolean reported = false;

    public ReportCommand() {
        super(7);
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final void write(BundleWrapper buffer) {
        super.write(buffer);
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), content);
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), retryCount);
        buffer.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), reported);
    }

    public final String getContent() {
        return content;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final boolean getReported() {
        return reported;
    }

    /**
     * Clears the flag so that a later write stores false.
     */
    public final void resetReported() {
        reported = false;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    @Override
    public final void read(BundleWrapper buffer) {
        super.read(buffer);
        // Unlike retryCount, content and reported are read without an explicit fallback value.
        content = buffer.getString(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        retryCount = buffer.getInt(StringDecoder.decode(new byte[] {},
                new byte[] {}), 0);
        reported = buffer.getBoolean(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }
}
