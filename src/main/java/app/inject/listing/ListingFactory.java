/*
 * Supplies an AddLocationViewModel by asking its two stored providers for an AlreBexManager and a
 * Debouncer on each get() call.
 */
package app.inject.listing;

import app.places.manager.AlreBexManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class ListingFactory implements Provider {
  public final Provider<AlreBexManager> serviceProvider;
  public final Provider<Debouncer> schedulerProvider;

  public ListingFactory(Provider<AlreBexManager> serviceProvider,
      Provider<Debouncer> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get()  {
    // Both providers are asked on every call, so each new view model gets whatever those providers
    // return at that moment.
    return new AddLocationViewModel(serviceProvider.get(), schedulerProvider.get());
  }
}
