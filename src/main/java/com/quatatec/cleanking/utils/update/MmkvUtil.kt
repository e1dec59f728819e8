/*
 * Each method forwards its key and its default or value unchanged to the matching KeyValueUtils
 * call; the Bool methods map onto its Boolean ones.
 */
package com.quatatec.cleanking.utils.update

import nu.vellania.catalyst.base.utils.KeyValueUtils

/** The app's settings, kept in the store of [KeyValueUtils]. */
object MmkvUtil {
    fun getString(key: String, defValue: String): String = KeyValueUtils.getString(key, defValue)

    fun getInt(key: String, defValue: Int): Int = KeyValueUtils.getInt(key, defValue)

    fun getBool(key: String, defValue: Boolean): Boolean = KeyValueUtils.getBoolean(key, defValue)

    fun saveInt(key: String, value: Int) = KeyValueUtils.setInt(key, value)

    fun saveBool(key: String, value: Boolean) = KeyValueUtils.setBoolean(key, value)
}
