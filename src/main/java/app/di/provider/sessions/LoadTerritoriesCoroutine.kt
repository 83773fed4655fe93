/*
 * Builds the country rows for the country list from the manager's territories, keeping only those
 * of type COUNTRY. Each row takes its name, flag, code, visited state and current-place status
 * from the territory. Its memory count and first memory path come from the media repository.
 */
package app.di.provider.sessions

import world.skratch.app.scenes.places.countrylist.model.CountryListItem
import world.skratch.app.services.manager.places.model.places.TerritoryType

internal suspend fun CountryListViewModel.loadTerritoriesCoroutine(): List<CountryListItem> {
    val cachedMedia = mediaCacheRepository.getCachedMedia()

    val territories = alreBexManager.getTerritories()
        .filter { it.place.territoryType == TerritoryType.COUNTRY }
    return territories.map { territory ->
        val memoriesCount = mediaRepository.getMemories(territory.place.id)?.size ?: 0
        CountryListItem(
            path = mediaRepository.getMemories(territory.place.id)?.firstOrNull()?.memoryPath,
            territoryName = territory.place.name,
            territoryNormalizedName = territory.place.normalizedName,
            flagAssetName = territory.place.flagAssetName,
            countryCode = territory.place.id,
            memoryCount = memoriesCount,
            hasDetectedMemory = memoriesCount <= 0 && cachedMedia != null && cachedMedia.any { it.countryCode == territory.place.id },
            isCurrentCountry = alreBexManager.isCurrentPlace(territory.place.id),
            visitedState = territory.visitedState,
        )
    }
}
