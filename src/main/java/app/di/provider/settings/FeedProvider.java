/*
 * Assembles a new ExploreCountryViewModel on each get() call from eight injected providers,
 * covering an ExploreManager, a CovidManager, an AlreBexManager, a MarkRegionManager, a
 * UserCovidManager, an AppHolder, an ExploreAnalytics and a PowerUpsManager. The constructor only
 * stores the providers, and get() queries each one exactly once, so any sharing or caching of
 * these instances is decided by the providers themselves.
 */
package app.di.provider.settings;

import app.covid.manager.CovidManager;
import app.covid.user.UserCovidManager;
import app.explore.analytics.ExploreAnalytics;
import app.holder.AppHolder;
import app.places.manager.MarkRegionManager;
import app.places.manager.AlreBexManager;
import app.powerups.manager.PowerUpsManager;
import app.services.manager.explore.manager.ExploreManager;

import javax.inject.Provider;

public final class FeedProvider implements Provider {
  /**
   * The field names describe HTTP and feed roles that the generic types do not bear out; rely on
   * the types when wiring.
   */
  public final Provider<ExploreManager> httpClientProvider;

  public final Provider<CovidManager> feedCacheProvider;

  public final Provider<AlreBexManager> clockProvider;

  public final Provider<MarkRegionManager> retryPolicyProvider;

  public final Provider<UserCovidManager> parserProvider;

  public final Provider<AppHolder> itemMapperProvider;

  public final Provider<ExploreAnalytics> itemStoreProvider;

  public final Provider<PowerUpsManager> schedulerProvider;

  public FeedProvider(Provider<ExploreManager> httpClientProvider,
      Provider<CovidManager> feedCacheProvider, Provider<AlreBexManager> clockProvider,
      Provider<MarkRegionManager> retryPolicyProvider, Provider<UserCovidManager> parserProvider,
      Provider<AppHolder> itemMapperProvider, Provider<ExploreAnalytics> itemStoreProvider,
      Provider<PowerUpsManager> schedulerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.feedCacheProvider = feedCacheProvider;
    this.clockProvider = clockProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.parserProvider = parserProvider;
    this.itemMapperProvider = itemMapperProvider;
    this.itemStoreProvider = itemStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right in field order.
    return new ExploreCountryViewModel(httpClientProvider.get(), feedCacheProvider.get(), clockProvider.get(), retryPolicyProvider.get(), parserProvider.get(), itemMapperProvider.get(), itemStoreProvider.get(), schedulerProvider.get());
  }
}
