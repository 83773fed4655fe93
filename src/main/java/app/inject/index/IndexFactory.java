/*
 * Supplies a TrimViewModel built from a CacheFileManager and an AlreBexManager. Each get() takes
 * one of each from the stored providers, storage first.
 */
package app.inject.index;

import app.files.CacheFileManager;
import app.places.manager.AlreBexManager;

import javax.inject.Provider;

public final class IndexFactory implements Provider {
  public final Provider<CacheFileManager> storageProvider;
  public final Provider<AlreBexManager> serviceProvider;

  public IndexFactory(Provider<CacheFileManager> storageProvider,
      Provider<AlreBexManager> serviceProvider) {
    this.storageProvider = storageProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get()  {
    // The CacheFileManager is passed first and the AlreBexManager second, matching the field
    // order.
    return new TrimViewModel(storageProvider.get(), serviceProvider.get());
  }
}
