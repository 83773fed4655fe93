/*
 * Supplies a MapStylesViewModel on demand. It takes the same three inputs as the map-colors
 * factory, a MapThemeManager, a PowerUpsManager and a Debouncer, but builds a different view model
 * from them.
 */
package app.inject.sessions;

import app.maptheme.manager.MapThemeManager;
import app.powerups.manager.PowerUpsManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class SessionFactory implements Provider {
  public final Provider<MapThemeManager> contextProvider;
  public final Provider<PowerUpsManager> settingsProvider;
  public final Provider<Debouncer> schedulerProvider;

  public SessionFactory(Provider<MapThemeManager> contextProvider,
      Provider<PowerUpsManager> settingsProvider, Provider<Debouncer> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get()  {
    // The providers are asked in field order on every call, and each call returns a new view
    // model.
    return new MapStylesViewModel(contextProvider.get(), settingsProvider.get(), schedulerProvider.get());
  }
}
