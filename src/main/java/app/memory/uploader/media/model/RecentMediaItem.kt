/*
 * Holds a recent media entry in which countryCode and isLoading can change and the other fields
 * are fixed.
 */
package app.memory.uploader.media.model

data class RecentMediaItem(
    var countryCode: String?,
    val mediaPath: String,
    val appMediaPath: String,
    val createdAt: Long,
    val isPhoto: Boolean,
    var isLoading: Boolean
)
