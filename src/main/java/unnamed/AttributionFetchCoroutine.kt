/*
 * Chooses the URL for the startup request and forwards the connector's RequestState stream to the
 * collector. While the flag is false, it builds the URL from the base URL plus the mapped and
 * encoded attribution params, stores it, sets the flag and requests it.
 */
package unnamed

import com.adjust.sdk.AdjustAttribution
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AttributionFetchCoroutine(
    private val interactor: Interactor.AttributionInteractor,
    private val adId: String,
    private val attribution: AdjustAttribution?
) {

    suspend operator fun invoke(collector: FlowCollector<RequestState>) {
        // Once the flag is stored, the link saved on an earlier launch is reused
        if (interactor.storage.getBoolean("is_first_launch")) {
            val res = interactor.storage.readLink() ?: interactor.config.getBaseUrl()
            interactor.connector.makeRequest(res).collect {
                collector.emit(it)
            }
        } else {
            // On this path attribution must not be null, or the !! throws NullPointerException.
            val params = AttributionParams(adId, attribution!!)

            Timber.tag("MyHelper").d("GoogleAdvId: ${params.adId}")

            val result = interactor.config.getBaseUrl() + interactor.encoder.encode(interactor.mapper.map(params))

            // Both values are saved before the request runs, so a failed request still leaves the
            // flag set.
            interactor.storage.save(result, "attr_link")
            interactor.storage.save(true, "is_first_launch")

            interactor.connector.makeRequest(result).collect {
                collector.emit(it)
            }
        }
    }
}
