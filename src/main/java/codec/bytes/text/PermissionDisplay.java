/*
 * Picks the text and icon shown for each Permission constant. For most constants, a non-empty
 * value or non-zero icon id stored in AppSettings overrides a built-in default. Text defaults come
 * either from the permission's own description, its name when that description is null, or a
 * string from StringDecoder. Icon defaults are mipmap resources.
 */
package codec.bytes.text;

import android.text.TextUtils;

import com.lorvono.permission.Integrate.Permission;
import com.innobi.cleanpro.R;

public class PermissionDisplay {

    /**
     * Returns null for any constant without a case below.
     */
    public static String getDescription(Permission permission) {
        String result = null;
        // Switching on a null permission throws NullPointerException.
        switch (permission) {
            case SUSPENDEDTOAST:
                // An empty or null stored description counts as unset, so the permission's
                // description or name is used instead.
                if (TextUtils.isEmpty(AppSettings.getInstance().getSuspendedToastDesc()))
                    result = permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                else
                    result = AppSettings.getInstance().getSuspendedToastDesc();
                break;
            case LOCKDISPALY:
                // When no description is stored, the text comes from StringDecoder rather than
                // from the permission itself.
                if (TextUtils.isEmpty(AppSettings.getInstance().getLockDisplayDesc()))
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    result = AppSettings.getInstance().getLockDisplayDesc();
                break;
            case SYSTEMSETTING:
                if (TextUtils.isEmpty(AppSettings.getInstance().getSystemSettingDesc()))
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    result = AppSettings.getInstance().getSystemSettingDesc();
                break;
            case SELFSTARTING:
                if (TextUtils.isEmpty(AppSettings.getInstance().getSelfStartingDesc()))
                    result = permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                else
                    result = AppSettings.getInstance().getSelfStartingDesc();
                break;
            case NOTIFICATIONBAR:
                if (TextUtils.isEmpty(AppSettings.getInstance().getNotificationBarDesc()))
                    result = permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                else
                    result = AppSettings.getInstance().getNotificationBarDesc();
                break;
            case BACKSTAGEPOPUP:
                if (TextUtils.isEmpty(AppSettings.getInstance().getBackstagePopupDesc()))
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    result = AppSettings.getInstance().getBackstagePopupDesc();
                break;
            case REPLACEACLLPAGE:
                if (TextUtils.isEmpty(AppSettings.getInstance().getReplaceCallPageDesc()))
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    result = AppSettings.getInstance().getReplaceCallPageDesc();
                break;
            case NOTICEOFTAKEOVER:
                if (TextUtils.isEmpty(AppSettings.getInstance().getNoticeOfTakeoverDesc()))
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                else
                    result = AppSettings.getInstance().getNoticeOfTakeoverDesc();
                break;
            // These two constants ignore AppSettings and always use the permission's description,
            // or its name when that is null.
            case PACKAGEUSAGESTATS:
                result = permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                break;
            case NOTIFICATIONREAD:
                result = permission.getPermissionDesc() != null ? permission.getPermissionDesc() : permission.getName();
                break;
        }

        return result;
    }

    /**
     * Returns -1 for any constant without a case below.
     */
    public static int getIconRes(Permission permission) {
        int result = -1;
        switch (permission) {
            case SUSPENDEDTOAST:
                // A stored icon id of 0 means unset and selects the bundled mipmap.
                if (AppSettings.getInstance().getSuspendedToastIcon() == 0)
                    result = R.mipmap.wk_icon_fix_supendedtoast;
                else
                    result = AppSettings.getInstance().getSuspendedToastIcon();
                break;
            case LOCKDISPALY:
                if (AppSettings.getInstance().getLockDisplayIcon() == 0)
                    result = R.mipmap.icon_fix_lock;
                else
                    result = AppSettings.getInstance().getLockDisplayIcon();
                break;
            case SYSTEMSETTING:
                if (AppSettings.getInstance().getSystemSettingIcon() == 0)
                    result = R.mipmap.icon_fix_systemsetting;
                else
                    result = AppSettings.getInstance().getSystemSettingIcon();
                break;
            case SELFSTARTING:
                if (AppSettings.getInstance().getSelfStartingIcon() == 0)
                    result = R.mipmap.wk_self_starting_icon;
                else
                    result = AppSettings.getInstance().getSelfStartingIcon();
                break;
            case NOTIFICATIONBAR:
                if (AppSettings.getInstance().getNotificationBarIcon() == 0)
                    result = R.mipmap.icon_notification;
                else
                    result = AppSettings.getInstance().getNotificationBarIcon();
                break;
            case BACKSTAGEPOPUP:
                if (AppSettings.getInstance().getBackstagePopupIcon() == 0)
                    result = R.mipmap.icon_fix_backstagepopup;
                else
                    result = AppSettings.getInstance().getBackstagePopupIcon();
                break;
            case REPLACEACLLPAGE:
                if (AppSettings.getInstance().getReplaceCallPageIcon() == 0)
                    result = R.mipmap.icon_fix_replaceacllpage;
                else
                    result = AppSettings.getInstance().getReplaceCallPageIcon();
                break;
            case NOTICEOFTAKEOVER:
                if (AppSettings.getInstance().getNoticeOfTakeoverIcon() == 0)
                    result = R.mipmap.wk_icon_fix_noticeoftakeover;
                else
                    result = AppSettings.getInstance().getNoticeOfTakeoverIcon();
                break;
            case PACKAGEUSAGESTATS:
                // No override is read here; the notification mipmap is always used.
                result = R.mipmap.icon_notification;
                break;
            case NOTIFICATIONREAD:
                // Reads the take-over icon setting and uses the same default mipmap as
                // NOTICEOFTAKEOVER.
                if (AppSettings.getInstance().getNoticeOfTakeoverIcon() == 0)
                    result = R.mipmap.wk_icon_fix_noticeoftakeover;
                else
                    result = AppSettings.getInstance().getNoticeOfTakeoverIcon();
                break;
        }
        return result;
    }
}
