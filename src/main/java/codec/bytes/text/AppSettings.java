/*
 * Holds one shared, mutable set of permission-guide settings. instance, getInstance() and
 * getGuide() all return the same object, and every field is public, so a value set anywhere is
 * seen by every reader; nothing synchronizes access. The getters return the fields as they stand,
 * with no default filled in.
 */
package codec.bytes.text;

import com.lorvono.permission.Integrate.Permission;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 宿主对权限引导的设置：要引导的权限，各权限的说明和图标（空或 0 时用默认的）。
 */
public class AppSettings {

    /**
     * Created when the class is first initialized.
     */
    public static final AppSettings instance = new AppSettings();

    /**
     * Starts with every Permission value in declaration order; the getter returns this same list,
     * so changes made through it change the settings.
     */
    public ArrayList<Permission> permissionList = new ArrayList<>(Arrays.asList(Permission.values()));

    /**
     * Each description is null until set.
     */
    public String suspendedToastDesc;
    public String lockDisplayDesc;
    public String systemSettingDesc;
    public String selfStartingDesc;
    public String notificationBarDesc;
    public String backstagePopupDesc;
    public String replaceCallPageDesc;
    public String noticeOfTakeoverDesc;

    /**
     * Each icon is 0 until set, as int fields default to 0.
     */
    public int suspendedToastIcon;
    public int lockDisplayIcon;
    public int systemSettingIcon;
    public int selfStartingIcon;
    public int notificationBarIcon;
    public int backstagePopupIcon;
    public int replaceCallPageIcon;
    public int noticeOfTakeoverIcon;

    public static AppSettings getInstance() {
        return instance;
    }

    public static AppSettings getGuide() {
        return instance;
    }

    public ArrayList<Permission> getPermissionList() {
        return permissionList;
    }

    public String getSuspendedToastDesc() {
        return suspendedToastDesc;
    }

    public String getLockDisplayDesc() {
        return lockDisplayDesc;
    }

    public String getSystemSettingDesc() {
        return systemSettingDesc;
    }

    public String getSelfStartingDesc() {
        return selfStartingDesc;
    }

    public String getNotificationBarDesc() {
        return notificationBarDesc;
    }

    public String getBackstagePopupDesc() {
        return backstagePopupDesc;
    }

    public String getReplaceCallPageDesc() {
        return replaceCallPageDesc;
    }

    public String getNoticeOfTakeoverDesc() {
        return noticeOfTakeoverDesc;
    }

    public int getSuspendedToastIcon() {
        return suspendedToastIcon;
    }

    public int getLockDisplayIcon() {
        return lockDisplayIcon;
    }

    public int getSystemSettingIcon() {
        return systemSettingIcon;
    }

    public int getSelfStartingIcon() {
        return selfStartingIcon;
    }

    public int getNotificationBarIcon() {
        return notificationBarIcon;
    }

    public int getBackstagePopupIcon() {
        return backstagePopupIcon;
    }

    public int getReplaceCallPageIcon() {
        return replaceCallPageIcon;
    }

    public int getNoticeOfTakeoverIcon() {
        return noticeOfTakeoverIcon;
    }
}
