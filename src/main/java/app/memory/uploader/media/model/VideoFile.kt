/*
 * A MediaFile subclass that adds a duration and its formatted text; its addedOn argument becomes
 * the inherited timestamp.
 */
package app.memory.uploader.media.model

class VideoFile(
    path: String,
    addedOn: Long,
    name: String?,
    isPhoto: Boolean,
    isReady: Boolean,
    val duration: Long,
    val formattedDuration: String
) : MediaFile(
    path = path,
    timestamp = addedOn,
    name = name,
    isPhoto = isPhoto,
    isReady = isReady
)
