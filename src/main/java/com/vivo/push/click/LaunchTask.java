/*
 * Starts this application's UI after a notification click; SkipHandler runs it on its own thread
 * with the message's parameters. It first looks through the running tasks for one whose top
 * activity belongs to this package and relaunches that exact component, so an open screen is
 * reused. If no task matches or the lookup throws, it falls back to the package's launch intent.
 * Either way the params map is copied onto the started intent as string extras through
 * SkipHandler.withParams.
 */
package com.vivo.push.click;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Map;

import com.vivo.push.util.LogUtil;

import codec.bytes.text.StringDecoder;

public final class LaunchTask implements Runnable {
    public final SkipHandler handler;
    public final Context context;
    /**
     * Key/value pairs copied onto whichever intent is started; when it is null, no extras are
     * added.
     */
    public final Map params;

    public LaunchTask(SkipHandler skipHandler, Context context2, Map map) {
        this.handler = skipHandler;
        this.context = context2;
        this.params = map;
    }

    @Override
    public final void run() {
        Context context2 = this.context;
        String packageName = context2.getPackageName();
        ActivityManager activityManager = (ActivityManager) context2.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bring an existing task of this app to the front; otherwise fall back to the launch intent.
        try {
            // Asks for at most 100 tasks. A null topActivity or any other failure in this block
            // lands in the catch below, which leads to the launch-intent fallback rather than
            // aborting the run.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
            if (runningTasks != null) {
                for (ActivityManager.RunningTaskInfo next : runningTasks) {
                    ComponentName componentName = next.topActivity;
                    if (componentName.getPackageName().equals(packageName)) {
                        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(componentName.getClassName()).toString());
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        intent.setFlags(335544320);
                        SkipHandler.withParams(intent, this.params);
                        context2.startActivity(intent);
                        // Returning right after the start keeps the fallback below from launching
                        // a second activity.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // Reached when the task list was null, no task matched this package, or the lookup threw.
        Intent launchIntentForPackage = context2.getPackageManager().getLaunchIntentForPackage(context2.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(268435456);
            SkipHandler.withParams(launchIntentForPackage, this.params);
            context2.startActivity(launchIntentForPackage);
            return;
        }
        // With no launch intent for the package, nothing is started and only an error is logged.
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
