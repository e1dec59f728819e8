package com.quatatec.cleanking.utils.update

import nu.vellania.catalyst.base.utils.KeyValueUtils

/** When the cleaner's tools last ran, kept in the store of [KeyValueUtils]. */
object PreferenceUtil {
    private const val SPEED_NETWORK_TIME = "speed_network_time"

    /** Whether the network speed-up may run again: more than three minutes since it last ran. */
    @JvmStatic
    fun getSpeedNetWorkTime(): Boolean =
        System.currentTimeMillis() - KeyValueUtils.getLong(SPEED_NETWORK_TIME) > 3 * 60 * 1000L

    private const val CLEAN_TIME = "clean_time"
    private const val WECHAT_CLEAN_TIME = "wechat_clean_time"
    private const val COOLING_CLEAN_TIME = "cooling_clean_time"
    private const val NOTIFICATION_CLEAN_TIME = "notification_clean_time"

    /** Whether more than three minutes have passed since the tool under [key] last ran. */
    private fun intervalPassed(key: String): Boolean =
        System.currentTimeMillis() - KeyValueUtils.getLong(key) > 3 * 60 * 1000L

    /** Whether the speed-up may run again. */
    @JvmStatic
    fun getCleanTime(): Boolean = intervalPassed(CLEAN_TIME)

    /** Marks the speed-up as just run. */
    @JvmStatic
    fun saveCleanNum() = KeyValueUtils.setLong(CLEAN_TIME, System.currentTimeMillis())

    @JvmStatic
    fun getWeChatCleanTime(): Boolean = intervalPassed(WECHAT_CLEAN_TIME)

    @JvmStatic
    fun getCoolingCleanTime(): Boolean = intervalPassed(COOLING_CLEAN_TIME)

    @JvmStatic
    fun getNotificationCleanTime(): Boolean = intervalPassed(NOTIFICATION_CLEAN_TIME)

    @JvmStatic
    fun saveNotificationCleanTime() = KeyValueUtils.setLong(NOTIFICATION_CLEAN_TIME, System.currentTimeMillis())

    /** The share of memory the last speed-up freed, in percent. */
    @JvmStatic
    fun getOneKeySpeedNum(): String = KeyValueUtils.getString("one_key_speed_num", "0")

    @JvmStatic
    fun getSpeedNetworkValue(): String = KeyValueUtils.getString("speed_network_value", "0")

    /** The degrees the last cooling took off. */
    @JvmStatic
    fun getCleanCoolNum(): Int = KeyValueUtils.getInt("clean_cool_num", 0)

    /** The storage the last clean freed: its number and unit, with a space between them. */
    @JvmStatic
    fun getCleanStorageNum(): String = KeyValueUtils.getString("clean_storage_num", "0 B")

    private const val PRIVACY_ITEM_RANDOM_IDS = "privacy_item_random_ids"

    @JvmStatic
    fun savePrivacyItemRandomIds(ids: String) = KeyValueUtils.setString(PRIVACY_ITEM_RANDOM_IDS, ids)

    @JvmStatic
    fun getPrivacyItemRandomIds(): String = KeyValueUtils.getString(PRIVACY_ITEM_RANDOM_IDS)
}
