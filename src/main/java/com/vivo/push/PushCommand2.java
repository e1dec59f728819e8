package com.vivo.push;

import android.content.Intent;
import android.os.Bundle;

/**
 * A command between the app and the push service: its type, the package it is for, and what write and read carry.
 */
public abstract class PushCommand2 {
    static final String COMMAND = "command";
    static final String PACKAGE = "package";

    private final int command;
    private String packageName;

    public PushCommand2(int command) {
        this.command = command;
    }

    public final int getCommand() {
        return command;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSpecialCommand() {
        return false;
    }

    public abstract void write(BundleWrapper bundle);

    public abstract void read(BundleWrapper bundle);

    /** Writes this command, its type and package into the bundle. */
    public final void setCommand(BundleWrapper bundle) {
        bundle.putInt(COMMAND, command);
        bundle.putString(PACKAGE, packageName);
        write(bundle);
    }

    public final void writeServiceExtras(Intent intent) {
        BundleWrapper bundle = new BundleWrapper(new Bundle());
        setCommand(bundle);
        intent.putExtras(bundle.getBundle());
    }
}
