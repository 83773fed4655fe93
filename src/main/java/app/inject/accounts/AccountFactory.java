/*
 * Supplies a MapColorsViewModel on demand: each get() pulls one value from each of the three
 * stored providers and passes them, in field order, to the view model's constructor.
 */
package app.inject.accounts;

import app.maptheme.manager.MapThemeManager;
import app.powerups.manager.PowerUpsManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class AccountFactory implements Provider {
  public final Provider<MapThemeManager> contextProvider;
  public final Provider<PowerUpsManager> settingsProvider;
  public final Provider<Debouncer> schedulerProvider;

  public AccountFactory(Provider<MapThemeManager> contextProvider,
      Provider<PowerUpsManager> settingsProvider, Provider<Debouncer> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get()  {
    // Arguments are evaluated left to right, so the providers are asked in field order; if any of
    // them throws, no view model is built.
    return new MapColorsViewModel(contextProvider.get(), settingsProvider.get(), schedulerProvider.get());
  }
}
