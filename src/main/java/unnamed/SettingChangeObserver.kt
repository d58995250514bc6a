/*
 * Turns content changes into channel signals. trySend never blocks the handler's thread, and a
 * signal the channel can't take is dropped.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.Channel

/** Signals the channel on each change of the observed setting. */
class SettingChangeObserver(
    private val channel: Channel<Unit>,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        channel.trySend(Unit)
    }
}
