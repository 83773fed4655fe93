/*
 * Holds what the search list shows: nothing, a list of territories, or a list of selections.
 * Either list may be null.
 */
package app.places.territory.model

sealed class TerritoryListState {
    object EmptyState : TerritoryListState()

    class TerritoriesLoaded(val territories: List<VelroLorTerritory>?) : TerritoryListState()
    class SelectionsLoaded(val selections: List<Selection>?) : TerritoryListState()
}
