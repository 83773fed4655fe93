/*
 * Holds the optional name of a transport system's city.
 */
package world.skratch.app.services.manager.explore.model

data class ExploreTransportSystemCity(val name: String?)
