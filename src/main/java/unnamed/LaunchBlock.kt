/*
 * Runs once per launch. It starts from the error URL and fetches only when the time window reports
 * both after-launch and ready. It then gets the ad id, waits for the first non-Loading state and
 * maps it. On Success it builds the URL from the link.
 */
package unnamed

import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** A launch's work: inside the launch window on a ready device, the fetched link; else the error URL. */
class LaunchBlock(
    private val viewModel: MainViewModel,
    private val attribution: AdjustAttribution?,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var url = viewModel.systemManager.errorUrl
        if (viewModel.timeWindow.isAfterLaunch && viewModel.timeWindow.isReady) {
            val fetcher = viewModel.fetcher
            val adId = fetcher.getGoogleAdId()
            val response = fetcher.fetch(attribution, adId).first { it !is RequestState.Loading }
            val result = AttributionFetcher.Default.mapResponse(fetcher, response)
            if (result is FetchResult.Success) url = viewModel.urlBuilder.build(result.link)
        }
        // url is written once, at the end, with whichever URL was chosen; a Failure or Empty
        // result leaves the error URL.
        viewModel.url.value = url
    }
}
