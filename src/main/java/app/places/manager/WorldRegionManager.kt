/*
 * Derives lists of territory ids for a world region from the places list held by AlreBexManager,
 * and keeps a fixed catalogue of WorldRegion entries with their string and image resources. Both
 * lookups read placesList.value on the IO dispatcher. They match each entry's
 * place.territoryWorldRegion against the given name by exact string equality. When the list has no
 * value yet, they return an empty list rather than null.
 */
package app.places.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.WorldRegion

class WorldRegionManager(
    private val alreBexManager: AlreBexManager
) {
    /**
     * Returns the ids of every matching place, visited or not. For example, "Europe" against two
     * European entries and one African entry yields the two European ids.
     */
    suspend fun getAllTerritories(worldRegion: String): List<String> = withContext(Dispatchers.IO) {
        alreBexManager.placesList.value
            ?.asSequence()
            ?.filter { it.place.territoryWorldRegion == worldRegion }
            ?.map { it.place }
            ?.map { it.id }
            ?.toList() ?: listOf()
    }

    /**
     * Applies the same filter as getAllTerritories and also requires isVisited() to be true, with
     * a null visitedState counted as not visited. For the same list value, the result is a subset
     * of getAllTerritories.
     */
    suspend fun getVisitedTerritories(worldRegion: String): List<String> = withContext(Dispatchers.IO) {
        alreBexManager.placesList.value
            ?.asSequence()
            ?.filter { it.place.territoryWorldRegion == worldRegion }
            ?.filter { it.visitedState?.isVisited() ?: false }
            ?.map { it.place }
            ?.map { it.id }
            ?.toList() ?: listOf()
    }

    /**
     * Holds ten regions in a fixed order, each keyed by its name string. Europe, Africa, Middle
     * East and Oceania pass the same string resource for both text arguments.
     */
    val worldRegions = listOf(
        WorldRegion(
            "Europe",
            R.string.achievements_europe,
            R.string.achievements_europe,
            R.drawable.img_europe
        ),
        WorldRegion(
            "Africa",
            R.string.achievements_africa,
            R.string.achievements_africa,
            R.drawable.img_afrika
        ),
        WorldRegion(
            "Middle East",
            R.string.achievements_m_east,
            R.string.achievements_m_east,
            R.drawable.img_middle_east
        ),
        WorldRegion(
            "North America",
            R.string.achievements_n_america,
            R.string.achievements_n_america_full,
            R.drawable.img_north_america
        ),
        WorldRegion(
            "Central America",
            R.string.achievements_c_america,
            R.string.achievements_c_america_full,
            R.drawable.ic_central_america
        ),
        WorldRegion(
            "South America",
            R.string.achievements_s_america,
            R.string.achievements_s_america_full,
            R.drawable.img_south_america
        ),
        WorldRegion(
            "Oceania",
            R.string.achievements_oceania,
            R.string.achievements_oceania,
            R.drawable.img_oceania
        ),
        WorldRegion(
            "East & Southeast Asia",
            R.string.achievements_e_se_asia,
            R.string.achievements_e_se_asia_full,
            R.drawable.ic_east_south_east_asia
        ),
        WorldRegion(
            "Central Asia",
            R.string.achievements_c_asia,
            R.string.achievements_c_asia_full,
            R.drawable.ic_central_asia
        ),
        WorldRegion(
            "South Asia",
            R.string.achievements_s_asia,
            R.string.achievements_s_asia_full,
            R.drawable.img_south_asia
        )
    )
}
