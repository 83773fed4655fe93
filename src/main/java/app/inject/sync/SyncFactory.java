/*
 * Supplies a MapViewModel from six map-related managers. The constructor only stores the
 * providers. Each get() asks every provider for one value, left to right, and hands them
 * positionally to the view model.
 */
package app.inject.sync;

import app.covid.manager.CovidManager;
import app.location.tracking.LocationTracker;
import app.services.manager.mappointer.manager.MapPointerManager;
import app.maptheme.manager.MapThemeManager;
import app.memory.manager.MemoryManager;
import app.places.manager.MarkPlacesManager;

import javax.inject.Provider;

public final class SyncFactory implements Provider {
  public final Provider<MarkPlacesManager> serviceProvider;
  /**
   * Names and types diverge here: contextProvider holds the MapThemeManager, storageProvider the
   * LocationTracker, networkProvider the MemoryManager, schedulerProvider the CovidManager and
   * cacheProvider the MapPointerManager.
   */
  public final Provider<MapThemeManager> contextProvider;
  public final Provider<LocationTracker> storageProvider;
  public final Provider<MemoryManager> networkProvider;
  public final Provider<CovidManager> schedulerProvider;
  public final Provider<MapPointerManager> cacheProvider;

  public SyncFactory(Provider<MarkPlacesManager> serviceProvider,
      Provider<MapThemeManager> contextProvider, Provider<LocationTracker> storageProvider,
      Provider<MemoryManager> networkProvider, Provider<CovidManager> schedulerProvider,
      Provider<MapPointerManager> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get()  {
    // The argument order is MarkPlacesManager, MapThemeManager, LocationTracker, MemoryManager,
    // CovidManager, MapPointerManager, and it must stay aligned with the MapViewModel constructor.
    return new MapViewModel(serviceProvider.get(), contextProvider.get(), storageProvider.get(), networkProvider.get(), schedulerProvider.get(), cacheProvider.get());
  }
}
