/*
 * Names a vector tile source by its configuration URL, together with the ids of its source, its
 * source layer, and its fill and line layers.
 */
package app.onboarding.model

data class TileSet(
    val sourceIdentifier: String,
    val configurationUrl: String,
    val sourceLayerIdentifier: String,
    val fillLayerIdentifier: String,
    val lineLayerIdentifier: String
) {
    companion object {

        /**
         * Each preset uses source, fill and line ids that no other preset uses.
         */
        val TERRITORIES = TileSet(
            sourceIdentifier = "territories_source_id",
            configurationUrl = "mapbox://exampleuser.territorial_boundaries",
            sourceLayerIdentifier = "territories",
            fillLayerIdentifier = "territories_fill",
            lineLayerIdentifier = "territories_line"
        )
        /**
         * Regions read the "regions" source layer from their own URL, while the COVID preset below
         * reuses the territories' URL and source layer and changes only the source, fill and line
         * ids.
         */
        val REGIONS = TileSet(
            sourceIdentifier = "regions_source_id",
            configurationUrl = "mapbox://exampleuser.regional_boundaries",
            sourceLayerIdentifier = "regions",
            fillLayerIdentifier = "regions_fill",
            lineLayerIdentifier = "regions_line"
        )
        /** The territories again under their own ids, so the covid layers come and go apart from the marked ones. */
        val COVID = TERRITORIES.copy(sourceIdentifier = "covid_source_id", fillLayerIdentifier = "covid_fill", lineLayerIdentifier = "covid_line")
    }
}
