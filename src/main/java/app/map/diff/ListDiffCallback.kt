/*
 * Makes ListDiffCallback another name for MapMarkerDiffCallback, with the same element type.
 */
package app.map.diff

typealias ListDiffCallback<E> = MapMarkerDiffCallback<E>
