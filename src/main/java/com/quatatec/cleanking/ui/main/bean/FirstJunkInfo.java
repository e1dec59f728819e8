package com.quatatec.cleanking.ui.main.bean;

import android.graphics.drawable.Drawable;

/** An app found running or holding junk: its package, process id, name and icon. */
public class FirstJunkInfo {
    private String appPackageName;
    private int pid;
    private String appName;
    private Drawable garbageIcon;

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getGarbageIcon() {
        return garbageIcon;
    }

    public void setGarbageIcon(Drawable garbageIcon) {
        this.garbageIcon = garbageIcon;
    }
}
