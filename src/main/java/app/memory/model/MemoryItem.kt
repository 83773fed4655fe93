/*
 * Holds one memory list entry; createdAt holds the optional month label.
 */
package app.memory.model

data class MemoryItem(
    val countryCode: String,
    val path: String,
    val playingState: PlaybackState,
    val createdAt: String?,
    val isVideo: Boolean
)
