/*
 * Static checks on the ROM brand and version through RomUtils. Callers choose which vendor
 * permission pages to offer from them.
 */
package codec.bytes.text;

import com.blankj.utilcode.util.RomUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 当前 ROM 有哪些自带的权限设置页。
 */
public class PermissionChecker {

    public static boolean canOpenBackstagePopup() {
        return RomUtils.isXiaomi() || RomUtils.isVivo();
    }

    public static boolean canOpenLockDisplay() {
        return RomUtils.isXiaomi() || RomUtils.isVivo();
    }

    public static boolean canSelfStart() {
        // Self-start is the only check that also accepts Huawei and Oppo.
        return RomUtils.isXiaomi() || RomUtils.isVivo() || RomUtils.isHuawei() || RomUtils.isOppo();
    }

    public static boolean canReplaceAccessibility() {
        return RomUtils.isVivo();
    }

    // MIUI 9 及以后的权限编辑页
    public static boolean isSupported() {
        return RomUtils.isXiaomi() && getVersion() > 8;
    }

    // ROM 的大版本号，取版本串里的第一个数字
    public static int getVersion() {
        // Takes the first run of one to three digits, so "V12.5.1" gives 12. A version string with
        // no digit gives 0.
        Matcher matcher = Pattern.compile("\\d{1,3}").matcher(RomUtils.getRomInfo().getVersion());
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }
}
