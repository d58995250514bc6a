/*
 * The test shows mapResponse giving Empty for Loading; LaunchBlock acts on Success only, so Empty
 * and Failure both lead to the same outcome.
 */
package unnamed

/** A fetch's outcome: the decrypted link, the error, or nothing yet. */
sealed class FetchResult {
    class Success(val link: String) : FetchResult()
    class Failure(val exception: Exception) : FetchResult()
    object Empty : FetchResult()
}
