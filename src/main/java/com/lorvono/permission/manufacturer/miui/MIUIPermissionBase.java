/*
 * Each isMiuiV check is true only on a Xiaomi ROM when PermissionChecker.getVersion() equals its
 * number exactly.
 */
package com.lorvono.permission.manufacturer.miui;

import com.blankj.utilcode.util.RomUtils;

import codec.bytes.text.PermissionChecker;

public class MIUIPermissionBase {

    public static boolean isMiuiV5() {
        return isMiuiVersion(5);
    }

    public static boolean isMiuiV6() {
        return isMiuiVersion(6);
    }

    public static boolean isMiuiV7() {
        return isMiuiVersion(7);
    }

    public static boolean isMiuiV8() {
        return isMiuiVersion(8);
    }

    private static boolean isMiuiVersion(int version) {
        // For example, on a Xiaomi ROM reporting version 9, all four checks return false.
        return RomUtils.isXiaomi() && PermissionChecker.getVersion() == version;
    }
}
