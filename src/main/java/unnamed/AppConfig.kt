/*
 * Supplies the link server's base URL by reading it from a new SystemManager.Base on every call.
 */
package unnamed

import android.content.Context
import telbetro.akehs.com.domain.SystemManager

interface AppConfig {
    fun getBaseUrl(): String

    /** The link server's address, as the keys library holds it. */
    class Base(context: Context) : AppConfig {
        override fun getBaseUrl(): String = SystemManager.Base().baseUrl
    }
}
