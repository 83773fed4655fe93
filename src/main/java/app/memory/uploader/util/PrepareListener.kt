/*
 * Receives MediaPrepareManager's reports of a newly selected item and of a ready one.
 */
package app.memory.uploader.util

import app.memory.uploader.media.model.RecentMediaItem

interface PrepareListener {

    fun onMediaReady(mediaItem: RecentMediaItem?)
    fun onMediaChanged(mediaItem: RecentMediaItem)
}
