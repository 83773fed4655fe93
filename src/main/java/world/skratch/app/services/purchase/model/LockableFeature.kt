/*
 * Wraps any item with a flag that says whether the item is locked.
 */
package world.skratch.app.services.purchase.model

data class LockableFeature<E>(
    val item: E,
    val isLocked: Boolean,
)
