/*
 * Bundles the storage, config, connector, encoder and mapper that one fetch uses; it has no
 * behaviour of its own.
 */
package unnamed

/** The parts a fetch runs through. */
interface Interactor {
    class AttributionInteractor(
        val storage: Prefs,
        val config: AppConfig,
        val connector: Connector,
        val encoder: Converter,
        val mapper: AttributionMapper
    ) : Interactor
}
