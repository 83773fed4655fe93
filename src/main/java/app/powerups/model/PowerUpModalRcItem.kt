package app.powerups.model

/**
 * One page of text in the modal pager.
 */
data class PowerUpModalRcItem(
    val text: String,
    /** True if it should be marked as new. */
    val isNew: Boolean,
)
