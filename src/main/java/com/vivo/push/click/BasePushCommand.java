/*
 * Base for push command handlers, holding a user callback and a stored notification status, and
 * offering three independent checks that use the context inherited from PushPayload. The first
 * asks the system whether notifications, and one channel, may show, and returns 0 or a blocking
 * code. The second verifies a Base64 signature over a data string with a public key and returns a
 * boolean. The third returns 0 or a code depending on a user's arrival callback. AliasTagCommand
 * extends it.
 */
package com.vivo.push.click;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.PushPayload;
import com.vivo.push.model.NotifyArriveCallbackByUser;
import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.security.ConfigManager2;
import com.vivo.push.util.LogUtil;

import java.security.PublicKey;

import codec.bytes.text.StringDecoder;

public abstract class BasePushCommand extends PushPayload {

    /**
     * Null until setCallback assigns it.
     */
    public PushMessageCallback callback;
    /**
     * 通知状态
     */
    private int notifyStatus = 0;

    /**
     * 构造方法
     *
     * @param pushCommand push通道传递的命令
     */
    public BasePushCommand(PushCommand2 pushCommand) {
        super(pushCommand);
    }

    /**
     * 设置用户回调
     *
     * @param canceler 用户回调
     */
    public final void setCallback(PushMessageCallback canceler) {
        // Stored as given; null is accepted.
        this.callback = canceler;
    }

    /**
     * 检测通知栏的状态
     */
    public final int checkNotificationStatus() {
        // 判断通知栏状态
        int sdkInt = Build.VERSION.SDK_INT;
        // areNotificationsEnabled needs API 24, so on older systems no check is made and 0 is
        // returned.
        if (sdkInt >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (notificationManager != null) {
                // 判断通知栏全局状态
                boolean areNotificationsEnabled = notificationManager.areNotificationsEnabled();
                // If the user has turned notifications off for the app, 2104 is returned before
                // any channel is looked at.
                if (!areNotificationsEnabled) {
                    return 2104;
                }
                // 判断channel状态
                if (sdkInt >= Build.VERSION_CODES.O) {
                    // Channels exist from API 26. A failure while reading the channel is only
                    // logged and falls through to 0.
                    try {
                        NotificationChannel channel = notificationManager.getNotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Importance 0 means the channel is blocked, giving 2121; a channel that
                        // does not exist (null) is treated as not blocked.
                        if (channel != null && channel.getImportance() == 0) {
                            return 2121;
                        }
                    } catch (Exception e) {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 获取通知状态
     *
     * @return 返回通知状态
     */
    public final int getNotifyStatus() {
        // notifyStatus starts at 0, the same value the check methods return when nothing blocks,
        // and changes only through setNotifyStatus.
        return notifyStatus;
    }

    /**
     * 校验指令的签名信息
     *
     * @param key   指定签名公钥
     * @param data  待签名数据,原始数据
     * @param sigBase64 签名后得到的信息
     * @return 签名是否正确
     */
    public final boolean verifySignature(PublicKey key, String data, String sigBase64) {
        // With signature checking turned off in PushManager2, every input passes, even a null key
        // or empty data.
        if (!PushManager2.getInstance().isSignatureCheckEnabled()) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // Inputs are tested in the order key, data, signature; the first one missing or empty
        // yields false.
        if (key == null) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (TextUtils.isEmpty(data)) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (TextUtils.isEmpty(sigBase64)) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean rst;
        try {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), data.hashCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sigBase64);
            PublicKey publicKey = key;
            // The data is encoded with a charset name decoded at runtime; an unknown name throws
            // and ends in the catch as false.
            byte[] dataSig = data.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The signature is Base64-decoded with NO_WRAP; malformed Base64 throws
            // IllegalArgumentException, which is caught and gives false. The actual check is done
            // by the verifier ConfigManager2 supplies for this context.
            rst = ConfigManager2.getInstance().getVerifier(context).verify(dataSig, publicKey, Base64.decode(sigBase64, Base64.NO_WRAP));
            if (rst) {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(data)));
                LogUtil.info(context, StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(data)));
            }
        } catch (Exception e) {
            // Any exception from encoding, decoding or verifying turns the result into false
            // instead of propagating.
            e.printStackTrace();
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            rst = false;
        }
        return rst;
    }

    /**
     * 校验是否拦截消息
     *
     * @param arriveCallback 到达回调
     */
    public final int checkIntercept(NotifyArriveCallbackByUser arriveCallback) {
        // A missing callback is checked first and gives 2163; only a present callback is asked
        // whether it intercepts.
        if (arriveCallback == null) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.error(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 2163;
        }
        // An intercepting callback gives 2120; otherwise 0 is returned, meaning the message may
        // proceed.
        if (arriveCallback.isIntercept()) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.error(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 2120;
        }

        return 0;
    }

    /**
     * 设置通知状态
     *
     * @param status 状态码
     */
    public final void setNotifyStatus(int status) {
        // No range check; any int, such as a code from checkNotificationStatus or checkIntercept,
        // is kept as is.
        this.notifyStatus = status;
    }
}
