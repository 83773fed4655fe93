/*
 * Builds a new ScanMapViewModel on each get() call from a ScanMapManager, a PermissionManager and
 * a Debouncer, each taken from its injected provider at call time, in that order.
 */
package app.di.provider.search;

import app.onboarding.manager.ScanMapManager;
import app.permissions.manager.PermissionManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class SearchProvider implements Provider {
  public final Provider<ScanMapManager> indexProvider;

  /**
   * Supplies the PermissionManager; the field name does not reflect the type it holds.
   */
  public final Provider<PermissionManager> networkClientProvider;

  public final Provider<Debouncer> clockProvider;

  public SearchProvider(Provider<ScanMapManager> indexProvider,
      Provider<PermissionManager> networkClientProvider, Provider<Debouncer> clockProvider) {
    this.indexProvider = indexProvider;
    this.networkClientProvider = networkClientProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new ScanMapViewModel(indexProvider.get(), networkClientProvider.get(), clockProvider.get());
  }
}
