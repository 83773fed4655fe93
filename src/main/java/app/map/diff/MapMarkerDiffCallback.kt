package app.map.diff

/**
 * Class for markers update optimization.
 * Consists of two lists: old and new items. It calculates insertions and removals for simple diff case.
 */
abstract class MapMarkerDiffCallback<E>(val oldItems: List<E>?, val newItems: List<E>?) {

    /**
     * Filled by DiffCalculationCoroutine.calculate; both lists start empty and grow with each
     * call.
     */
    val insertions = ArrayList<E>()
    val removals = ArrayList<E>()

    /**
     * Read-only views over the same lists, so they show later additions.
     */
    val insertionsView: List<E> = insertions
    val removalsView: List<E> = removals

    /**
     * Items with equal keys are treated as the same marker across the two lists.
     */
    abstract fun keyOf(item: E): String

    /**
     * Check if an item have changed data.
     * @param oldItem Item before an update.
     * @param newItem Item after an update.
     * @return True if data of items are matches, otherwise False.
     */
    abstract fun areContentsSame(oldItem: E, newItem: E): Boolean
}
