/*
 * Supplies a PlaceMemoryViewModel: get() draws one value from each of seven stored providers and
 * passes them, in field order, to the view model's constructor. The providers are only stored at
 * construction, and nothing is resolved until get() runs.
 */
package app.inject.gallery;

import app.analytics.AnalyticsManager;
import app.files.CacheFileManager;
import app.media.repository.MediaRepository;
import app.places.manager.AlreBexManager;
import app.onboarding.manager.OnboardingPreferences;
import app.ui.navigation.Debouncer;
import app.ui.navigation.EmptyMarker;

import javax.inject.Provider;

public final class GalleryFactory implements Provider {
  public final Provider<MediaRepository> cacheProvider;
  public final Provider<AlreBexManager> serviceProvider;
  /**
   * Despite its name, this provider yields an EmptyMarker. Likewise networkProvider below yields
   * the Debouncer and indexProvider the AnalyticsManager.
   */
  public final Provider<EmptyMarker> schedulerProvider;
  public final Provider<CacheFileManager> storageProvider;
  public final Provider<OnboardingPreferences> settingsProvider;
  public final Provider<Debouncer> networkProvider;
  public final Provider<AnalyticsManager> indexProvider;

  public GalleryFactory(Provider<MediaRepository> cacheProvider,
      Provider<AlreBexManager> serviceProvider,
      Provider<EmptyMarker> schedulerProvider, Provider<CacheFileManager> storageProvider,
      Provider<OnboardingPreferences> settingsProvider, Provider<Debouncer> networkProvider,
      Provider<AnalyticsManager> indexProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.indexProvider = indexProvider;
  }

  @Override
  public Object get()  {
    // The argument order (MediaRepository, AlreBexManager, EmptyMarker, CacheFileManager,
    // OnboardingPreferences, Debouncer, AnalyticsManager) is positional and must stay aligned with
    // the view model's constructor. Each call creates a new instance.
    return new PlaceMemoryViewModel(cacheProvider.get(), serviceProvider.get(), schedulerProvider.get(), storageProvider.get(), settingsProvider.get(), networkProvider.get(), indexProvider.get());
  }
}
