/*
 * Pairs a media type with its display title and a selection flag.
 */
package app.uploader.memories.filter.model

data class FilterMediaTypeItem(
  val mediaType: MediaType,
  val title: String,
  val isSelected: Boolean
)
