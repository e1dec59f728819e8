/*
 * Reads the active network's capabilities and the telephony state from system services on each
 * call; nothing is cached.
 */
package codec.bytes.text

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import nu.vellania.catalyst.base.utils.ContextUtil

/** The state of the device's network: VPN, SIM, connection type. */
object NetworkStatus {

    /**
     * Gives null when there is no active network.
     */
    private fun capabilities(): NetworkCapabilities? {
        val cm = ContextUtil.get().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    /**
     * Comparing with true makes missing capabilities count as no VPN.
     */
    @JvmStatic
    fun isVpnActive(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    @JvmStatic
    fun isSimReady(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than ready, such as absent or locked, gives false.
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    @JvmStatic
    fun getConnectionType(): String {
        val caps = capabilities() ?: return "none"
        // Checks run in order, so a network with both Wi-Fi and cellular transports reports wifi.
        // No active network gives "none".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    /**
     * Uses the deprecated NetworkInfo typeName, such as WIFI or MOBILE, so its strings differ from
     * getConnectionType's.
     */
    @JvmStatic
    fun getNetworkTypeName(): String {
        val cm = ContextUtil.get().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.typeName ?: "none"
    }
}
