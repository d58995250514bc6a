/*
 * Acts as a flow body: it registers the observer on the URI, then emits the global animator
 * duration scale (1.0 when unset) once for each Unit the channel delivers. Nothing is emitted
 * before the first signal.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The animator duration scale flow's body: emits the setting on each signal while collected. */
class AnimatorDurationScaleBlock(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val observer: SettingChangeObserver,
    private val channel: Channel<Unit>,
    private val context: Context,
    continuation: Continuation<Unit>?
) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Float>) {
        contentResolver.registerContentObserver(uri, false, observer)
        try {
            // The loop ends only when the channel closes or collection is cancelled, and the
            // finally step runs in both cases, so the observer never outlives the collection.
            for (signal in channel) {
                collector.emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F))
            }
        } finally {
            contentResolver.unregisterContentObserver(observer)
        }
    }
}
