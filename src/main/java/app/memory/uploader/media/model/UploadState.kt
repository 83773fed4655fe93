/*
 * Models an upload as Pending, Failed, or Uploaded carrying the AddedMedia.
 */
package app.memory.uploader.media.model

sealed class UploadState {
    class Uploaded(val media: AddedMedia) : UploadState()
    object Pending : UploadState()
    object Failed : UploadState()
}
