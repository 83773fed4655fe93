/*
 * Each get() call resolves a MapThemeManager and a UsaFreePowerUpsManager from the held providers,
 * in that order, and hands them to a new pager view model.
 */
package app.di.provider.logging;

import app.maptheme.manager.MapThemeManager;
import app.powerups.manager.UsaFreePowerUpsManager;

import javax.inject.Provider;

/**
 * Provider for a IxraNiaPagerViewModel built from two injected providers.
 */
public final class LoggerProvider implements Provider {
  /**
   * Despite the logging names, this field supplies the MapThemeManager and logFormatterProvider
   * the UsaFreePowerUpsManager.
   */
  public final Provider<MapThemeManager> logSinkProvider;

  public final Provider<UsaFreePowerUpsManager> logFormatterProvider;

  public LoggerProvider(Provider<MapThemeManager> logSinkProvider,
      Provider<UsaFreePowerUpsManager> logFormatterProvider) {
    this.logSinkProvider = logSinkProvider;
    this.logFormatterProvider = logFormatterProvider;
  }

  @Override
  public Object get() {
    return new IxraNiaPagerViewModel(logSinkProvider.get(), logFormatterProvider.get());
  }
}
