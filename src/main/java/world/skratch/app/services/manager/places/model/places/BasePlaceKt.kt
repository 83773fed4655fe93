/*
 * Extension helpers on places: an id check for USA, and a case-insensitive substring search over
 * getAllNames in which a null query matches nothing.
 */
@file:JvmName("BasePlaceKt")

package world.skratch.app.services.manager.places.model.places

fun BasePlace.isUSA(): Boolean = this.id == "USA"

fun BasePlace.isNameContains(searchQuery: String?): Boolean {
    searchQuery?.let {
        this.getAllNames().forEach { name ->
            if (name.contains(it, ignoreCase = true)) {
                return true
            }
        }
    }
    return false
}
