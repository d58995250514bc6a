/*
 * Supplies the dispatcher for background work, Dispatchers.IO, so the launch runs off the main
 * thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    fun background(): CoroutineDispatcher

    class Base : DispatcherProvider {
        override fun background() = Dispatchers.IO
    }
}
