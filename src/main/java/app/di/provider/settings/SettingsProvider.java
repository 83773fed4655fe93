/*
 * Builds a new ExploreDetailsContainerViewModel on each get() call from the Application, a
 * MarkPlacesManager and a MapThemeManager, each fetched from its injected provider at call time
 * and in that order.
 */
package app.di.provider.settings;

import android.app.Application;

import app.maptheme.manager.MapThemeManager;
import app.places.manager.MarkPlacesManager;

import javax.inject.Provider;

public final class SettingsProvider implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<MarkPlacesManager> preferenceProvider;

  /**
   * Yields the MapThemeManager; despite its name it supplies no clock.
   */
  public final Provider<MapThemeManager> clockProvider;

  public SettingsProvider(Provider<Application> applicationProvider,
      Provider<MarkPlacesManager> preferenceProvider, Provider<MapThemeManager> clockProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceProvider = preferenceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new ExploreDetailsContainerViewModel(applicationProvider.get(), preferenceProvider.get(), clockProvider.get());
  }
}
