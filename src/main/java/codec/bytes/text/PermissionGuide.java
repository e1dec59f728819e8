/*
 * Builds and starts Intents for permission-related settings screens, and routes Permission
 * constants to page-opening methods. The two static helpers pick the Intent shape by platform: on
 * MIUI V5–V7, plus V8 or PermissionChecker.isSupported() in openPermissionSettings, an explicit
 * component with the package name as an extra; otherwise an action Intent whose data URI is a
 * decoded prefix followed by the package name. dispatchPermission maps each Permission to an
 * open...Page method, and each of those hands its constant to handlePermission. The permission
 * list comes from AppSettings.getGuide(), and two accessibility callbacks take a service and
 * event.
 */
package codec.bytes.text;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.accessibility.AccessibilityEvent;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.manufacturer.miui.MIUIPermissionBase;

import java.util.ArrayList;

public class PermissionGuide {
    /**
     * Builds the Intent, then starts it with the given Context; the action string, extra key,
     * component names and URI prefix all come from StringDecoder.decode.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = null;
        // Any one of the four MIUI version checks or PermissionChecker.isSupported() selects the
        // explicit-component form.
        if (MIUIPermissionBase.isMiuiV5() || MIUIPermissionBase.isMiuiV6() || MIUIPermissionBase.isMiuiV7() || MIUIPermissionBase.isMiuiV8() || PermissionChecker.isSupported()) {
            intent = new Intent();
            intent.putExtra(StringDecoder.decode (new byte[]{}, new byte[]{}), context.getPackageName());
            intent.setClassName(StringDecoder.decode (new byte[]{}, new byte[]{}), StringDecoder.decode (new byte[]{}, new byte[]{}));
        } else {
            intent = new Intent(StringDecoder.decode (new byte[]{}, new byte[]{}));
            // The data URI joins the decoded prefix and the package name directly, with no
            // separator added here.
            intent.setData(Uri.parse(StringDecoder.decode (new byte[]{}, new byte[]{}) + context.getPackageName()));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If startActivity throws, an explicit-component Intent is rebuilt here only when
            // PermissionChecker.getVersion() returns 2.
            if (PermissionChecker.getVersion() == 2){
                intent = new Intent();
                intent.putExtra(StringDecoder.decode (new byte[]{}, new byte[]{}), context.getPackageName());
                intent.setClassName(StringDecoder.decode (new byte[]{}, new byte[]{}), StringDecoder.decode (new byte[]{}, new byte[]{}));
            }
        }
    }

    // Returns null when the MIUI permission screen was started directly
    public static Intent buildPermissionIntent(Context context) {
        Intent intent = null;
        // Unlike openPermissionSettings, MIUI V8 and PermissionChecker.isSupported() lead to the
        // else branch here.
        if (MIUIPermissionBase.isMiuiV5() || MIUIPermissionBase.isMiuiV6() || MIUIPermissionBase.isMiuiV7()) {
            intent = new Intent();
            intent.putExtra(StringDecoder.decode (new byte[]{}, new byte[]{}), context.getPackageName());
            intent.setClassName(StringDecoder.decode (new byte[]{}, new byte[]{}), StringDecoder.decode (new byte[]{}, new byte[]{}));
            context.startActivity(intent);
            // The Intent is already started, so the caller gets null and must not start it again.
            intent = null;
        } else {
            intent = new Intent(StringDecoder.decode (new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode (new byte[]{}, new byte[]{}) + context.getPackageName()));
        }
        return intent;
    }

    /**
     * Each open...Page method forwards one Permission constant to handlePermission, so all ten
     * behave as that method does.
     */
    public void openSelfStartingPage() {
        handlePermission(Permission.SELFSTARTING);
    }

    public void openLockDisplayPage() {
        handlePermission(Permission.LOCKDISPALY);
    }

    public void openNotificationBarPage() {
        handlePermission(Permission.NOTIFICATIONBAR);
    }

    public void openNotificationReadPage() {
        handlePermission(Permission.NOTIFICATIONREAD);
    }

    public void openPackageUsageStatsPage() {
        handlePermission(Permission.PACKAGEUSAGESTATS);
    }

    public void openSuspendedToastPage() {
        handlePermission(Permission.SUSPENDEDTOAST);
    }

    public void openNoticeOfTakeoverPage() {
        handlePermission(Permission.NOTICEOFTAKEOVER);
    }

    public void openBackstagePopupPage() {
        handlePermission(Permission.BACKSTAGEPOPUP);
    }

    public void openReplaceCallPage() {
        handlePermission(Permission.REPLACEACLLPAGE);
    }

    public void openSystemSettingPage() {
        handlePermission(Permission.SYSTEMSETTING);
    }

    public void handlePermission(Permission permission) {

    }

    /**
     * Switching on a null Permission throws NullPointerException; a constant with no case does
     * nothing.
     */
    public void dispatchPermission(Permission permission) {
        switch (permission) {
            case SUSPENDEDTOAST:
                openSuspendedToastPage();
                break;
            case SELFSTARTING:
                openSelfStartingPage();
                break;
            case LOCKDISPALY:
                openLockDisplayPage();
                break;
            case PACKAGEUSAGESTATS:
                openPackageUsageStatsPage();
                break;
            case BACKSTAGEPOPUP:
                openBackstagePopupPage();
                break;
            case NOTICEOFTAKEOVER:
                openNoticeOfTakeoverPage();
                break;
            case REPLACEACLLPAGE:
                openReplaceCallPage();
                break;
            case SYSTEMSETTING:
                openSystemSettingPage();
                break;
            case NOTIFICATIONBAR:
                openNotificationBarPage();
                break;
            case NOTIFICATIONREAD:
                openNotificationReadPage();
                break;
        }
    }

    /**
     * Hands back whatever list AppSettings.getGuide() holds, not a separate copy made here.
     */
    public ArrayList<Permission> getPermissionList() {
        return AppSettings.getGuide().getPermissionList();
    }

    /**
     * Both accessibility callbacks take the service instance and do nothing with it here.
     */
    public void onServiceConnected(AccessibilityService accessibilityService) {

    }

    public void onAccessibilityEvent(AccessibilityService accessibilityService, AccessibilityEvent accessibilityEvent) {

    }
}
