/*
 * A callback contract for reporting a selected territory id or a dismissal.
 */
package app.ui.territory.callbacks

interface TerritoryListener {
    fun onTerritoryIdSelected(territoryId: String)

    fun onDismissed()
}
