/*
 * Sends the push service one config command through the push manager singleton each time run() is
 * called. The command carries the app's package name and the config's privacy-statement agreement
 * flag.
 */
package com.vivo.push.restructure.config;

import android.content.Context;

import com.vivo.push.PushConfig;
import com.vivo.push.PushManager2;
import com.vivo.push.command.ConfigCommand;

/**
 * Tells the push service the app's new settings.
 */
public final class ConfigSaveTask implements Runnable {
    private final Context context;
    private final PushConfig config;

    public ConfigSaveTask(PushPreferences preferences, Context context, PushConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        PushManager2.getInstance().sendCommand(new ConfigCommand(config.isAgreePrivacyStatement(), context.getPackageName()));
    }
}
