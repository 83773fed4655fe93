package world.skratch.app.services.manager.covid.model

/**
 * Entry status to filter by
 */
enum class CovidStatusFilter {
    /**
     * There is no filter for missing data or for the origin country.
     */
    OPEN,
    CLOSED
}
