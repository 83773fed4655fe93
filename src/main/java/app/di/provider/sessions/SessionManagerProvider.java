/*
 * Assembles a new CountryListViewModel on each get() call from six injected providers: a
 * MediaRepository, a PermissionManager, a MediaRealmStore, an AlreBexManager, a Debouncer and an
 * AnalyticsManager. The constructor only stores them, and every get() queries each provider once,
 * so whether instances are shared between view models is decided by those providers, not here.
 */
package app.di.provider.sessions;

import app.analytics.AnalyticsManager;
import app.media.repository.MediaRealmStore;
import app.media.repository.MediaRepository;
import app.permissions.manager.PermissionManager;
import app.places.manager.AlreBexManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class SessionManagerProvider implements Provider {
  public final Provider<MediaRepository> sessionStoreProvider;

  public final Provider<PermissionManager> networkClientProvider;

  public final Provider<MediaRealmStore> tokenCacheProvider;

  public final Provider<AlreBexManager> configProvider;

  public final Provider<Debouncer> clockProvider;

  public final Provider<AnalyticsManager> eventBusProvider;

  public SessionManagerProvider(Provider<MediaRepository> sessionStoreProvider,
      Provider<PermissionManager> networkClientProvider,
      Provider<MediaRealmStore> tokenCacheProvider,
      Provider<AlreBexManager> configProvider, Provider<Debouncer> clockProvider,
      Provider<AnalyticsManager> eventBusProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.networkClientProvider = networkClientProvider;
    this.tokenCacheProvider = tokenCacheProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the MediaRepository provider is queried first and
    // the AnalyticsManager provider last.
    return new CountryListViewModel(sessionStoreProvider.get(), networkClientProvider.get(), tokenCacheProvider.get(), configProvider.get(), clockProvider.get(), eventBusProvider.get());
  }
}
