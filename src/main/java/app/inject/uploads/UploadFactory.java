/*
 * Takes a MapThemeManager, a CovidManager and an AnalyticsManager from its stored providers, in
 * that order. It passes them positionally to the LandaLorViewModel constructor.
 */
package app.inject.uploads;

import app.analytics.AnalyticsManager;
import app.covid.manager.CovidManager;
import app.maptheme.manager.MapThemeManager;

import javax.inject.Provider;

/**
 * Builds a new LandaLorViewModel per get(); the field names do not describe the types they
 * hold.
 */
public final class UploadFactory implements Provider {
  public final Provider<MapThemeManager> contextProvider;
  public final Provider<CovidManager> storageProvider;
  public final Provider<AnalyticsManager> networkProvider;

  public UploadFactory(Provider<MapThemeManager> contextProvider,
      Provider<CovidManager> storageProvider, Provider<AnalyticsManager> networkProvider) {
    // contextProvider supplies the MapThemeManager, storageProvider the CovidManager and
    // networkProvider the AnalyticsManager.
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public Object get()  {
    // If any provider throws, no view model is created and the exception reaches the caller.
    return new LandaLorViewModel(contextProvider.get(), storageProvider.get(), networkProvider.get());
  }
}
