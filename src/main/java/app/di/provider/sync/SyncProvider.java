/*
 * Each get() call builds a new RcRegionsListViewModel from the Application, a MarkRegionManager, a
 * MarkPlacesManager, an AlreBexManager and a Debouncer, taken from the held providers in that
 * order. The constructor only stores the five providers, so none of them is queried until the
 * first get().
 */
package app.di.provider.sync;

import android.app.Application;

import app.places.manager.MarkPlacesManager;
import app.places.manager.MarkRegionManager;
import app.places.manager.AlreBexManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

/**
 * Provider for an RcRegionsListViewModel; clockProvider holds a AlreBexManager, so go by the
 * types, not the names.
 */
public final class SyncProvider implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<MarkRegionManager> syncStoreProvider;

  public final Provider<MarkPlacesManager> sessionProvider;

  public final Provider<AlreBexManager> clockProvider;

  /**
   * Yields the Debouncer that other providers in this code keep in a field named clockProvider.
   */
  public final Provider<Debouncer> schedulerProvider;

  public SyncProvider(Provider<Application> applicationProvider,
      Provider<MarkRegionManager> syncStoreProvider,
      Provider<MarkPlacesManager> sessionProvider, Provider<AlreBexManager> clockProvider,
      Provider<Debouncer> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.syncStoreProvider = syncStoreProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Each provider is called once per get().
    return new RcRegionsListViewModel(applicationProvider.get(), syncStoreProvider.get(), sessionProvider.get(), clockProvider.get(), schedulerProvider.get());
  }
}
