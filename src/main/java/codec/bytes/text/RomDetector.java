/*
 * Classifies the device by vendor and OS version, combining two RomUtils helpers with Build fields
 * and strings produced by StringDecoder.decode. The version checks first confirm the vendor, then
 * compare DeviceIdentifiers.getOsVersion() against a fixed set of decoded values. isAdvertAllowed
 * combines the account's advert type from AccountProvider with the vendor check.
 */
package codec.bytes.text;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;

import nu.vellania.catalyst.base.account.bean.AttrUserInfo;

public class RomDetector {
    /**
     * True if either RomUtils check matches or Build.MANUFACTURER equals the decoded name,
     * ignoring case. The result is a boxed Boolean built from primitives, so it is never null.
     */
    public static Boolean isOppo() {
        return RomUtils.isOppo() || RomUtils.isOneplus() || (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )));
    }
    /**
     * Calling equalsIgnoreCase on the decoded string compares it against Build.BRAND without
     * regard to case.
     */
    public static Boolean matchesBrand() {
        return (StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).equalsIgnoreCase(Build.BRAND);
    }
    /**
     * Any one of three checks is enough: the library RomUtils, the project's own RomUtils, or a
     * case-insensitive manufacturer match.
     */
    public static Boolean isHuawei() {
        return RomUtils.isHuawei() ||
                nu.vellania.catalyst.base.utils.RomUtils.isHuawei() ||
                Build.MANUFACTURER.equalsIgnoreCase(
                        (StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ))
                );
    }

    /**
     * True only when isHuawei() holds and the OS version exactly equals one of five decoded
     * strings. StringUtils.equals treats two nulls as equal, so a null version is compared rather
     * than rejected.
     */
    public static Boolean isHuaweiSupported() {
        Boolean result = false;
        if (isHuawei()) {
            String osVersion = DeviceIdentifiers.getOsVersion();
            if (StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) || StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) || StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) || StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) || StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))) {
                result = true;
            }
        }
        return result;
    }
    /**
     * Unlike isHuawei, vendor detection here uses only the project's RomUtils, and the version
     * must match one of four decoded strings exactly.
     */
    public static Boolean isXiaomi(){
        Boolean result=false;
        if (nu.vellania.catalyst.base.utils.RomUtils.isXiaomi()){
            String osVersion = DeviceIdentifiers.getOsVersion();
            if (StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))
            || StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))
            ||StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))||StringUtils.equals(osVersion,     (StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}))
            )){
                result=true;
            }
        }
        return result;
    }

    /**
     * False when there is no account or no advert type. Otherwise it is true only for advert type
     * 7 on a device that isOppo() accepts. The null check on getAdvertType() comes before the
     * value is unboxed into an int, which would otherwise throw.
     */
    public static boolean isAdvertAllowed() {
        AttrUserInfo userInfo = AccountProvider.getAccountInfo();
        if (userInfo == null || userInfo.getAdvertType() == null) {
            return false;
        }
        int advertType = userInfo.getAdvertType();
        return isOppo() && advertType == 7;
    }
}
