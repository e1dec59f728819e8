/*
 * The background step downloads each given URL and decodes it to a bitmap; the main-thread step
 * then reports success or failure to the notification callback. Empty URLs are skipped, and so is
 * every URL when the network is not allowed, so that case still counts as success. One failed
 * download aborts the rest and becomes a failure.
 */
package com.vivo.push.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.vivo.push.click.NotificationTask;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.NotifyArriveCallbackByUser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches an arrived notification's icon and picture, where the app allows the network, and tells the callback.
 */
public final class ImageDownloadTask extends AsyncTask<String, Void, List<Bitmap>> {
    private final String messageId;
    private final boolean allowNet;
    private final NotificationTask.NotificationCallback callback;

    public ImageDownloadTask(Context context, InsideNotificationItem item, String messageId, boolean allowNet,
                             NotificationTask.NotificationCallback callback, NotifyArriveCallbackByUser arriveCallback) {
        this.messageId = messageId;
        this.allowNet = allowNet;
        this.callback = callback;
    }

    @Override
    protected List<Bitmap> doInBackground(String... urls) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String url : urls) {
            // Skipping instead of failing means a disallowed network yields an empty list, which
            // onPostExecute treats as success.
            if (!allowNet || TextUtils.isEmpty(url)) {
                continue;
            }
            try (InputStream in = new URL(url).openStream()) {
                bitmaps.add(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                LogUtil.error("ImageDownloadTask", "message " + messageId + ": " + url, e);
                // Null, not a partial list, is the failure signal that onPostExecute checks.
                return null;
            }
        }
        return bitmaps;
    }

    @Override
    protected void onPostExecute(List<Bitmap> bitmaps) {
        if (bitmaps == null) {
            callback.onFailure();
        } else {
            callback.onSuccess();
        }
    }
}
