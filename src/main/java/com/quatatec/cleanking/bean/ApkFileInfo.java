package com.quatatec.cleanking.bean;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/** An APK file found on storage: its path, size, icon, package, version and whether it is installed. */
public class ApkFileInfo {
    private String filePath;
    private long apkSize;
    private Drawable apk_icon;
    private String packageName;
    private String versionName;
    private int versionCode;
    private int installed;
    private PackageInfo packageInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApk_icon(Drawable apk_icon) {
        this.apk_icon = apk_icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
