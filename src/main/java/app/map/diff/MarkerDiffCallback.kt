/*
 * Diffs memory markers keyed by countryCode, so two markers that share a code count as unchanged
 * only when their mediaPath values are equal.
 */
package app.map.diff

import app.onboarding.model.MapMemoryMarkerItem

class MarkerDiffCallback(oldItems: List<MapMemoryMarkerItem>?, newItems: List<MapMemoryMarkerItem>?) :
    MapMarkerDiffCallback<MapMemoryMarkerItem>(oldItems, newItems) {

    override fun keyOf(item: MapMemoryMarkerItem): String {
        return item.countryCode
    }

    override fun areContentsSame(oldItem: MapMemoryMarkerItem, newItem: MapMemoryMarkerItem): Boolean {
        return oldItem.mediaPath == newItem.mediaPath
    }
}
