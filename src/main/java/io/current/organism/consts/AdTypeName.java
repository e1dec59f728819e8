/*
 * Turns a numeric ad type into its tracking name: 1 splash, 2 native, 4 reward, 6 interstitial;
 * any other number comes back as its decimal text, e.g. 3 gives "3".
 */
package io.current.organism.consts;

public class AdTypeName {
    public static String getValue(int adType) {
        switch (adType) {
            case 1:
                return "splash";
            case 2:
                return "native";
            case 4:
                return "reward";
            case 6:
                return "interstitial";
            default:
                return String.valueOf(adType);
        }
    }
}
