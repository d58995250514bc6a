/*
 * Builds the link server's query from the ad id and the attribution.
 */
package unnamed

/** Maps the ad id and the attribution's fields to the query the link server reads. */
interface AttributionMapper {
    fun map(params: AttributionParams): String

    class Base(private val converter: Converter) : AttributionMapper {
        override fun map(params: AttributionParams): String = with(params.attribution) {
            // Example: ad id A with network Organic and the other fields null gives
            // gadid=A&network=Organic&campaign=&adgroup=&creative=. Nulls become empty, each value
            // is encoded, and mapOf keeps this key order.
            mapOf("gadid" to params.adId, "network" to network, "campaign" to campaign, "adgroup" to adgroup, "creative" to creative)
                .entries.joinToString("&") { (key, value) -> key + "=" + converter.encode(value ?: "") }
        }
    }
}
