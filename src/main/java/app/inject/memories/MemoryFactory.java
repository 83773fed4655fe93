/*
 * Supplies an UploaderViewModel from eight injected dependencies. The constructor only records the
 * providers. get() then asks each one for a value, left to right, and passes the results
 * positionally to the view model's constructor.
 */
package app.inject.memories;

import app.media.util.MediaFinder;
import app.memory.uploader.util.MediaPrepareManager;
import app.media.repository.MediaRepository;
import app.permissions.manager.PermissionManager;
import app.places.manager.MarkPlacesManager;
import app.places.manager.AlreBexManager;
import app.onboarding.manager.OnboardingPreferences;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class MemoryFactory implements Provider {
  public final Provider<MediaFinder> contextProvider;
  /**
   * The field names do not follow the types. settingsProvider holds the MediaRepository,
   * networkProvider the PermissionManager, storageProvider the OnboardingPreferences,
   * serviceProvider the MarkPlacesManager and cacheProvider the AlreBexManager.
   */
  public final Provider<MediaRepository> settingsProvider;
  public final Provider<PermissionManager> networkProvider;
  public final Provider<OnboardingPreferences> storageProvider;
  public final Provider<MarkPlacesManager> serviceProvider;
  public final Provider<AlreBexManager> cacheProvider;
  public final Provider<Debouncer> schedulerProvider;
  public final Provider<MediaPrepareManager> viewerProvider;

  public MemoryFactory(Provider<MediaFinder> contextProvider,
      Provider<MediaRepository> settingsProvider, Provider<PermissionManager> networkProvider,
      Provider<OnboardingPreferences> storageProvider, Provider<MarkPlacesManager> serviceProvider,
      Provider<AlreBexManager> cacheProvider, Provider<Debouncer> schedulerProvider,
      Provider<MediaPrepareManager> viewerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewerProvider = viewerProvider;
  }

  @Override
  public Object get()  {
    // The order is MediaFinder, MediaRepository, PermissionManager, OnboardingPreferences,
    // MarkPlacesManager, AlreBexManager, Debouncer, MediaPrepareManager, which is the field order
    // and not the import order. Any reordering must match the view model's parameters.
    return new UploaderViewModel(contextProvider.get(), settingsProvider.get(), networkProvider.get(), storageProvider.get(), serviceProvider.get(), cacheProvider.get(), schedulerProvider.get(), viewerProvider.get());
  }
}
