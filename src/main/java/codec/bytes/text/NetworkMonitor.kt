/*
 * Reports network connectivity in two ways: through callbacks that post availability into a shared
 * LiveData, and through a one-off check of the active network. One shared instance and the
 * LiveData live in the companion, so all observers see the same state.
 */
package codec.bytes.text

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.MutableLiveData
import kotlin.NotImplementedError

class NetworkMonitor : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // postValue is used because the platform delivers these callbacks on a thread other than
        // the main one.
        networkState.postValue(Resource(true))
    }

    override fun onLost(network: Network) {
        networkState.postValue(Resource(false))
    }

    fun isNetworkAvailable(context: Context): Boolean {
        var result = false
        try {
            val connectivityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ConnectivityManager
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Only a network whose capabilities are present and validated counts as available.
                // A missing active network gives null capabilities and so false.
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } else {
                // Older platforms are not supported
                val reason = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // This throw is caught below, so on older platforms the method returns false.
                throw UnsupportedOperationException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason)
            }
        } catch (e: Exception) {
            // Any failure is printed and leaves result false.
            e.printStackTrace()
        }
        return result
    }

    companion object {
        @JvmField
        val instance = NetworkMonitor()

        @JvmField
        val networkState: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    }
}
