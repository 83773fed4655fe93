/*
 * Builds a new TerritoryChooserViewModel on each get() call from a PlacesLoader, a Debouncer, a
 * CovidManager and a PowerUpsManager, each fetched from its injected provider when get() runs.
 */
package app.di.provider.ui;

import app.covid.manager.CovidManager;
import app.places.loader.PlacesLoader;
import app.powerups.manager.PowerUpsManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class ViewModelProvider implements Provider {
  public final Provider<PlacesLoader> repositoryProvider;

  public final Provider<Debouncer> clockProvider;

  /**
   * Yields a CovidManager, not a state store.
   */
  public final Provider<CovidManager> stateStoreProvider;

  /**
   * Yields a PowerUpsManager; the navigator name does not match the type.
   */
  public final Provider<PowerUpsManager> navigatorProvider;

  public ViewModelProvider(Provider<PlacesLoader> repositoryProvider,
      Provider<Debouncer> clockProvider, Provider<CovidManager> stateStoreProvider,
      Provider<PowerUpsManager> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    return new TerritoryChooserViewModel(repositoryProvider.get(), clockProvider.get(), stateStoreProvider.get(), navigatorProvider.get());
  }
}
