/*
 * Holds one language name, which may be null.
 */
package world.skratch.app.services.manager.explore.model

data class ExploreLanguage(
    val name: String?
)
