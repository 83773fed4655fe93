/*
 * Wraps places keyed by string in a LinkedHashMap, which keeps insertion order; each place must
 * extend BasePlace.
 */
package world.skratch.app.services.manager.places.model.datasource

import java.util.LinkedHashMap

import world.skratch.app.services.manager.places.model.places.BasePlace

class PlacesDataSource<E>(val places: LinkedHashMap<String, E>) where E : BasePlace
