package unnamed

import com.android.volley.toolbox.Volley
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RequestCoroutine(
    private val requestSpec: Connector.Base,
    private val url: String
) {
    suspend operator fun invoke(scope: ProducerScope<RequestState>) {
        val requestQueue = Volley.newRequestQueue(requestSpec.context)

        // Loading is sent before the request is queued, so it always precedes Success or Failure.
        scope.send(RequestState.Loading)

        val jsonRequest = s90(
            url,
            { response ->
                scope.trySend(RequestState.Success(response))
            },
            { error ->
                scope.trySend(RequestState.Failure(error))
            }
        )

        jsonRequest.setRetryPolicy(zd(10000))

        requestQueue.add(jsonRequest)

        // Suspends until the channel closes, then cancels the pending request.
        scope.awaitClose {
            jsonRequest.cancel()
        }
    }
}
