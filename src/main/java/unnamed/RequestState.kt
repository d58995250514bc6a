/*
 * Each state carries at most one payload: Success puts the response in data, Failure puts its
 * possibly null exception in exception, and Loading carries neither.
 */
package unnamed

/** The states of a link request, as Connector sends them and mapResponse reads them. */
sealed class RequestState(@JvmField val data: String? = null, @JvmField val exception: Exception? = null) {
    object Loading : RequestState()
    class Success(response: String) : RequestState(data = response)
    class Failure(error: Exception?) : RequestState(exception = error)
}
