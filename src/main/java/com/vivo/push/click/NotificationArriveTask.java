/*
 * Handles the arrival of a notification message by running a chain of checks and then starting the
 * image download for the notification. The app's callback is asked first, and its answer is passed
 * on to the intercept check and to the download task. The intercept check runs first, then the
 * notification status check. When either returns a positive code, that code is reported with the
 * message id, and the run stops before any download. Otherwise the icon URL and one picture URL
 * are handed to an ImageDownloadTask, which reports back through a PicLoadCallback tied to this
 * task.
 */
package com.vivo.push.click;

import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.vivo.push.command.NotificationItemCommand;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.NotifyArriveCallbackByUser;
import com.vivo.push.util.ImageDownloadTask;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.NetworkUtil;
import com.vivo.push.util.PackageStateUtil;
import com.vivo.push.util.ReportUtil;

import java.util.HashMap;
import java.util.List;

import codec.bytes.text.StringDecoder;

public final class NotificationArriveTask implements Runnable {
    public final NotificationTask task;
    public final InsideNotificationItem item;
    public final NotificationItemCommand command;

    public NotificationArriveTask(final NotificationTask task, final InsideNotificationItem item, final NotificationItemCommand command) {
        this.task = task;
        this.item = item;
        this.command = command;
    }
    @Override
    public final void run() {
        // The value returned by the callback is used twice: the intercept check reads it, and the
        // download task is given it.
        final NotifyArriveCallbackByUser callbackByUser = this.task.callback.onNotificationMessageArrived(NotificationTask.getContext(this.task),
                com.vivo.push.util.MessageConverter.convert(this.item));
        final int checkIntercept = this.task.checkIntercept(callbackByUser);
        // A positive code means the message was intercepted. The code itself becomes the report
        // event id, so zero or a negative value lets the run go on.
        if (checkIntercept > 0) {
            final HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.command.getMessageId()));
            // The registration id is added only when it is non-empty, so the report may carry two
            // or three entries.
            final String extraValue = com.vivo.push.restructure.PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(extraValue)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
            // Adds the host package's state, as read by PackageStateUtil, to the intercept report
            // only.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(PackageStateUtil.getState(NotificationTask.getContext(this.task), NotificationTask.getContext(this.task).getPackageName())));
            ReportUtil.report(checkIntercept, map);
            return;
        }
        // Reached only when checkIntercept returned zero or less. A positive status is logged,
        // sent to the app log and reported under its own code.
        final int checkNotificationStatus = this.task.checkNotificationStatus();
        if (checkNotificationStatus > 0) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(NotificationTask.getContext(this.task).getPackageName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(checkNotificationStatus).toString());
            LogUtil.errorToApp(NotificationTask.getContext(this.task), StringDecoder.decode(new byte[]{}, new byte[]{}) + checkNotificationStatus);
            final HashMap<String, String> map2 = new HashMap<String, String>();
            map2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.command.getMessageId()));
            final String extraValue2 = com.vivo.push.restructure.PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(extraValue2)) {
                map2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue2);
            }
            ReportUtil.report(checkNotificationStatus, map2);
            return;
        }
        final NotificationTask task = this.task;
        // The download task is built before the picture URL is chosen. The wrapping
        // PicLoadCallback lets the later outcome be reported with this command's message id.
        final AsyncTask<String, Void, List<Bitmap>> downloadTask = new ImageDownloadTask(NotificationTask.getContext(this.task), this.item, this.command.getMessageId(), task.callback.isAllowNet(NotificationTask.getContext(task)), new PicLoadCallback(this), callbackByUser);
        final boolean showBigPicOnMobileNet = this.item.isShowBigPicOnMobileNet();
        String pureUrl = this.item.getPurePicUrl();
        // Falls back to the cover URL when the pure picture URL is empty. If both are empty, only
        // the icon has a real URL.
        if (TextUtils.isEmpty(pureUrl)) {
            pureUrl = this.item.getCoverUrl();
        }
        if (!TextUtils.isEmpty(pureUrl)) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showBigPicOnMobileNet);
            // When big pictures are allowed on mobile data, the network is not checked and the
            // picture URL is kept.
            if (showBigPicOnMobileNet) {
                LogUtil.infoToApp(NotificationTask.getContext(this.task), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                LogUtil.infoToApp(NotificationTask.getContext(this.task), StringDecoder.decode(new byte[]{}, new byte[]{}));
                final NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(NotificationTask.getContext(this.task));
                // 0: not connected, 1: mobile, 2: wifi, 3: other
                int networkType;
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    final int type = networkInfo.getType();
                    // Android's TYPE_WIFI is 1 and TYPE_MOBILE is 0, which is why the numbers here
                    // are swapped into the local codes.
                    if (type == 1) {
                        networkType = 2;
                    }
                    else if (type == 0) {
                        networkType = 1;
                    }
                    else {
                        networkType = 3;
                    }
                }
                else {
                    networkType = 0;
                }
                // On mobile data, both picture URLs are cleared on the item as well as locally.
                // For example, a connected type 0 gives code 1, so the download gets the icon URL
                // and null.
                if (networkType == 1) {
                    this.item.clearCoverUrl();
                    pureUrl = null;
                    this.item.clearPurePicUrl();
                }
            }
        }
        // The array always has two elements: the icon URL first and the picture URL second. The
        // second may be null or empty.
        downloadTask.execute(new String[] { this.item.getIconUrl(), pureUrl });
    }
}
