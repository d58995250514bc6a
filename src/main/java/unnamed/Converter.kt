/*
 * Encodes through URLEncoder with UTF-8: a space becomes +, and & and = become %26 and %3D.
 */
package unnamed

import java.net.URLEncoder

/** Encodes a value for a link's query. */
interface Converter {
    fun encode(value: String): String

    class Base : Converter {
        override fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    }
}
