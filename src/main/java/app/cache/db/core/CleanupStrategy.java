/*
 * Base for strategies that take a store provider and return the items to dispose of, without
 * disposing of them.
 */
package app.cache.db.core;

import java.util.Collection;

public abstract class CleanupStrategy<T extends Store2<?>> {

    public final StoreProvider<T> store;

    public CleanupStrategy(StoreProvider<T> store) {
        this.store = store;
    }

    public abstract Collection<Disposable> getDisposables();

}
