/*
 * A plain holder in which each field has a getter and a setter with no checks or conversions. A
 * new instance has null text and icon, zero pid and size, and both flags false.
 * PhoneCoolingActivity fills the package, pid, name and icon for each running process, and the
 * other fields stay at those defaults there.
 */
package com.quatatec.cleanking.ui.main.bean;

import android.graphics.drawable.Drawable;

/**
 * An app found running or holding junk: its package, process id, name and icon; as a junk entry also its size, type,
 * path (garbage catalog), description, version and its check and whitelist (lock) state.
 */
public class FirstJunkInfo {
    /**
     * This may hold a process name rather than a package when the process listed no packages, as
     * PhoneCoolingActivity sets it.
     */
    private String appPackageName;
    private int pid;
    /**
     * In PhoneCoolingActivity it first holds the process name and is replaced by the app label
     * when the package is found.
     */
    private String appName;
    /**
     * It stays null when the package lookup fails.
     */
    private Drawable garbageIcon;
    private long totalSize;
    private String garbageType;
    private String garbageCatalog;
    private String descp;
    private String versionName;
    private boolean allchecked;
    private boolean lock;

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

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isAllchecked() {
        return allchecked;
    }

    public void setAllchecked(boolean allchecked) {
        this.allchecked = allchecked;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
