/*
 * Reports the outcome of loading a notification's pictures for one arrive task, reading the
 * message id from that task's command and the registration id from the push runtime. A failure
 * always sends event 2122. A success sends event 6 only when the push service version code is at
 * least 1400 or exactly 1340; any other version only logs the version code as an error.
 */
package com.vivo.push.click;

import android.text.TextUtils;

import com.vivo.push.PushManager2;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.ReportUtil;

import java.util.HashMap;

import codec.bytes.text.StringDecoder;

public final class PicLoadCallback implements NotificationTask.NotificationCallback {
    public final NotificationArriveTask arriveTask;
    
    public PicLoadCallback(final NotificationArriveTask arriveTask) {
        this.arriveTask = arriveTask;
    }
    
    @Override
    public final void onFailure() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.arriveTask.command.getMessageId()));
        final String extraValue = PushRuntime.getInstance().getClientInfo().getRegId();
        if (!TextUtils.isEmpty(extraValue)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
        }
        // The event id 2122 is fixed, and the map holds the message id plus the registration id
        // when it is non-empty.
        ReportUtil.report(2122L, hashMap);
    }
    
    @Override
    public final void onSuccess() {
        final long k = PushManager2.getInstance().getVersionCode();
        // Older push service versions only get a log entry
        if (k >= 1400L || k == 1340L) {
            // For example, 1340 and 1400 both reach this branch, while 1350 and 1399 fall through
            // to the log line below.
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.arriveTask.command.getMessageId()));
            final String extraValue = PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(extraValue)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A success is reported under event id 6, with fixed decoded pairs alongside the
            // message id and the optional registration id.
            ReportUtil.report(6L, hashMap);
            return;
        }
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + k);
    }
}
