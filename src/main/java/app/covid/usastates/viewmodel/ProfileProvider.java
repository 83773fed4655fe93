/*
 * Builds a new CovidUsaStateListViewModel on each get() call, pulling a MarkRegionManager and a
 * CovidManager from injected providers only at that moment.
 */
package app.covid.usastates.viewmodel;

import app.covid.manager.CovidManager;
import app.places.manager.MarkRegionManager;

import javax.inject.Provider;

public final class ProfileProvider implements Provider {
  public final Provider<MarkRegionManager> userStoreProvider;

  /**
   * Supplies the CovidManager; the field name does not match the type.
   */
  public final Provider<CovidManager> avatarProvider;

  public ProfileProvider(Provider<MarkRegionManager> userStoreProvider,
      Provider<CovidManager> avatarProvider) {
    this.userStoreProvider = userStoreProvider;
    this.avatarProvider = avatarProvider;
  }

  @Override
  public Object get() {
    return new CovidUsaStateListViewModel(userStoreProvider.get(), avatarProvider.get());
  }
}
