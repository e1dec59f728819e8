package io.current.organism.consts;

/**
 * The tracked code of the ad network that filled an ad, from the network's name.
 */
public class ThirdAdTypeName {
    private static final String[] NETWORKS = {"pangle", "gdt", "baidu", "ks"};

    /** 1 Pangle, 2 GDT, 3 Baidu, 4 Kuaishou, 0 any other. */
    public static int getType(String sdkName) {
        for (int i = 0; i < NETWORKS.length; i++) {
            if (NETWORKS[i].equalsIgnoreCase(sdkName)) {
                return i + 1;
            }
        }
        return 0;
    }
}
