/*
 * Holds one mobile operator name, which may be null.
 */
package world.skratch.app.services.manager.explore.model

data class ExploreMobileOperator(
    val name: String?
)
