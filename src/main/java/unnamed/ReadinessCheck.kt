/*
 * Decides readiness by connectivity. DeviceReadinessCheck asks DeviceState, whose Base reads the
 * active network from ConnectivityManager. No active network, or one that is not connected, gives
 * false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

interface ReadinessCheck {
    fun isReady(): Boolean
}

/** A device is ready for the fetch when it has a network connection. */
class DeviceReadinessCheck(private val state: DeviceState) : ReadinessCheck {
    override fun isReady() = state.isConnected()
}

interface DeviceState {
    fun isConnected(): Boolean

    class Base(private val context: Context) : DeviceState {
        override fun isConnected() =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }
}
