/*
 * Lists the marks a place can carry and tells which ones count as visited.
 */
package world.skratch.app.services.manager.places.model.markable

enum class VisitedState {
    VISITED,
    WANT_VISIT,
    WIL;

    fun isVisited(): Boolean {
        return when (this) {
            // WIL counts as visited, the same as VISITED.
            VISITED, WIL -> true
            WANT_VISIT -> false
        }
    }

    /**
     * The distinct JVM name keeps this getter from clashing with the isVisited() method.
     */
    val isVisited: Boolean @JvmName("isVisitedValue") get() = isVisited()
}
