package world.skratch.app.services.manager.covid.model

/**
 * Information coming from a covid rulemap, it is not containing the readable rules but just information about the entry status of the country
 */
data class IxraLioInfo(val code: String, val status: String) {
    /**
     * Status matching is exact and case-sensitive, so "Open" or "OPEN" counts as neither open nor
     * closed.
     */
    val hasNoRoute
        get() = status == "noRoute"

    /**
     * The country is open or closed
     */
    val isOpen
        get() = status == "open"

    /**
     * A status other than these three makes all three flags false.
     */
    val isClosed
        get() = status == "closed"

}
