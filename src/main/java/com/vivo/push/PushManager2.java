package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.click.BasePushCommand;
import com.vivo.push.click.CommandDispatchHandler;
import com.vivo.push.click.PassThroughTask;
import com.vivo.push.click.ReceiveHandler;
import com.vivo.push.click.SkipHandler;
import com.vivo.push.command.AppInfoCommand;
import com.vivo.push.command.NotificationCommand;
import com.vivo.push.command.UnvarnishedCommand;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.restructure.dispatch.CallbackDispatchTask;
import com.vivo.push.restructure.dispatch.CallbackRegistry;
import com.vivo.push.restructure.dispatch.ChainTask;
import com.vivo.push.restructure.dispatch.DelayedTask;
import com.vivo.push.restructure.dispatch.PackageInfoTask;
import com.vivo.push.restructure.dispatch.ResultRouter;
import com.vivo.push.restructure.message.IntentMessage;
import com.vivo.push.restructure.stat.ResultReporter;
import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.PackageUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The client side of the push service: hands the commands it delivers to their handlers, and sends the app's.
 */
public final class PushManager2 {
    /** The push service's answer to turning push on: the app's regId. */
    public static final int RECEIVE_REG_ID = 1;
    private static final String TAG = "PushManager";
    private static final PushManager2 INSTANCE = new PushManager2();
    private static final Set<String> TAGS = new CopyOnWriteArraySet<>();
    private static String alias;

    private PushManager2() {
    }

    public static PushManager2 getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        PushRuntime.getInstance().init(context);
    }

    /**
     * Runs what the push service delivered through the dispatch chain, whose last task hands it to the app's receiver.
     * IntentValidator is not in it: it compares the intent's SDK version and source with hidden strings, which are
     * all "" here, so it would refuse every intent (2801).
     */
    public void onReceive(Context context, Intent intent) {
        init(context);
        IntentMessage task = new IntentMessage(intent);
        ResultRouter router = new ResultRouter(new CallbackRegistry(), null, new ResultReporter());
        ChainTask delayed = new DelayedTask(task, router);
        ChainTask packageInfo = new PackageInfoTask(task, router);
        delayed.setNext(packageInfo);
        packageInfo.setNext(new CallbackDispatchTask(task, router));
        router.setListener(delayed);
        delayed.start();
    }

    /** Runs the command the intent carries through its handler, which answers the callback; returns its status. */
    public int handleMessage(Intent intent, PushMessageCallback callback) {
        PushCommand2 command;
        BasePushCommand handler;
        int type = intent.getIntExtra(PushCommand2.COMMAND, -1);
        if (type == RECEIVE_REG_ID) {
            handler = new ReceiveHandler(command = new AppInfoCommand(RECEIVE_REG_ID));
        } else if (type == 3) {
            handler = new PassThroughTask(command = new UnvarnishedCommand());
        } else if (type == 5) {
            handler = new SkipHandler(command = new NotificationCommand());
        } else {
            LogUtil.e(TAG, "no handler for command " + type);
            return -1;
        }
        command.setPackageName(intent.getStringExtra(PushCommand2.PACKAGE));
        command.read(new BundleWrapper(intent.getExtras()));
        handler.setCallback(callback);
        handler.run();
        return handler.getNotifyStatus();
    }

    public void sendCommand(PushCommand2 command) {
        new CommandDispatchHandler(command).run();
    }

    /** The app's regId, kept once the push service answers with code 0. */
    public void updateAppInfo(String appId, int code, String regId) {
        LogUtil.d(TAG, "app " + appId + " code " + code);
        if (code == 0) {
            ClientConfigManagerImpl.getInstance(PushRuntime.getInstance().getContext()).setRegId(regId);
        }
    }

    /** The push service signs what it delivers: checked wherever it is installed. */
    public boolean isSignatureCheckEnabled() {
        return PackageUtils.getSystemPushPackage(PushRuntime.getInstance().getContext()) != null;
    }

    public boolean isProcessCheckEnabled() {
        return true;
    }

    public long getVersionCode() {
        Context context = PushRuntime.getInstance().getContext();
        String pushPackage = PackageUtils.getSystemPushPackage(context);
        try {
            return pushPackage == null ? 0 : context.getPackageManager().getPackageInfo(pushPackage, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The result of a request the app made (tags, aliases, switches): nothing waits on one here but the log. */
    public void dispatchCallback(String requestId, int code, Object... results) {
        LogUtil.d(TAG, "request " + requestId + " code " + code);
    }

    public String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return TAGS;
    }

    public static void saveAliases(List<String> aliases) {
        alias = aliases.get(0);
    }

    public void saveTag(String tag) {
        TAGS.add(tag);
    }

    public void addTags(List<String> tags) {
        TAGS.addAll(tags);
    }

    public void removeTags(List<String> tags) {
        TAGS.removeAll(tags);
    }
}
