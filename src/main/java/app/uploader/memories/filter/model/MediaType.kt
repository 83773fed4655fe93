/*
 * Kinds of media to filter by; ALL is shown when no filter is set.
 */
package app.uploader.memories.filter.model

enum class MediaType {
  ALL,
  PHOTOS,
  VIDEOS
}
