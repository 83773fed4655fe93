/*
 * Holds an optional current id, three id lists and a readOnly flag that defaults to false.
 */
package world.skratch.app.services.manager.places.model.datasource

data class MapDisplayDataSource(
    val currentId: String?,
    val visitedIds: List<String>,
    val wantVisitIds: List<String>,
    val wilIds: List<String>,
    val readOnly: Boolean = false
)
