/*
 * Gives callers one entry point to ask whether the permissions linked to an activity are granted.
 * Both check methods look up the activity's PermissionGuide, pass each listed Permission to
 * ListUtils.getLoadingDialog and AND the results. When the outcome is false they persist false
 * through PermissionProvider under a decoded key, and when no guide exists they return the value
 * stored under that key instead. checkSupportedPermissions first filters the list through
 * isPermissionSupported. The shared instance keeps the Context from its first creation.
 */
package com.lorvono.permission.strategy;

import android.app.Activity;
import android.content.Context;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.provider.PermissionProvider;

import java.util.List;

import codec.bytes.text.ListUtils;
import codec.bytes.text.PermissionGuide;
import codec.bytes.text.StringDecoder;
import codec.bytes.text.PermissionChecker;
import codec.bytes.text.ActivityPermissionLookup;

/**
 * 外部使用统一对外接口类
 */

public class ExternalInterface {

    /**
     * Shared instance, set on the first getInstance call and returned unchanged afterwards.
     */
    public static ExternalInterface instance;

    public Context context;

    public ExternalInterface(Context context){
        this.context = context;
    }

    /**
     * Creates the instance only while the field is null, so the Context passed on any later call
     * is ignored.
     */
    public static ExternalInterface getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionGuide.class) {
                instance = new ExternalInterface(context);
            }
        }
        return instance;
    }

    /**
     * 检测某个activity对应的所有权限是否通过
     */
    public boolean checkPermissions(Activity activity){

        PermissionGuide permissionGuide = ActivityPermissionLookup.getPermissionGuide(activity);

        if (permissionGuide != null){
            List<Permission> list = permissionGuide.getPermissionList();
            if (list != null && list.size() > 0) {
                boolean result = true;
                for (Permission per : list) {
                    // isP is evaluated before the AND, so every permission in the list is checked
                    // even after one has already failed.
                    boolean isP = ListUtils.getLoadingDialog(context, per);
                    result = result && isP;
                }
                // Only failure is written; a true result leaves the stored flag as it was.
                if (result == false){
                    PermissionProvider.insertBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                return result;
            }else {
                // A guide with a null or empty list counts as not granted here, unlike
                // checkSupportedPermissions, which falls back to the stored flag.
                return false;
            }
        }else {
            // Without a guide the answer comes from the persisted flag, false if nothing was ever
            // stored.
            return PermissionProvider.queryBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }


    /**
     * 检测当前手机支持的某个activity对应的所有权限是否通过
     */
    public boolean checkSupportedPermissions(Activity activity){

        PermissionGuide permissionGuide = ActivityPermissionLookup.getPermissionGuide(activity);

        if (permissionGuide != null){
            List<Permission> list = permissionGuide.getPermissionList();
            if (list != null && list.size() > 0) {
                boolean result = true;
                for (Permission per : list) {

                    // Unsupported permissions are skipped, so a list in which none is supported
                    // yields true.
                    if (isPermissionSupported(per)){
                        boolean isP = ListUtils.getLoadingDialog(context, per);
                        result = result && isP;
                    }
                }

                if (result == false){
                    PermissionProvider.insertBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }

                return result;
            }else {
                return PermissionProvider.queryBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        }else {
            return PermissionProvider.queryBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }

    /**
     * 检测当前手机是否支持对应权限的开启。
     */
    public final boolean isPermissionSupported(Permission permission) {
        // LOCKDISPALY and BACKSTAGEPOPUP share the same test, SUSPENDEDTOAST and SYSTEMSETTING are
        // always reported as available, and any other value is unsupported.
        switch (permission){
            case LOCKDISPALY:
                return PermissionChecker.canOpenBackstagePopup() || PermissionChecker.canOpenLockDisplay();
            case BACKSTAGEPOPUP:
                return PermissionChecker.canOpenBackstagePopup() || PermissionChecker.canOpenLockDisplay();
            case SELFSTARTING:
                return PermissionChecker.canSelfStart();
            case REPLACEACLLPAGE:
                return PermissionChecker.canReplaceAccessibility();
            case SUSPENDEDTOAST:
                return true;
            case SYSTEMSETTING:
                return true;
            default:
                return false;
        }
    }
}
