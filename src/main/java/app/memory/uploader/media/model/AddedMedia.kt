/*
 * Holds a territory name together with whether the added media is a photo.
 */
package app.memory.uploader.media.model

data class AddedMedia(
    val territoryName: String,
    val isPhoto: Boolean
)
