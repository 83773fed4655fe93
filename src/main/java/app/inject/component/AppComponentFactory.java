/*
 * Builds a MainControllersViewModel from nineteen injected dependencies. The constructor only
 * stores the providers, so nothing is resolved until get() runs. At that point every provider is
 * asked for one value, left to right, and the results are passed positionally to the view model's
 * constructor. Because the class implements the raw Provider type, get() is declared to return
 * Object, so callers cast the result themselves.
 */
package app.inject.component;

import android.app.Application;

import app.assets.loader.AppAssetLoader;
import app.covid.manager.CovidManager;
import app.location.tracking.LocationTracker;
import app.map.overlay.MapOverlayViewModel;
import app.maptheme.manager.MapThemeManager;
import app.memory.manager.MemoryManager;
import app.permissions.manager.PermissionManager;
import app.places.loader.PlacesLoader;
import app.places.manager.MarkCitiesManager;
import app.places.manager.MarkPlacesManager;
import app.places.manager.MarkRegionManager;
import app.onboarding.manager.ScanMapManager;
import app.push.messaging.PushMessageManager;
import app.update.check.RemoteConfigRepository;
import app.ui.navigation.Debouncer;
import app.upgrade.presenter.UpgradePresenter;
import app.covid.user.UserCovidManager;
import app.covid.user.UserCredentialsManager;

import javax.inject.Provider;

/**
 * The field names do not track the types they hold: clockProvider supplies the MapThemeManager,
 * deviceProvider the UserCredentialsManager and tagProvider a MapOverlayViewModel. When rewiring,
 * read the generic type and not the name.
 */
public final class AppComponentFactory implements Provider {
  public final Provider<Application> applicationProvider;
  public final Provider<AppAssetLoader> hostProvider;
  public final Provider<UserCredentialsManager> deviceProvider;
  public final Provider<Debouncer> schedulerProvider;
  public final Provider<PlacesLoader> sessionProvider;
  public final Provider<MarkPlacesManager> serviceProvider;
  public final Provider<MarkRegionManager> cacheProvider;
  public final Provider<MarkCitiesManager> storageProvider;
  public final Provider<PermissionManager> networkProvider;
  public final Provider<UpgradePresenter> profileProvider;
  public final Provider<ScanMapManager> settingsProvider;
  public final Provider<PushMessageManager> indexProvider;
  public final Provider<LocationTracker> viewerProvider;
  public final Provider<MemoryManager> contextProvider;
  public final Provider<MapThemeManager> clockProvider;
  public final Provider<UserCovidManager> uploadProvider;
  public final Provider<CovidManager> galleryProvider;
  /**
   * Building the main view model also resolves a MapOverlayViewModel through this provider, so
   * whatever that provider needs is created as part of each get().
   */
  public final Provider<MapOverlayViewModel> tagProvider;
  public final Provider<RemoteConfigRepository> syncProvider;

  /**
   * The parameter order here matches the order in which get() forwards the values, so a new
   * dependency has to be added in three places: the field, this signature and the constructor call
   * in get(). A null provider is stored as is and only fails, with a NullPointerException, when
   * get() reaches it.
   */
  public AppComponentFactory(Provider<Application> applicationProvider,
      Provider<AppAssetLoader> hostProvider, Provider<UserCredentialsManager> deviceProvider,
      Provider<Debouncer> schedulerProvider, Provider<PlacesLoader> sessionProvider,
      Provider<MarkPlacesManager> serviceProvider, Provider<MarkRegionManager> cacheProvider,
      Provider<MarkCitiesManager> storageProvider, Provider<PermissionManager> networkProvider,
      Provider<UpgradePresenter> profileProvider, Provider<ScanMapManager> settingsProvider,
      Provider<PushMessageManager> indexProvider, Provider<LocationTracker> viewerProvider,
      Provider<MemoryManager> contextProvider, Provider<MapThemeManager> clockProvider,
      Provider<UserCovidManager> uploadProvider, Provider<CovidManager> galleryProvider,
      Provider<MapOverlayViewModel> tagProvider,
      Provider<RemoteConfigRepository> syncProvider) {
    this.applicationProvider = applicationProvider;
    this.hostProvider = hostProvider;
    this.deviceProvider = deviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.indexProvider = indexProvider;
    this.viewerProvider = viewerProvider;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.uploadProvider = uploadProvider;
    this.galleryProvider = galleryProvider;
    this.tagProvider = tagProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public Object get()  {
    // All nineteen get() calls run in argument order before the constructor is entered, so an
    // exception from any one provider leaves the others' results unused and yields no view model.
    return new MainControllersViewModel(applicationProvider.get(), hostProvider.get(), deviceProvider.get(), schedulerProvider.get(), sessionProvider.get(), serviceProvider.get(), cacheProvider.get(), storageProvider.get(), networkProvider.get(), profileProvider.get(), settingsProvider.get(), indexProvider.get(), viewerProvider.get(), contextProvider.get(), clockProvider.get(), uploadProvider.get(), galleryProvider.get(), tagProvider.get(), syncProvider.get());
  }
}
