/*
 * Works out once, when the class loads, which vendor ROM family the device runs and caches it in
 * detectedROM as one of the ROM_ codes. The static block calls detectROM, which probes for a class
 * by name and otherwise falls back to checking Build fields against the MANUFACTURER_ names.
 * getCurrentROM only reads the cached code, while the is* checks can be called directly.
 */
package nu.vellania.catalyst.base.utils;

import android.os.Build;

import codec.bytes.text.StringDecoder;

public class RomUtils {

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int ROM_UNKOWN = 0;
    public static final int ROM_MI = 1;
    public static final int ROM_HUAWEI = 2;
    public static final int ROM_OPPO = 3;
    public static final int ROM_VIVO = 4;

    /**
     * Stays 0 (ROM_UNKOWN's value) until detection runs, and being public and non-final it can be
     * overwritten by any caller.
     */
    public static int detectedROM;

    /**
     * If Class.forName finds the named class, the device is ROM_MI; only if that lookup throws are
     * the brand checks tried, in the order Vivo, Oppo, Huawei, so the first match wins.
     */
    public static void detectROM() {
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detectedROM = ROM_MI;
        } catch (Exception ignore) {
            if (isVivo())
                detectedROM = ROM_VIVO;
            else if (isOppo())
                detectedROM = ROM_OPPO;
            else if (isHuawei())
                detectedROM = ROM_HUAWEI;
            else
                detectedROM = ROM_UNKOWN;
        }
    }

    /**
     * Does not re-detect, so it reflects the last detectROM call.
     */
    public static int getCurrentROM() {
        return detectedROM;
    }

    // Manufacturers

    public static final String MANUFACTURER_XIAOMI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_REDMI = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_HUAWEI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_HONOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_OPPO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_REALME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_VIVO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_IQOO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_ONEPLUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_SAMSUNG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_SONY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_ZTE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_MEIZU = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_MINORITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_YULONG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_LENOVO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_LETV = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MANUFACTURER_LG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Runs after the manufacturer names above are initialized
    static {
        detectROM();
    }

    // ROM detection

    public static boolean isHuawei() {
        // Matches Build.BRAND against either name, ignoring case.
        return MANUFACTURER_HUAWEI.equalsIgnoreCase(Build.BRAND)
                || MANUFACTURER_HONOR.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isXiaomi() {
        return MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.BRAND)
                || MANUFACTURER_REDMI.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOppo() {
        // Unlike the other checks, this one reads Build.MANUFACTURER instead of Build.BRAND.
        return Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_OPPO)
                || Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_REALME);
    }

    public static boolean isVivo() {
        return MANUFACTURER_VIVO.equalsIgnoreCase(Build.BRAND)
                || MANUFACTURER_IQOO.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOnePlus() {
        // A case-sensitive substring match, unlike the exact case-insensitive checks above.
        return Build.MANUFACTURER.contains(MANUFACTURER_ONEPLUS);
    }

}
