package codec.bytes.text

import android.content.Context
import android.telephony.TelephonyManager

/** The name of the mobile network the device is on. */
object NetworkInfo2 {
    @JvmStatic
    fun getNetworkName(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkOperatorName ?: ""
    }
}
