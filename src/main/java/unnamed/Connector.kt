/*
 * Each collection of the flow runs RequestCoroutine anew with this Base and the URL, in
 * callbackFlow's producer scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface Connector {
    fun makeRequest(url: String): Flow<RequestState>

    /** Requests the link with Volley; the flow gets each state of the request. */
    class Base(val context: Context) : Connector {
        override fun makeRequest(url: String): Flow<RequestState> = callbackFlow { RequestCoroutine(this@Base, url)(this) }
    }
}
