/*
 * Passes a row click to the adapter's onTerritoryClick with the territory id, but only when that
 * territory has children; other clicks do nothing.
 */
package achievements.territories.ui

import android.view.View
import achievements.territories.model.AchievementsTerritory

class TerritoryClickListener(
    private val holder: TerritoryAdapter.TerritoryViewHolder,
    private val territory: AchievementsTerritory
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (territory.hasChildren) {
            holder.adapter.onTerritoryClick(territory.territoryId)
        }
    }
}
