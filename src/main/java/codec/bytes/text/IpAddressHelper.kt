/*
 * Lists the device's IPv6 addresses from every network interface.
 */
package codec.bytes.text

import java.net.Inet6Address
import java.net.NetworkInterface

/** The device's global IPv6 addresses, comma separated. */
object IpAddressHelper {
    @JvmStatic
    fun getIpv6Addresses(): String {
        return try {
            // Drops loopback and link-local addresses and strips any %scope suffix. No interfaces,
            // or any exception, gives an empty string.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .filter { it is Inet6Address && !it.isLoopbackAddress && !it.isLinkLocalAddress }
                .joinToString(",") { it.hostAddress?.substringBefore('%') ?: "" }
        } catch (e: Exception) {
            ""
        }
    }
}
