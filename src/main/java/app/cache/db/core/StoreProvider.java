/*
 * Marker interface that types a source of stores and declares no methods.
 */
package app.cache.db.core;

public interface StoreProvider<T extends Store2<?>> {



}
