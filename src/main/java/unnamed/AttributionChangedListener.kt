/*
 * Handles the attribution callback. It first marks in Prefs that the app has run, so the flag is
 * set whatever the fetch does. Then it launches a LaunchBlock with that attribution in the App's
 * view model scope on the background dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import kotlinx.coroutines.launch
import telbetro.akehs.com.App

/** On the first launch's attribution: records the run and starts the fetch with that attribution. */
class AttributionChangedListener(private val app: App, private val prefs: Prefs) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution) {
        prefs.save(true, "hasRunBefore")
        val viewModel = app.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatchers.background(), block = LaunchBlock(viewModel, attribution, null))
    }
}
