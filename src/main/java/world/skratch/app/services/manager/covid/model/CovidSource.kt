package world.skratch.app.services.manager.covid.model

/**
 * The source of the data
 */
data class CovidSource(
        val title: String?,
        val url: String?
)
