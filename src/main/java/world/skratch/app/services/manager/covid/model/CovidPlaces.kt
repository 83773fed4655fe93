package world.skratch.app.services.manager.covid.model

/**
 * @param originId: the country the user starts from, if any
 * @param isNoRoute: true if there is no route between the [originId] and destination
 */
data class CovidPlaces(
        val originId: String?,
        val openIds: List<String>,
        val closedIds: List<String>,
        val emptyIds: List<String>,
        val isNoRoute: Boolean
) {
    /**
     * Keeps the order open, then closed, then empty, and does not include the origin or remove
     * duplicates.
     */
    val allIds: List<String>
        get() = openIds + closedIds + emptyIds

    /**
     * Ignores originId and isNoRoute, so a value with only an origin still counts as empty.
     */
    val isEmpty
        get() = openIds.isEmpty() && closedIds.isEmpty() && emptyIds.isEmpty()
}
