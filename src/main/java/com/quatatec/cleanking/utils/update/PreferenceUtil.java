package com.quatatec.cleanking.utils.update;

import nu.vellania.catalyst.base.utils.KeyValueUtils;

public class PreferenceUtil {
    private static final String PRIVACY_ITEM_RANDOM_IDS = "privacy_item_random_ids";

    public static void savePrivacyItemRandomIds(String ids) {
        KeyValueUtils.setString(PRIVACY_ITEM_RANDOM_IDS, ids);
    }

    public static String getPrivacyItemRandomIds() {
        return KeyValueUtils.getString(PRIVACY_ITEM_RANDOM_IDS);
    }
}
