/*
 * Detects the device ROM name and version once and caches them in two static fields. initRomInfo
 * normalizes Build.BRAND and picks a branch by comparing it against strings built by
 * StringDecoder.tag. Most branches then try a chain of lookups: a reflective one-argument getter,
 * then a properties file under the system root directory, then a reflective getter with a default,
 * then RomUtils. The chain stops at the first non-empty result. getRomVersion and getRomSummary
 * call initRomInfo lazily while romName is empty, so callers need no setup call.
 */
package codec.bytes.text;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * Rom 帮助类
 *
 */
public class RomHelper {

    /**
     * Cache shared by every method here. A null or empty romName makes both getters run
     * initRomInfo again.
     */
    public static String romName = "";
    public static String romVersion = "";

    /**
     * Property keys, built once at class initialization and passed to the lookup helpers. Each
     * branch of initRomInfo chooses which of them it queries.
     */
    public static final String propertyKeyPrimary = StringDecoder.tag(new byte[]{}, new byte[]{});
    public static final String propertyKeyFallback = StringDecoder.tag(new byte[]{}, new byte[]{});
    public static final String propertyKeySecondary = StringDecoder.tag(new byte[]{}, new byte[]{});
    public static final String hiddenVersionKey = StringDecoder.tag(new byte[]{}, new byte[]{});
    public static final String versionKey = StringDecoder.tag(new byte[]{}, new byte[]{});
    /**
     * These are assigned in the static block below. It runs during class initialization after the
     * field initializers above, so every key is set before initRomInfo can read it.
     */
    public static final String alternateVersionKey;
    public static final String singleVersionKey;
    public static final String hiddenOnlyVersionKey;
    public static final String romNameKey;
    public static final String romVersionKey;

    static {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        alternateVersionKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        singleVersionKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        hiddenOnlyVersionKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        romNameKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        romVersionKey = StringDecoder.tag(new byte[]{}, new byte[]{});
    }

    /**
     * getDeclaredProp returns null on failure, while readRootProp and getPropWithDefault return an
     * empty string. TextUtils.isEmpty treats both as missing, so each later step runs only while
     * romVersion is still null or empty. Some branches stop after one lookup and can leave
     * romVersion null.
     */
    public static void initRomInfo() {
        try {
            // Spaces are stripped and the result upper-cased, so a brand of "Foo Bar" compares as
            // "FOOBAR". A null or empty brand becomes "", matching no tag unless one is empty.
            String brand = normalizeName(Build.BRAND);
            if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                // The same brand gets one of two names, depending on whether the reflective probe
                // returns a non-empty value.
                if (isReflectedValuePresent()) {
                    romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredProp(propertyKeyPrimary);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = readRootProp(propertyKeyPrimary);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getPropWithDefault(propertyKeyPrimary);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                } else {
                    romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredProp(propertyKeyFallback);
                }
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                if (isReflectedValuePresent()) {
                    romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredProp(propertyKeyPrimary);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                } else if (!TextUtils.isEmpty(getDeclaredProp(propertyKeySecondary))) {
                    romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredProp(propertyKeySecondary);
                } else {
                    romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredProp(propertyKeyFallback);
                }
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                romVersion = getDeclaredProp(hiddenVersionKey);
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = readRootProp(versionKey);
                }
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = getPropWithDefault(versionKey);
                }
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = RomUtils.getRomInfo().getVersion();
                }
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))
                    || brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                romVersion = getDeclaredProp(versionKey);
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = readRootProp(versionKey);
                }
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = getPropWithDefault(versionKey);
                }
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = RomUtils.getRomInfo().getVersion();
                }
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                String versionInfo = getDeclaredProp(StringDecoder.tag(new byte[]{}, new byte[]{}));
                if (!StringUtils.isEmpty(versionInfo)) {
                    // 属性值为 "名字 版本"
                    String[] versionParts = versionInfo.split(" ");
                    romName = versionParts[0];
                    romVersion = versionParts[1];
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = readRootProp(versionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getPropWithDefault(versionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                } else {
                    // An empty property selects a fixed tag name and a separate key chain built on
                    // alternateVersionKey.
                    romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredProp(alternateVersionKey);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = readRootProp(alternateVersionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getPropWithDefault(alternateVersionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                }
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                romVersion = getDeclaredProp(singleVersionKey);
                if (TextUtils.isEmpty(romVersion)) {
                    romVersion = RomUtils.getRomInfo().getVersion();
                }
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                romVersion = getDeclaredProp(hiddenOnlyVersionKey);
            } else if (brand.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))) {
                // Both fields come straight from property lookups. If the name lookup yields null
                // or empty, each later getter call repeats detection.
                romName = getDeclaredProp(romNameKey);
                romVersion = getDeclaredProp(romVersionKey);
            } else {
                romName = StringDecoder.tag(new byte[]{}, new byte[]{});
                romVersion = Build.VERSION.RELEASE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            romName = StringDecoder.tag(new byte[]{}, new byte[]{});
            romVersion = Build.VERSION.RELEASE;
        }
    }

    /**
     * 反射调用无参静态方法，检测其返回值是否非空
     * @return 是否非空
     */
    public static boolean isReflectedValuePresent() {
        try {
            Class isClassAvailable = Class.forName(StringDecoder.tag(new byte[]{}, new byte[]{}));
            return !StringUtils.isEmpty((String) isClassAvailable.getMethod(StringDecoder.tag(new byte[]{}, new byte[]{})).invoke(isClassAvailable));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 反射调用带默认值参数的方法读取属性，失败返回空串
     * @return property
     */
    public static String getPropWithDefault(String propertyKey) {
        try {
            Class systemPropClass = Class.forName(StringDecoder.tag(new byte[]{}, new byte[]{}));
            Method method = systemPropClass.getMethod(StringDecoder.tag(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) method.invoke(systemPropClass, propertyKey, "");
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * 格式化名字，去除空格，转大写
     * @param name 名字
     * @return 格式化好的名字
     */
    public static String normalizeName(String name) {
        if (StringUtils.isEmpty(name)) {
            return "";
        }
        return name.replaceAll(" ", "").toUpperCase();
    }

    /**
     * 反射调用只带键参数的声明方法读取属性，失败返回 null
     * @return property
     */
    public static String getDeclaredProp(String propertyKey) {
        try {
            Class sysPropClass = Class.forName(StringDecoder.tag(new byte[]{}, new byte[]{}));
            Method method = sysPropClass.getDeclaredMethod(StringDecoder.tag(new byte[]{}, new byte[]{}), String.class);
            return (String) method.invoke(sysPropClass, propertyKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 从系统根目录下的属性文件读取，失败返回空串
     * @return property
     */
    public static String readRootProp(String property) {
        try (FileInputStream inputStream = new FileInputStream(
                new File(Environment.getRootDirectory(), StringDecoder.tag(new byte[]{}, new byte[]{})))) {
            Properties properties = new Properties();
            properties.load(inputStream);
            return properties.getProperty(property, "");
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * Detection runs here only while romName is empty. The result may still be null when the
     * chosen branch's single lookup failed.
     */
    public static String getRomVersion() {
        if (TextUtils.isEmpty(romName)){
            initRomInfo();
        }
        return romVersion;
    }

    /**
     * 获取手机 Rom 的名字和版本摘要
     * @return 名字和版本摘要
     */
    public static String getRomSummary() {
        if (TextUtils.isEmpty(romName)){
            initRomInfo();
        }
        return romName + romVersion;
    }
}
