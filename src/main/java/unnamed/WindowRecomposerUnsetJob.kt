/*
 * Waits for a recomposer to finish and then detaches it from its view. The finally block runs
 * after join returns, and also when the coroutine is cancelled. It clears the view's
 * composition-context tag so the view no longer refers to a finished recomposer.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import telbetro.akehs.com.R
import kotlinx.coroutines.CoroutineScope

class WindowRecomposerUnsetJob(
        private val recomposer: Recomposer,
        private val view: View
) {
        suspend operator fun invoke(scope: CoroutineScope) {
                try {
                        recomposer.join()
                } finally {
                        // Only clear the tag while this view still holds this recomposer
                        if (view.compositionContext === recomposer) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                }
        }
}
