/*
 * Holds a package name and an app key and turns them into a MessageCommand only when both are
 * present. A null task leaves the package name null, so build then returns null.
 */
package com.vivo.push.restructure.dispatch;

import android.text.TextUtils;

import codec.bytes.text.StringDecoder;
import com.vivo.push.command.MessageCommand;
import com.vivo.push.restructure.message.BaseTask;
import com.vivo.push.util.LogUtil;

public final class RequestKeyBuilder {
    private String packageName;
    private String appKey;

    public RequestKeyBuilder(BaseTask task, String appKey) {
        if (task != null) {
            this.packageName = task.getPackageName();
        }
        this.appKey = appKey;
    }

    public final MessageCommand build() {
        // If either value is null or empty, both values are logged and null is returned, so
        // callers must check the result.
        if (TextUtils.isEmpty(this.packageName) || TextUtils.isEmpty(this.appKey)) {
            LogUtil.log(new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.packageName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.appKey).toString());
            return null;
        }
        return new MessageCommand(this.packageName, this.appKey);
    }
}
