/*
 * Base for a store of records that reports its retention mode.
 */
package app.cache.db.core;

public abstract class Store2<T extends Record<?>> {

    public abstract RetentionMode getRetention();

}
