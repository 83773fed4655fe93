/*
 * Lists the manager's territories of one type by running GetTerritoriesByType over this manager.
 */
package app.inject.listing

import app.places.manager.AlreBexManager
import app.places.manager.GetTerritoriesByType
import world.skratch.app.services.manager.places.model.places.TerritoryType

fun AlreBexManager.getTerritoriesByType(type: TerritoryType?) = GetTerritoriesByType(this, type).getTerritories()
