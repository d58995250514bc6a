package unnamed

import android.net.Uri

/** Turns the fetched link into the URL the main screen loads. */
interface UrlBuilder {
    fun build(link: String): String

    class Base : UrlBuilder {
        override fun build(link: String) = if (Uri.parse(link).scheme == null) "https://$link" else link
    }
}
