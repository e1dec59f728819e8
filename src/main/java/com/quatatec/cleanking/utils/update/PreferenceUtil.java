package com.quatatec.cleanking.utils.update;

import nu.vellania.catalyst.base.utils.KeyValueUtils;

/**
 * The cleaner's results and clean times, in the app's settings store. A function's "clean time" holds once its
 * interval has passed since it last ran, that is, when it is worth running again.
 */
public class PreferenceUtil {
    public static final long CLEAN_INTERVAL = 3 * 60 * 1000L;

    private static boolean intervalPassed(String key) {
        return System.currentTimeMillis() - KeyValueUtils.getLong(key, 0L) > CLEAN_INTERVAL;
    }

    public static boolean getCleanTime() {
        return intervalPassed("clean_time");
    }

    /** Marks the speed-up as just run. */
    public static void saveCleanNum() {
        KeyValueUtils.setLong("clean_time", System.currentTimeMillis());
    }

    public static boolean getWeChatCleanTime() {
        return intervalPassed("wechat_clean_time");
    }

    public static boolean getCoolingCleanTime() {
        return intervalPassed("cooling_clean_time");
    }

    public static boolean getNotificationCleanTime() {
        return intervalPassed("notification_clean_time");
    }

    public static void saveNotificationCleanTime() {
        KeyValueUtils.setLong("notification_clean_time", System.currentTimeMillis());
    }

    /** The share of memory the last speed-up freed, in percent. */
    public static String getOneKeySpeedNum() {
        return KeyValueUtils.getString("one_key_speed_num", "0");
    }

    public static String getSpeedNetworkValue() {
        return KeyValueUtils.getString("speed_network_value", "0");
    }

    /** The degrees the last cooling took off. */
    public static int getCleanCoolNum() {
        return KeyValueUtils.getInt("clean_cool_num", 0);
    }

    /** The storage the last clean freed: its number and unit, with a space between them. */
    public static String getCleanStorageNum() {
        return KeyValueUtils.getString("clean_storage_num", "0 B");
    }
}
