/*
 * Builds a new PlaceInfoPanelViewModel on each get() call from five injected providers yielding a
 * MarkPlacesManager, a MarkCitiesManager, a MarkRegionManager, a Debouncer and a MapThemeManager.
 * Nothing is resolved in the constructor, so each view model gets whatever instances its providers
 * return at that moment.
 */
package app.di.provider.storage;

import app.maptheme.manager.MapThemeManager;
import app.places.manager.MarkCitiesManager;
import app.places.manager.MarkPlacesManager;
import app.places.manager.MarkRegionManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class StorageProvider implements Provider {
  /**
   * The storage-style field names do not match their types; contextProvider, for instance, yields
   * a MarkPlacesManager.
   */
  public final Provider<MarkPlacesManager> contextProvider;

  public final Provider<MarkCitiesManager> fileStoreProvider;

  public final Provider<MarkRegionManager> diskCacheProvider;

  public final Provider<Debouncer> clockProvider;

  public final Provider<MapThemeManager> keyValueProvider;

  public StorageProvider(Provider<MarkPlacesManager> contextProvider,
      Provider<MarkCitiesManager> fileStoreProvider,
      Provider<MarkRegionManager> diskCacheProvider, Provider<Debouncer> clockProvider,
      Provider<MapThemeManager> keyValueProvider) {
    this.contextProvider = contextProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.clockProvider = clockProvider;
    this.keyValueProvider = keyValueProvider;
  }

  @Override
  public Object get() {
    return new PlaceInfoPanelViewModel(contextProvider.get(), fileStoreProvider.get(), diskCacheProvider.get(), clockProvider.get(), keyValueProvider.get());
  }
}
