package com.quatatec.cleanking.utils.update

import nu.vellania.catalyst.base.utils.KeyValueUtils

/** When the cleaner's tools last ran, kept in the store of [KeyValueUtils]. */
object PreferenceUtil {
    private const val SPEED_NETWORK_TIME = "speed_network_time"

    /** Whether the network speed-up may run again: more than three minutes since it last ran. */
    @JvmStatic
    fun getSpeedNetWorkTime(): Boolean =
        System.currentTimeMillis() - KeyValueUtils.getLong(SPEED_NETWORK_TIME) > 3 * 60 * 1000L
}
