/*
 * Turns one Volley GET of url into a channel stream. It sends Loading, then Success with the
 * response body or Failure with the Volley error, and cancels everything when the channel closes.
 */
package unnamed

import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RequestCoroutine(
    private val connector: Connector.Base,
    private val url: String
) {
    suspend operator fun invoke(scope: ProducerScope<RequestState>) {
        // A new queue is created on each call, which is why it is stopped in awaitClose.
        val requestQueue = Volley.newRequestQueue(connector.context)

        scope.send(RequestState.Loading)

        val request = StringRequest(
            url,
            { response ->
                scope.trySend(RequestState.Success(response))
            },
            { error ->
                scope.trySend(RequestState.Failure(error))
            }
        )

        // 10000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        requestQueue.add(request)

        // Suspends until the channel closes, then cancels the pending request and stops the queue.
        scope.awaitClose {
            request.cancel()
            requestQueue.stop()
        }
    }
}
