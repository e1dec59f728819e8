/*
 * Reacts to a click on a push notification. handle checks that the command carries a notification
 * item for this package, calls NotifyAdapterUtil.cancelNotify, sends a click report, and then acts
 * on the message's skip type. The types are: relaunch the app through LaunchTask, open a link with
 * one of two accepted prefixes, do nothing extra, or start an intent parsed from a URI string and
 * confined to this package. Each of the four handled types ends by posting the message to a
 * MessageDispatchTask; unknown types are only logged. putParams is shared with LaunchTask for
 * copying parameters into intents.
 */
package com.vivo.push.click;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.push.PushCommand2;
import com.vivo.push.PushManager2;
import com.vivo.push.TaskExecutor;
import com.vivo.push.command.NotificationCommand;
import com.vivo.push.command.ReportCommand2;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.MessageConverter;
import com.vivo.push.util.NotifyAdapterUtil;

import java.util.HashMap;
import java.util.Map;

import codec.bytes.text.StringDecoder;

public final class SkipHandler extends BasePushCommand {
    public SkipHandler(PushCommand2 pushCommand2) {
        super(pushCommand2);
    }

    public static Context getContext(SkipHandler skipHandler) {
        return skipHandler.context;
    }

    /**
     * Copies each map entry onto the intent as a string extra and returns the same intent. A null
     * map leaves the intent unchanged, and null entries and null keys are skipped, while a null
     * value is still stored under its key. Example: {"a":"1", null:"2"} adds only the extra a=1.
     */
    private static Intent putParams(Intent intent, Map<String, String> map) {
        if (!(map == null || map.entrySet() == null)) {
            for (Map.Entry<String, String> next : map.entrySet()) {
                if (!(next == null || next.getKey() == null)) {
                    intent.putExtra(next.getKey(), next.getValue());
                }
            }
        }
        return intent;
    }

    /**
     * Public wrapper so LaunchTask applies the same copying rules; the raw Map is passed on as a
     * String map without checks.
     */
    public static Intent withParams(Intent intent, Map map) {
        return putParams(intent, map);
    }

    @Override
    public final void handle(PushCommand2 pushCommand2) {
        NotificationCommand notificationCommand = (NotificationCommand) pushCommand2;
        InsideNotificationItem item = notificationCommand.getItem();
        // Without an item there is nothing to convert, so the click is dropped before any report
        // is sent.
        if (item == null) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UPSNotificationMessage message = MessageConverter.convert(item);
        String targetPackage = notificationCommand.getPackageName();
        // The cancel runs only when the command names this application's package. For any other
        // package the click is logged and ignored, with no report and no dispatch.
        boolean equals = this.context.getPackageName().equals(targetPackage);
        if (equals) {
            NotifyAdapterUtil.cancelNotify(this.context);
        }
        if (!equals) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(equals).toString());
            return;
        } else {
            // The report's extras hold the message id and this package name, plus the registration
            // id from PushRuntime only when it is non-empty. The report is sent before the skip
            // action runs.
            ReportCommand2 reportCommand2 = new ReportCommand2(1030L);
            HashMap<String, String> hashMap = new HashMap<>();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            hashMap.put(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(notificationCommand.getMsgId()));
            String packageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            hashMap.put(packageKey, this.context.getPackageName());
            String runtimeValue = PushRuntime.getInstance().getClientInfo().getRegId();
            if (!TextUtils.isEmpty(runtimeValue)) {
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), runtimeValue);
            }
            reportCommand2.setExtra(hashMap);
            PushManager2.getInstance().sendCommand(reportCommand2);
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message.getSkipType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            switch (message.getSkipType()) {
                case 1:
                    Context context = this.context;
                    Map<String, String> params = message.getParams();
                    // The launch runs on a new thread, and the message is dispatched at once
                    // without waiting for the launch to finish.
                    new Thread(new LaunchTask(this, context, params)).start();
                    dispatchMessage(message);
                    return;
                case 2:
                    String skipContent = message.getSkipContent();
                    // Only content starting with one of the two accepted prefixes is opened;
                    // anything else is logged and not started, but the message is still
                    // dispatched.
                    if (skipContent.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || skipContent.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        Uri parse = Uri.parse(skipContent);
                        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
                        Intent intent = new Intent(action, parse);
                        intent.setFlags(268435456);
                        putParams(intent, message.getParams());
                        // A failure to start, such as no activity handling the link, is logged
                        // with the parsed URI instead of propagating, so dispatch still happens.
                        try {
                            this.context.startActivity(intent);
                        } catch (Exception e) {
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + parse);
                        }
                    } else {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    dispatchMessage(message);
                    return;
                case 3:
                    // Type 3 starts no activity; it only dispatches the message.
                    dispatchMessage(message);
                    return;
                case 4:
                    String skipContent2 = message.getSkipContent();
                    try {
                        // Any parse or start failure in this block is caught below and logged with
                        // the raw content, and dispatch still follows.
                        Intent parseUri = Intent.parseUri(skipContent2, 1);
                        String packageName = parseUri.getPackage();
                        // Only intents aimed at this application are started.
                        if (TextUtils.isEmpty(packageName) || this.context.getPackageName().equals(packageName)) {
                            ComponentName component = parseUri.getComponent();
                            String packageName2 = component == null ? null : component.getPackageName();
                            // The explicit component must also be unset or in this package; for
                            // example, a component naming another package is rejected even when
                            // the intent's package is empty.
                            if (TextUtils.isEmpty(packageName2) || this.context.getPackageName().equals(packageName2)) {
                                // Clearing the selector and pinning the package keep resolution
                                // inside this application, so the selector cannot route the intent
                                // past the package checks above.
                                parseUri.setSelector(null);
                                parseUri.setPackage(this.context.getPackageName());
                                parseUri.addFlags(335544320);
                                putParams(parseUri, message.getParams());
                                ActivityInfo resolveActivityInfo = parseUri.resolveActivityInfo(this.context.getPackageManager(), 65536);
                                // The intent is started when it resolves to an exported activity
                                // or when nothing resolves. In the unresolved case startActivity
                                // may throw, and the catch below logs that.
                                if (resolveActivityInfo == null || resolveActivityInfo.exported) {
                                    this.context.startActivity(parseUri);
                                } else {
                                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resolveActivityInfo.toString());
                                }
                            } else {
                                LogUtil.error(StringDecoder.decode(new byte[]{-107, 89, -81, 95, -67, 79, -108, 70, -66, 88, -104, 90, -78, 83, -75, 66, -113, 87, -88, 93}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + parseUri.getPackage());
                            }
                        } else {
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.context.getPackageName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(parseUri.getPackage()).toString());
                        }
                    } catch (Exception e2) {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(skipContent2), e2);
                    }
                    dispatchMessage(message);
                    return;
                default:
                    // Unknown skip types are logged and return without dispatching the message.
                    LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message.getSkipType()).toString());
                    return;
            }
        }
    }

    /**
     * Hands the message to a MessageDispatchTask posted on TaskExecutor; it is called after each
     * of the four handled skip types.
     */
    private void dispatchMessage(UPSNotificationMessage uPSNotificationMessage) {
        TaskExecutor.post(new MessageDispatchTask(this, uPSNotificationMessage));
    }
}
