/*
 * Base class for package-scoped commands. It pairs a command code with a package name and moves a
 * shared set of fields through a BundleWrapper: regId, packageName, netType, an optional extra,
 * taskId and appKey. Subclasses call super.write and super.read before handling their own entries.
 * getNetType resolves netType lazily and caches it.
 */
package com.vivo.push.command;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;

import codec.bytes.text.StringDecoder;

public class PushCommand extends PushCommand2 {
    private int code;
    private String extra;
    private String packageName;
    /**
     * Only read assigns this field; it stays -1 until then.
     */
    private long timestamp = -1;
    /**
     * The value -1 marks netType as unresolved; getNetType computes it and stores it on the first
     * successful call.
     */
    private int netType = -1;
    private String regId = null;
    private String taskId;
    private String appKey;

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * With netType at -1, a non-empty packageName and an empty extra, the result is
     * PackageUtils.getPackageType for that package, and it is cached. A non-empty extra makes the
     * result 2. If neither source gives a package name, the method returns -1 and leaves the field
     * at -1, so the next call tries again.
     */
    public final int getNetType(Context context) {
        if (this.netType == -1) {
            String str = this.packageName;
            // fall back to the default package name when none was given
            if (TextUtils.isEmpty(str)) {
                LogUtil.log(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                str = getPackageName();
                if (TextUtils.isEmpty(str)) {
                    LogUtil.log(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    return -1;
                }
            }
            this.netType = PackageUtils.getPackageType(context, str);
            // The extra override runs after the lookup, so the package type is still queried even
            // when it is then replaced by 2.
            if (!TextUtils.isEmpty(this.extra)) {
                this.netType = 2;
            }
        }
        return this.netType;
    }

    public final void setTaskId(String str) {
        this.taskId = str;
    }

    public final int getCode() {
        return this.code;
    }

    public final void clearExtra() {
        this.extra = null;
    }

    public final String getRegId() {
        return this.regId;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public final void setRegId(String str) {
        this.regId = str;
    }

    public final void setAppKey(String str) {
        this.appKey = str;
    }

    public PushCommand(int i, String str) {
        super(i);
        this.packageName = str;
    }

    @Override
    public void write(BundleWrapper bundle) {
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.regId);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.packageName);
        bundle.putLong(StringDecoder.decode(new byte[0], new byte[0]), 341L);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), this.netType);
        if (!TextUtils.isEmpty(this.extra)) {
            bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.extra);
        }
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.taskId);
        bundle.putString(StringDecoder.decode(new byte[0], new byte[0]), this.appKey);
    }

    @Override
    public void read(BundleWrapper bundle) {
        this.regId = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.packageName = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.timestamp = bundle.getLong(StringDecoder.decode(new byte[0], new byte[0]), 0L);
        // The default passed here is 0, not -1, so after a read the stored value is returned as is
        // instead of triggering a lookup, unless the bundle itself held -1.
        this.netType = bundle.getInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
        this.extra = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.taskId = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
        this.appKey = bundle.getString(StringDecoder.decode(new byte[0], new byte[0]));
    }
}
