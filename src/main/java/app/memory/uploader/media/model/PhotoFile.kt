/*
 * A MediaFile subclass that adds no fields; its addedOn argument becomes the inherited timestamp.
 */
package app.memory.uploader.media.model

class PhotoFile(
    path: String,
    addedOn: Long,
    name: String?,
    isPhoto: Boolean,
    isReady: Boolean
) : MediaFile(
    path = path,
    timestamp = addedOn,
    name = name,
    isPhoto = isPhoto,
    isReady = isReady
)
