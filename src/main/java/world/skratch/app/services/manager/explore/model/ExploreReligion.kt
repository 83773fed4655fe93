/*
 * Holds the optional name of one religion.
 */
package world.skratch.app.services.manager.explore.model

data class ExploreReligion(val name: String?)
