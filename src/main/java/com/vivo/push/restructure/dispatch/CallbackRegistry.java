/*
 * Checks a task before routing and logs a message for the first problem it finds: no task, an
 * empty package name, or no chain listener. It only logs and returns nothing, so routing goes on
 * after it either way.
 */
package com.vivo.push.restructure.dispatch;

import android.text.TextUtils;

import codec.bytes.text.StringDecoder;
import com.vivo.push.restructure.message.BaseTask;
import com.vivo.push.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry implements RouteCallback {

    private Map<String, RequestKeyBuilder> routeMap = new ConcurrentHashMap<>();

    @Override
    public final void validate(BaseTask task, ChainTask listener) {
        if (task == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (TextUtils.isEmpty(task.getPackageName())) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (listener == null) {
            LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
