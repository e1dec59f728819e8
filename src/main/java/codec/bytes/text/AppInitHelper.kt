package codec.bytes.text

import android.content.Context

/** The launch's push start: vivo's push client (on vivo phones), which uploads the regId once a day. */
object AppInitHelper {
    @JvmStatic
    fun initialize(context: Context) {
        VivoPushHelper.initVivoPush(context.applicationContext)
    }
}
