/*
 * Builds a new RcPanelViewModel on each get() call from a MapThemeManager, a MarkPlacesManager and
 * a Debouncer, each fetched from its injected provider at call time.
 */
package app.di.provider.network;

import app.maptheme.manager.MapThemeManager;
import app.places.manager.MarkPlacesManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class NetworkClientProvider implements Provider {
  /**
   * The field names suggest network roles, but the generic types show what each provider actually
   * yields.
   */
  public final Provider<MapThemeManager> apiConfigProvider;

  public final Provider<MarkPlacesManager> retryPolicyProvider;

  public final Provider<Debouncer> clockProvider;

  public NetworkClientProvider(Provider<MapThemeManager> apiConfigProvider,
      Provider<MarkPlacesManager> retryPolicyProvider, Provider<Debouncer> clockProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new RcPanelViewModel(apiConfigProvider.get(), retryPolicyProvider.get(), clockProvider.get());
  }
}
