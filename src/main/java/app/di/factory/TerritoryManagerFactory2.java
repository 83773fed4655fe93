/*
 * Supplies WorldRegionManager instances on top of an AlreBexManager provider, keeping a
 * DatabaseModule that takes part only in a null check.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.places.manager.AlreBexManager;
import app.places.manager.WorldRegionManager;

/**
 * Provider that wraps the injected AlreBexManager in a new WorldRegionManager on each call.
 */
public final class TerritoryManagerFactory2 implements Provider {
  public final DatabaseModule module;

  public final Provider<AlreBexManager> territoryManagerProvider;

  public TerritoryManagerFactory2(DatabaseModule databaseModule, Provider<AlreBexManager> territoryManagerProvider) {
    module = databaseModule;
    this.territoryManagerProvider = territoryManagerProvider;
  }

  @Override
  public Object get() {
    DatabaseModule module = this.module;
    // The AlreBexManager is fetched before the module check, and a null one stops construction
    // with the message "alreBexManager".
    AlreBexManager alreBexManager = territoryManagerProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(alreBexManager, "alreBexManager");

    return new WorldRegionManager(alreBexManager);
  }
}
