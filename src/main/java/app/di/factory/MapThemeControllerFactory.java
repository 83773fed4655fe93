/*
 * Builds a MapPointerManager around the MapThemeManager supplied by its provider, creating a new
 * one on each get() call.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.maptheme.manager.MapThemeManager;
import app.services.manager.mappointer.manager.MapPointerManager;

public final class MapThemeControllerFactory implements Provider {
  public final ImageModule module;

  public final Provider<MapThemeManager> mapThemeManagerProvider;

  public MapThemeControllerFactory(ImageModule imageModule, Provider<MapThemeManager> mapThemeManagerProvider) {
    module = imageModule;
    this.mapThemeManagerProvider = mapThemeManagerProvider;
  }

  @Override
  public Object get() {
    ImageModule module = this.module;
    MapThemeManager mapThemeManager = mapThemeManagerProvider.get();
    Objects.requireNonNull(module);
    // Only the MapThemeManager is handed to the new object; the module takes part in the null
    // check alone.
    Objects.requireNonNull(mapThemeManager, "mapThemeManager");

    return new MapPointerManager(mapThemeManager);
  }
}
