/*
 * Holds the Permission enum: each constant pairs a display name, an optional description and its
 * own request code, 1001 to 1010 in declaration order.
 */
package com.lorvono.permission;

public class Integrate {

    public enum Permission {
        SUSPENDEDTOAST("悬浮窗", "在其他应用上层显示提示", 1001),
        /**
         * Five constants, this one among them, carry a null description, so getPermissionDesc can
         * return null.
         */
        LOCKDISPALY("锁屏显示", null, 1002),
        BACKSTAGEPOPUP("后台弹出界面", null, 1003),
        SELFSTARTING("自启动", "开机后自动运行清理服务", 1004),
        REPLACEACLLPAGE("替换来电页面", null, 1005),
        SYSTEMSETTING("修改系统设置", null, 1006),
        NOTICEOFTAKEOVER("通知接管", null, 1007),
        NOTIFICATIONBAR("通知栏", "在通知栏显示清理提醒", 1008),
        NOTIFICATIONREAD("读取通知", "读取并清理通知栏消息", 1009),
        PACKAGEUSAGESTATS("使用情况访问", "查看应用的使用情况", 1010);

        private final String permissionName;
        private final String permissionDesc;
        private final int requestCode;

        Permission(String permissionName, String permissionDesc, int requestCode) {
            this.permissionName = permissionName;
            this.permissionDesc = permissionDesc;
            this.requestCode = requestCode;
        }

        /**
         * Returns the display name, such as 悬浮窗 for SUSPENDEDTOAST, not the text of the constant's
         * name().
         */
        public String getName() {
            return permissionName;
        }

        public String getPermissionDesc() {
            return permissionDesc;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }
}
