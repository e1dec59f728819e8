package com.vivo.push;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.restructure.PushRuntime;

/**
 * What the SDK does with one command, in the app's context.
 */
public abstract class PushPayload implements Runnable {
    protected Context context;
    private final PushCommand2 command;

    public PushPayload(PushCommand2 command) {
        this.command = command;
        this.context = PushRuntime.getInstance().getContext();
    }

    @Override
    public final void run() {
        handle(command);
    }

    /** Whether this process is the one the command is for: the package's main process when no other is named. */
    protected final boolean isTargetProcess(String processName, String targetPackage) {
        return TextUtils.isEmpty(targetPackage) || TextUtils.equals(processName, targetPackage);
    }

    public abstract void handle(PushCommand2 command);
}
