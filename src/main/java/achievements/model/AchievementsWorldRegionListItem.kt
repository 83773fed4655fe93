/*
 * Holds the display values for one world region in the achievements list. Equality covers all six
 * properties, so two items built from the same data compare equal and hash alike. A typealias
 * gives the class a shorter name.
 */
package achievements.model

import app.achievements.ui.AchievementUiItem

class AchievementsWorldRegionListItem(
        val worldRegionId: String,
        val name: String,
        val percent: Int,
        val outlineRes: Int,
        val showBadge: Boolean,
        val achievementsUiItem: AchievementUiItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AchievementsWorldRegionListItem) return false

        if (worldRegionId != other.worldRegionId) return false
        if (name != other.name) return false
        if (percent != other.percent) return false
        if (outlineRes != other.outlineRes) return false
        if (showBadge != other.showBadge) return false
        if (achievementsUiItem != other.achievementsUiItem) return false

        return true
    }

    /**
     * Each property is folded into the running hash by multiplying by 31 and adding, in the same
     * order that equals checks them, so equal items always get equal hashes. showBadge counts as 1
     * or 0.
     */
    override fun hashCode(): Int {
        var result = worldRegionId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + percent
        result = 31 * result + outlineRes
        result = 31 * result + (if (showBadge) 1 else 0)
        result = 31 * result + achievementsUiItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "AchievementsWorldRegionListItem(worldRegionId=$worldRegionId, " +
                "name=$name, " +
                "percent=$percent, " +
                "outlineRes=$outlineRes, " +
                "showBadge=$showBadge, " +
                "achievementsUiItem=$achievementsUiItem)"
    }
}

typealias WorldRegionListItem = AchievementsWorldRegionListItem
