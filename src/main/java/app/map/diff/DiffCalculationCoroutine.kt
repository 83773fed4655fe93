package app.map.diff

class DiffCalculationCoroutine<E>(private val diffCallback: MapMarkerDiffCallback<E>) {

    /**
     * Call at most once per callback, since results are appended to lists that are never cleared.
     */
    fun calculate() {
        when {
            // Null and empty lists are handled alike.
            diffCallback.oldItems.isNullOrEmpty() -> {
                // No old items - all new items are insertions only
                diffCallback.newItems?.let { diffCallback.removals.addAll(it) }
            }
            diffCallback.newItems.isNullOrEmpty() -> {
                // No new items - all old items are removals only
                diffCallback.insertions.addAll(diffCallback.oldItems)
            }
            else -> {
                // Calculate common difference
                diffCallback.removals.addAll(diffCallback.newItems - diffCallback.oldItems)
                diffCallback.insertions.addAll(diffCallback.oldItems - diffCallback.newItems)

                // Find counterparts (items that have changed from previous update)
                val combinedItems = diffCallback.oldItems + diffCallback.newItems

                // Items whose key occurs only once have no counterpart
                val unpairedItems = combinedItems.groupBy { diffCallback.keyOf(it) }
                    .filter { it.value.size == 1 }
                    .values
                    .flatten()

                // Group the remaining items by key into old/new pairs
                val pairsByKey = (combinedItems - unpairedItems).groupBy { diffCallback.keyOf(it) }

                // Compare items on paired lists
                pairsByKey.values.forEach { item ->
                    if (!diffCallback.areContentsSame(item[0], item[1])) {
                        // Data mismatches
                        // Save both counterparts to the corresponding lists
                        diffCallback.removals.addAll(item)
                        diffCallback.insertions.addAll(item)
                    }
                }
            }
        }
    }
}
