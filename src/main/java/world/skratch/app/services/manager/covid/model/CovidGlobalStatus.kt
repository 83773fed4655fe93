/*
 * Maps raw status strings to CovidGlobalStatus values; OPEN and CLOSED alone count as having data.
 */
package world.skratch.app.services.manager.covid.model

enum class CovidGlobalStatus {
    OPEN, CLOSED, DATA_NOT_AVAILABLE, ROUTE_NOT_AVAILABLE;

    val isDataAvailable get() = this == OPEN || this == CLOSED

    companion object {

        /**
         * Accepts "close" as an alias of "closed"; unrecognized or null input yields null.
         */
        fun fromString(str: String?): CovidGlobalStatus? = when (str) {
            "open" -> OPEN
            "closed", "close" -> CLOSED
            "covid_data_not_available" -> DATA_NOT_AVAILABLE
            "covid_route_not_available" -> ROUTE_NOT_AVAILABLE
            else -> null
        }
    }
}
