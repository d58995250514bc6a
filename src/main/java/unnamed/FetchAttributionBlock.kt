/*
 * Acts as the fetch flow's body. It builds an AttributionInteractor from the fetcher's prefs,
 * config and mapper, plus a new Connector.Base and Converter.Base. Then it runs
 * AttributionFetchCoroutine with that interactor, the ad id and the attribution on the same
 * collector.
 */
package unnamed

import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The body of AttributionFetcher.fetch's flow: the fetcher's parts joined into the fetch. */
class FetchAttributionBlock(
    private val fetcher: AttributionFetcher.Default,
    private val adId: String,
    private val attribution: AdjustAttribution?,
    continuation: Continuation<Unit>?
) : suspend (FlowCollector<RequestState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RequestState>) {
        // The connector and converter are made anew for each collection, so two collections of the
        // flow share none of them.
        val interactor = Interactor.AttributionInteractor(
            fetcher.prefs, fetcher.appConfig, Connector.Base(fetcher.context), Converter.Base(), fetcher.mapper
        )
        AttributionFetchCoroutine(interactor, adId, attribution)(collector)
    }
}
