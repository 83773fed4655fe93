package app.territories.store

import com.google.gson.reflect.TypeToken
import world.skratch.app.services.manager.places.model.places.Territory

/** Type token for gson. Used to get [List] of [Territory] from key-string in sharedPreferences. */
class TerritoryListTypeToken : TypeToken<List<Territory>?>()
