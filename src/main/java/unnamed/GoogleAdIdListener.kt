/*
 * Bridges the SDK's ad id callback to a suspend call: the id that was read becomes the value
 * getGoogleAdId returns.
 */
package unnamed

import com.adjust.sdk.OnDeviceIdsRead
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes getGoogleAdId's continuation with the ad id the SDK read. */
class GoogleAdIdListener(private val continuation: Continuation<String>) : OnDeviceIdsRead {
    override fun onGoogleAdIdRead(googleAdId: String) = continuation.resume(googleAdId)
}
