package com.quatatec.cleanking.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Device readings the home screen shows. */
class HomeDeviceInfoStore {

    /** The battery's temperature in whole degrees Celsius, from the last battery broadcast (0 before any). */
    fun getBatteryTemperature(context: Context): Int {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10
    }

    companion object {
        private val instance = HomeDeviceInfoStore()

        fun getInstance(): HomeDeviceInfoStore = instance
    }
}
