/*
 * Aliases the territory manager here; territoriesLive reads its placesList.
 */
package world.skratch.app.services.manager.places.mark

import app.places.manager.AlreBexManager

typealias MarkTerritoryManager = AlreBexManager

val AlreBexManager.territoriesLive get() = placesList
