/*
 * Describes a media item by its path, timestamp, optional name, photo flag and readiness, and is
 * Serializable.
 */
package app.memory.uploader.media.model

import java.io.Serializable

open class MediaFile(
    val path: String,
    val timestamp: Long,
    val name: String?,
    val isPhoto: Boolean,
    val isReady: Boolean
) : Serializable
