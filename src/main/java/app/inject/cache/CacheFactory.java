/*
 * Supplies a PhotoPreviewViewModel on demand: each get() takes one AlreBexManager, one
 * MediaPrepareManager and one CacheFileManager from the stored providers and passes them to its
 * constructor.
 */
package app.inject.cache;

import app.files.CacheFileManager;
import app.memory.uploader.util.MediaPrepareManager;
import app.places.manager.AlreBexManager;

import javax.inject.Provider;

public final class CacheFactory implements Provider {
  public final Provider<AlreBexManager> serviceProvider;
  public final Provider<MediaPrepareManager> viewerProvider;
  public final Provider<CacheFileManager> storageProvider;

  public CacheFactory(Provider<AlreBexManager> serviceProvider,
      Provider<MediaPrepareManager> viewerProvider, Provider<CacheFileManager> storageProvider) {
    this.serviceProvider = serviceProvider;
    this.viewerProvider = viewerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get()  {
    // Each call builds a fresh view model, and any exception from a provider's get() propagates to
    // the caller.
    return new PhotoPreviewViewModel(serviceProvider.get(), viewerProvider.get(), storageProvider.get());
  }
}
