/*
 * Marker type for a stored item; it declares no methods and only a type parameter.
 */
package app.cache.db.core;

public interface Record<T> {



}
