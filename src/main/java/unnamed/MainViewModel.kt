/*
 * Holds what LaunchBlock uses (the fetcher, URL builder, time window, dispatchers and keys)
 * together with url, the launch's result that MainScreen shows.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import telbetro.akehs.com.domain.SystemManager

class MainViewModel(
    val fetcher: AttributionFetcher.Default,
    val urlBuilder: UrlBuilder,
    val timeWindow: TimeWindow,
    @JvmField val dispatchers: DispatcherProvider,
    val systemManager: SystemManager
) : ViewModel() {
    @JvmField var launchOnStart = true

    // The URL the main screen loads; null until the launch has one
    val url = MutableStateFlow<String?>(null)
}
