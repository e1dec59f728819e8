/*
 * Serializes a string map and a timestamp into a bundle, and logs a line built from the timestamp
 * plus one value looked up in the map.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;
import com.vivo.push.util.LogUtil;

import java.util.HashMap;

import codec.bytes.text.StringDecoder;

public final class ReportCommand2 extends PushCommand2 {
    /**
     * setExtra stores the caller's map by reference, and read replaces it with the bundle's
     * serializable entry cast to HashMap.
     */
    private HashMap<String, String> extra;
    private long timestamp;

    public ReportCommand2() {
        super(2012);
    }

    public final void setExtra(HashMap<String, String> map) {
        this.extra = map;
    }

    @Override
    public final void write(BundleWrapper bundle) {
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), this.extra);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
    }

    @Override
    public final void read(BundleWrapper bundle) {
        this.extra = (HashMap) bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing the current field as the default keeps the constructor-given timestamp when the
        // bundle lacks that key, so a value of 5 stays 5.
        this.timestamp = bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.timestamp);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    /**
     * Chaining to the no-argument constructor sets the command code before the timestamp is
     * assigned.
     */
    public ReportCommand2(long timestamp) {
        this();
        this.timestamp = timestamp;
    }

    /**
     * With no map set, this logs a fixed message and returns; otherwise the line is a prefix, the
     * timestamp, a separator and then a map value.
     */
    public final void printLog() {
        if (this.extra == null) {
            LogUtil.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.timestamp);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = this.extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fall back to a second key when the first value is empty
        if (TextUtils.isEmpty(str)) {
            str = this.extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // If neither key yields a non-empty value, str may be null and StringBuilder appends the
        // text "null".
        sb.append(str);
        LogUtil.d(tag, sb.toString());
    }
}
