/*
 * Turns a territory's marked cities into major City objects, returning an empty list on null.
 */
package app.di.provider.feeds

suspend fun ExploreKeyInfoViewModel.majorCitiesOf(countryCode: String) =
    markCitiesManager.getMarkCitiesByTerritory(territoryId = countryCode)
        ?.asSequence()
        ?.map(MarkCityToPlaceMapper)
        ?.filter(MajorCityFilter)
        ?.toList().orEmpty()
